/*
 * Wraps a java.lang.Class instance so it prints as that Class's own toString rather than as the
 * name:index label of other references.
 */
package objects;

import types.CanonicalClass;

/**
 *
 * Represents an object of class java.lang.Class
 */
public class CanonicalJavaLangClassObject extends CanonicalReferenceObject {

    public CanonicalJavaLangClassObject(Object object, CanonicalClass canClass, int index) {
        super(object, canClass, index);
    }

    @Override
    public String toString() {
        return object.toString();
    }
}
