/*
 * Keeps a separate FieldExtensionsStrings for each canonical class name of the root object being
 * canonicalized. notifyStartCanonicalization must run before any field visit: it selects or
 * creates the extension for the root's class and stores it in currExtension, where
 * notifyExistingVisitedField writes its pairs. notifyEndCanonicalization clears the selection, so
 * a field visit outside a start/end pair dereferences null. A positive maxSize chooses bounded
 * extensions and also caps array indices; zero or less means unbounded.
 */
package old.representations;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

import objects.CanonicalObject;

import types.CanonicalArrayField;
import types.CanonicalField;

import utils.Types;

/**
 * The extension of the fields, divided by the canonical name of the class
 * of the object being canonicalized.
 */
public class FieldExtensionsByType extends ObjectRepresentation {

    private Map<String, FieldExtensionsStrings> extensions;
    private FieldExtensionsStrings currExtension;
    /**
     * Stays 0 with the no-argument constructor, which selects unbounded extensions.
     */
    private int maxSize;

    public FieldExtensionsByType() {
        extensions = new HashMap<String, FieldExtensionsStrings>();
    }

    public FieldExtensionsByType(int maxSize) {
        extensions = new HashMap<String, FieldExtensionsStrings>();
        this.maxSize = maxSize;
    }

    public Map<String, FieldExtensionsStrings> getExtensions() {
        return extensions;
    }

    /**
     * The cls argument does not affect the result; only maxSize decides between bounded and
     * unbounded.
     */
    private FieldExtensionsStrings createExtension(String cls) {
        if (maxSize > 0)
            return new BoundedFieldExtensionsStrings(maxSize);
        else
            return new FieldExtensionsStrings();
    }

    @Override
    protected void notifyExistingVisitedField(CanonicalObject currCanObj, CanonicalField canField, CanonicalObject canFieldValue) {

        // Array fields are named by their index; skip indices beyond the bound
        if (maxSize > 0 && canField instanceof CanonicalArrayField)
        {
            // Array field names parse as integers. With maxSize 3, indices 0 to 2 are recorded and
            // index 3 or above is dropped before any bound inside the extension applies.
            int fieldNum = Integer.parseInt(canField.getName());
            if (fieldNum >= maxSize)
            {
                return;
            }
        }


        String fieldStr = canField.toString();
        String objStr = currCanObj.toString();
        String valueStr = canFieldValue.toString();

        // Throws NullPointerException if notifyStartCanonicalization has not run since the last
        // end notification.
        currExtension.addPairToField(fieldStr, objStr, valueStr);
    }

    @Override
    public String toString() {
        String res = "";
        // Classes are sorted by name so the output is deterministic; the null key of anonymous and
        // local classes comes first.
        for (String cls : extensions.keySet().stream().sorted(Comparator.nullsFirst(Comparator.naturalOrder())).collect(Collectors.toList())) {
            res += "Class: " + cls + " ->\n";
            res += extensions.get(cls).toSortedString();
        }

        return res;
    }

    @Override
    public boolean addAll(ObjectRepresentation other) {
        if (other.getClass() != this.getClass())
            throw new IllegalArgumentException("Invoking addAll on different subclasses of ObjectRepresentation");

        boolean added = false;
        FieldExtensionsByType otherByType = (FieldExtensionsByType) other;
        for (String cls : otherByType.extensions.keySet()) {
            // Each class in the other instance gets an extension here, created with this
            // instance's bound if it is missing; the result is true if any class gained a pair.
            FieldExtensionsStrings currExt = extensions.get(cls);
            FieldExtensionsStrings otherExt = otherByType.extensions.get(cls);
            if (currExt == null) {
                currExt = createExtension(cls);
                extensions.put(cls, currExt);
            }
            if (currExt.addAll(otherExt)) {
                added = true;
            }
        }
        return added;
    }

    @Override
    public int size() {
        // Sum of the per-class pair counts.
        int size = 0;
        for (String cls : extensions.keySet()) {
            size += extensions.get(cls).size();
        }
        return size;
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
        FieldExtensionsByType other = (FieldExtensionsByType) obj;
        if (extensions == null) {
            if (other.extensions != null)
                return false;
        } else if (!extensions.equals(other.extensions))
            return false;
        return true;
    }


    @Override
    public void notifyStartCanonicalization(Object obj) {

        // The assertions are checked only when assertions are enabled; otherwise a null obj fails
        // at getClass.
        assert (obj != null);
        Class<?> c = obj.getClass();
        assert (!Types.isPrimitive(c));
        // getCanonicalName returns null for anonymous and local classes, and HashMap accepts null
        // as a key, so all such roots share one entry; arrays get names such as int[].
        String cls = c.getCanonicalName();

        currExtension = extensions.get(cls);
        if (currExtension == null) {
            currExtension = createExtension(cls);
            extensions.put(cls, currExtension);
        }
    }

    @Override
    public void notifyEndCanonicalization() {
        // Clearing the selection keeps later visits from writing into the previous root's class
        // bucket.
        currExtension = null;
    }


}
