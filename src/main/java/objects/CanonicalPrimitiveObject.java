/*
 * Wraps a value that has no heap index; it prints as the wrapped value's toString and keeps the
 * default identity equality.
 */
package objects;

import types.CanonicalClass;

public class CanonicalPrimitiveObject extends CanonicalObject {

    public CanonicalPrimitiveObject(Object object, CanonicalClass canClass)
    {
        this.object = object;
        this.canClass = canClass;
    }

    @Override
    public String toString() {
        return object.toString();
    }
}
