package old.representations;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Set form: keeps the values seen, in insertion order and without repeats; the owner is not kept.
 */
public class FieldRepresentationSet implements IValue<Set<String>> {


    protected Set<String> extensionSet;

    public FieldRepresentationSet(){
        extensionSet = new LinkedHashSet<String>();
    }
    @Override
    public Set<String> getExtension() {
        return extensionSet;
    }

    @Override
    public void addPair(String tgt,String dom) {
        extensionSet.add(tgt);
    }

    @Override
    public String toString() {
        return extensionSet.toString();
    }


    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((extensionSet == null) ? 0 : extensionSet.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        FieldRepresentationSet other = (FieldRepresentationSet) obj;
        if (extensionSet == null) {
            if (other.extensionSet != null)
                return false;
        } else if (!extensionSet.equals(other.extensionSet))
            return false;
        return true;
    }
}
