/*
 * Collects the (object, value) string pairs seen for each field during canonicalization into one
 * FieldExtensionsStrings shared by every traversed root. The storage is either unbounded or
 * bounded by maxSize. The base class reports each field visit through notifyExistingVisitedField.
 * The start and end notifications do nothing, because no per-root state is kept. Equality and
 * hashing depend only on the collected extensions.
 */
package old.representations;

import objects.CanonicalObject;

import types.CanonicalField;

public class FieldExtensions extends ObjectRepresentation {

    private FieldExtensionsStrings extensions;

    public FieldExtensions() {
        extensions = new FieldExtensionsStrings();
    }

    /**
     * In the bounded variant, each field's extension refuses a new object once it holds maxSize
     * objects, and refuses a new value for an object once that object has maxSize values.
     */
    public FieldExtensions(int maxSize) {
        extensions = new BoundedFieldExtensionsStrings(maxSize);
    }

    public FieldExtensionsStrings getExtensions() {
        return extensions;
    }

    @Override
    protected void notifyExistingVisitedField(CanonicalObject currCanObj, CanonicalField canField, CanonicalObject canFieldValue) {
        String fieldStr = canField.toString();
        String objStr = currCanObj.toString();
        String valueStr = canFieldValue.toString();
        // For example, field f of Node:2 holding Node:5 records the pair (Node:2, Node:5) under
        // f's string; a null value is recorded as "null".
        extensions.addPairToField(fieldStr, objStr, valueStr);
    }

    @Override
    public String toString() {
        // Sorted output makes the text independent of the order of insertion.
        return extensions.toSortedString();
    }


    @Override
    public boolean addAll(ObjectRepresentation other) {
        // Only an instance of exactly this class is accepted; subclasses are rejected too.
        if (other.getClass() != this.getClass())
            throw new IllegalArgumentException("Invoking addAll on different subclasses of ObjectRepresentation");

        return this.extensions.addAll(((FieldExtensions) other).getExtensions());
    }


    @Override
    public int size() {
        // Counts only the pairs that were actually accepted, so pairs refused by a bound are not
        // included.
        return extensions.size();
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((extensions == null) ? 0 : extensions.hashCode());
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
        FieldExtensions other = (FieldExtensions) obj;
        if (extensions == null) {
            if (other.extensions != null)
                return false;
        } else if (!extensions.equals(other.extensions))
            return false;
        return true;
    }

    @Override
    public void notifyStartCanonicalization(Object obj) {

    }

    @Override
    public void notifyEndCanonicalization() {

    }

}
