/*
 * Stands for a null reference with index -1, so nulls of one canonical class compare equal and
 * print "null".
 */
package objects;

import types.CanonicalClass;

public class CanonicalNullObject extends CanonicalReferenceObject {

    public CanonicalNullObject(Object object, CanonicalClass canClass) {
        super(object, canClass, -1);
    }

    @Override
    public String toString() {
        return "null";
    }
}
