/*
 * Base of the set and list forms. addPair keeps only the target value, in whatever collection the
 * subclass supplies. Equality and hashing go by that collection alone, so two representations
 * match when they saw the same values, whichever objects held them.
 */
package old.representations;

import java.util.Collection;

/**
 * Keeps the values a field was paired with in a collection that the subclass picks; the owner is
 * not kept.
 */
public abstract class FieldRepresentationValues<C extends Collection<String>> implements IValue<C> {


    /**
     * Both subclasses pass a new collection, so this is not null when built through them; the null
     * checks in hashCode and equals cover a subclass that passes null.
     */
    protected C extensionValues;

    protected FieldRepresentationValues(C extensionValues){
        this.extensionValues = extensionValues;
    }
    @Override
    public C getExtension() {
        return extensionValues;
    }

    @Override
    public void addPair(String tgt,String dom) {
        // dom, the owner, is dropped, so equal values from different owners become one entry in a
        // set and stay separate entries in a list.
        extensionValues.add(tgt);
    }

    @Override
    public String toString() {
        return extensionValues.toString();
    }


    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Hashes the collection alone, which keeps it consistent with equals.
        result = prime * result + ((extensionValues == null) ? 0 : extensionValues.hashCode());
        return result;
    }

    /**
     * Compares only the values. getClass means a set and a list are never equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        FieldRepresentationValues<?> other = (FieldRepresentationValues<?>) obj;
        if (extensionValues == null) {
            if (other.extensionValues != null)
                return false;
        } else if (!extensionValues.equals(other.extensionValues))
            return false;
        return true;
    }
}
