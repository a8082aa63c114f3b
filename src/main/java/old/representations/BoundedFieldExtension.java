package old.representations;

import java.util.Set;

/**
 *  The extensions of a field, abstracting away the dominance. The first string (domain)
 *  of the map points to a pointer in the heap, while the second string (image) is a value.
 *
 *  For example, assume that obj has id 1 and field f of it contains value 5. Then the extension of f would
 *  contain the pair f -> (+obj1, +5)
 *
 *  It saves mappings only up to finite size for the domain.
 */
public class BoundedFieldExtension extends FieldExtension {
    private int maxSize;

    /**
     * Initialize an empty field extension
     * @param maxSize
     */
    public BoundedFieldExtension(int maxSize)  {
        this.maxSize = maxSize;
    }

    /**
     * maxSize bounds two things: a new domain is rejected once maxSize domains exist, and a new
     * image is rejected once its domain already holds maxSize images. A rejected pair returns
     * false, the same as a duplicate.
     */
    @Override
    public boolean addPair(String dom, String img) {
        Set<String> s = extension.get(dom);
        if (s == null && extension.size() == maxSize)
        {
            return false;
        }
        else if (s != null && extension.get(dom).size() == maxSize)
        {
            return false;
        }
        return super.addPair(dom, img);
    }
}
