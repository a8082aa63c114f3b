package old.representations;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 *  The extensions of a field, abstracting away the dominance. The first string (domain)
 *  of the map points to a pointer in the heap, while the second string (image) is a value.
 *
 *  For example, assume that obj has id 1 and field f of it contains value 5. Then the extension of f would
 *  contain the pair f -> (+obj1, +5)
 */
public class FieldExtension {

    protected Map<String, Set<String>> extension;
    /**
     * Counts distinct (domain, image) pairs, not domains; only addPair changes it, and only when
     * the image is new.
     */
    protected int size;

    /**
     * Initialize the extension of the field
     */
    public FieldExtension() {
        extension = new LinkedHashMap<>();
    }

    public Set<String> getDomain() {
        return extension.keySet();
    }

    public Set<String> getImage(String str) {
        return extension.get(str);
    }

    /**
     * Add a mapping src --> tgt
     * @param dom
     * @param img
     * @return
     */
    public boolean addPair(String dom, String img) {
        Set<String> s = extension.get(dom);
        // The image set is created and filled in the same call, so no domain is left with an empty
        // set here.
        if (s == null) {
            s = new LinkedHashSet<>();
            extension.put(dom, s);
        }
        boolean added = s.add(img);
        if (added)
        {
            size++;
        }
        return added;
    }

    /**
     * Check if a pair src --> tgt is in the extension of the field
     * @param dom
     * @param img
     * @return
     */
    public boolean containsPair(String dom, String img) {
        Set<String> s = extension.get(dom);
        if (s == null) {
            return false;
        }

        return s.contains(img);
    }

    @Override
    public String toString() {
        return extension.toString();
    }

    /**
     * Domains and images are sorted so the output does not depend on insertion order, e.g. b
     * mapped to 2 and 1 prints as b->[1, 2] followed by a trailing " , ".
     */
    public String toSortedString() {
        List<String> l = new LinkedList<String>(extension.keySet());
        Collections.sort(l);
        StringBuilder result = new StringBuilder();
        for (String fname : l) {

            List<String> l2 = new LinkedList<String>(extension.get(fname));
            Collections.sort(l2);
            result.append(fname).append("->").append(l2.toString()).append(" , ");
        }
        return result.toString();
    }

    /**
     * Check if the extension contains all pairs from other extension
     * @param other
     * @return
     */
    public boolean containsAll(FieldExtension other)  {
        // Quick exit: an extension with fewer pairs cannot hold all of the other's pairs.
        if (other.size() > this.size())
        {
            return false;
        }
        for (String dom : other.getDomain())
        {
            for (String img : other.getImage(dom))
            {
                if (this.containsPair(dom, img) == false)
                {
                    return false;
                }
            }
        }

        return true;
    }

    public int size()
    {
        return size;
    }

    /**
     * Add all
     * @param other
     * @return
     */
    public boolean addAll(FieldExtension other) {
        // True if at least one pair was new. Pairs go through addPair, so a subclass bound also
        // applies when merging.
        boolean res = false;
        for (String dom : other.getDomain())
        {
            for (String img : other.getImage(dom))
            {
                if (this.addPair(dom, img))
                {
                    res = true;
                }
            }
        }

        return res;
    }


    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((extension == null) ? 0 : extension.hashCode());
        return result;
    }

    /**
     * Only the map is compared, and instanceof is used, so bounded and unbounded extensions with
     * equal maps are equal; size and bounds are ignored.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (!(obj instanceof FieldExtension))
            return false;
        FieldExtension other = (FieldExtension) obj;
        if (!extension.equals(other.extension))
            return false;
        return true;
    }

    /**
     * Same as getImage: null, not an empty set, for an unknown object.
     */
    public Set<String> getValues(String object) {
        return extension.get(object);
    }

}
