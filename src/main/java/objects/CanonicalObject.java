/*
 * Base for canonical wrappers pairing a concrete value with its canonical class; subclass
 * constructors set both fields.
 */
package objects;

import java.util.List;

import types.CanonicalClass;
import types.CanonicalField;

public abstract class CanonicalObject {

    protected Object object;
    protected CanonicalClass canClass;

    public Object getObject() {
        return object;
    }

    public CanonicalClass getCanonicalClass() {
        return canClass;
    }

    /**
     * By default the fields come from the class and the three array arguments are ignored; arrays
     * override this.
     */
    public List<CanonicalField> getFields(int maxArrayObjs, boolean saveArrayNull, boolean strictBounds) {
        return canClass.getFields();
    }
}
