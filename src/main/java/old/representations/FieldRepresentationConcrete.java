/*
 * Concrete IValue that maps each key to the insertion-ordered set of values added for it.
 */
package old.representations;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class FieldRepresentationConcrete implements IValue<Map<String, Set<String>>> {


    /**
     * A LinkedHashMap keeps keys in first-insertion order, which toString reflects.
     */
    protected Map<String, Set<String>> extensionConcrete;

    public FieldRepresentationConcrete(){
        extensionConcrete = new LinkedHashMap<String, Set<String>>();
    }
    @Override
    public Map<String, Set<String>> getExtension() {
        // Returns the live map, so changes made by callers are visible here.
        return extensionConcrete;
    }

    @Override
    public void addPair(String tgt,String dom) {
        Set<String> s = extensionConcrete.get(dom);
        if (s == null) {
            s = new LinkedHashSet<>();
            extensionConcrete.put(dom, s);
        }
        s.add(tgt);
    }

    @Override
    public String toString() {
        return extensionConcrete.toString();
    }


    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((extensionConcrete == null) ? 0 : extensionConcrete.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Requires the exact class, so subclass instances never equal this one.
        if (getClass() != obj.getClass())
            return false;
        FieldRepresentationConcrete other = (FieldRepresentationConcrete) obj;
        if (extensionConcrete == null) {
            if (other.extensionConcrete != null)
                return false;
        } else if (!extensionConcrete.equals(other.extensionConcrete))
            return false;
        return true;
    }
}
