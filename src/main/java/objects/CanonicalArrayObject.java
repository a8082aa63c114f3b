/*
 * Represents a reflected array as a canonical object and decides which element slots are traversed
 * as fields. The length and elements are read through java.lang.reflect.Array, so the same code
 * serves arrays of any component type.
 */
package objects;

import java.lang.reflect.Array;
import java.util.LinkedList;
import java.util.List;

import types.CanonicalArrayClass;
import types.CanonicalArrayField;
import types.CanonicalClass;
import types.CanonicalField;

public class CanonicalArrayObject extends CanonicalReferenceObject {
    public CanonicalArrayObject(Object object, CanonicalClass canClass, int index) {
        super(object, canClass, index);
    }

    @Override
    public List<CanonicalField> getFields(int maxArrayObjs, boolean saveArrayNull, boolean strictBounds) {
        int arrLength = Array.getLength(object);
        // In strict mode the array is rejected as a whole: non-null elements are counted, and if
        // there are more than maxArrayObjs, null is returned instead of a list, so callers must
        // handle null.
        if (strictBounds) {
            int nonNull = 0;
            for (int i = 0; i < arrLength; i++) {
                if (Array.get(object, i) != null) {
                    nonNull++;
                }
            }
            if (nonNull > maxArrayObjs) {
                return null;
            }
        } else {
            // In lenient mode the array is truncated instead. For example, length 10 with
            // maxArrayObjs 3 considers only indices 0 to 2.
            arrLength = Math.min(arrLength, maxArrayObjs);
        }

        List<CanonicalField> res = new LinkedList<CanonicalField>();

        for (int i = 0; i < arrLength; i++) {
            // With saveArrayNull every index gets a field, including null slots; otherwise null
            // slots are skipped. For {a, null, b} with a large bound, that gives indices 0, 1, 2
            // versus 0, 2.
            if (saveArrayNull)
            {
                // The cast requires canClass to be a CanonicalArrayClass, otherwise a
                // ClassCastException is thrown.
                res.add(new CanonicalArrayField(i, canClass, ((CanonicalArrayClass) canClass).getCanonicalElementType()));
            } else {
                if (Array.get(object,i) != null)
                {
                    res.add(new CanonicalArrayField(i, canClass, ((CanonicalArrayClass) canClass).getCanonicalElementType()));
                }
            }
        }
        return res;
    }

}
