package old.representations;

import java.util.LinkedList;
import java.util.List;

/**
 * List form: keeps every value in the order visited, repeats included; the owner is not kept.
 */
public class FieldRepresentationList implements IValue<List<String>> {


    protected List<String> extensionList;

    public FieldRepresentationList(){
        extensionList = new LinkedList<String>();
    }
    @Override
    public List<String> getExtension() {
        return extensionList;
    }

    @Override
    public void addPair(String tgt,String dom) {
        extensionList.add(tgt);
    }

    @Override
    public String toString() {
        return extensionList.toString();
    }


    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((extensionList == null) ? 0 : extensionList.hashCode());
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
        FieldRepresentationList other = (FieldRepresentationList) obj;
        if (extensionList == null) {
            if (other.extensionList != null)
                return false;
        } else if (!extensionList.equals(other.extensionList))
            return false;
        return true;
    }
}
