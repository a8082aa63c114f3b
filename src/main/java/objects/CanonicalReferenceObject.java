/*
 * Identifies a heap object by its canonical class and an integer index, producing the name:index
 * labels the representations store as strings. Equality and hashing use only the class id and the
 * index, never the wrapped object, so wrappers of distinct objects that share both values are
 * equal.
 */
package objects;

import types.CanonicalClass;

public class CanonicalReferenceObject extends CanonicalObject {

    // Lazy approach, we only need to compute once
    private String name = null;
    /**
     * Position number supplied by the caller; null objects use -1.
     */
    protected int index;

    public CanonicalReferenceObject(Object object, CanonicalClass canClass, int index)
    {
        this.object = object;
        this.canClass = canClass;
        this.index = index;
    }

    @Override
    public String toString() {
        if (name != null)
        {
            return name;
        }
        // Computed on the first call and cached afterwards; a class named Node with index 2 gives
        // "Node:2".
        name = canClass.getName() + ":" + index;
        return name;
    }


    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + canClass.getId();
        result = prime * result + index;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // The exact-class check makes, for example, an array wrapper and a plain reference wrapper
        // unequal even with the same id and index.
        if (getClass() != obj.getClass())
            return false;
        CanonicalReferenceObject other = (CanonicalReferenceObject) obj;
        if (canClass.getId() != other.canClass.getId())
            return false;
        if (index != other.index)
            return false;
        return true;
    }

}
