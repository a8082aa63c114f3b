package types;

import java.lang.reflect.Array;

import objects.CanonicalObject;

/** Represents an array element field. If represents an array with elements <code>e</code>, a field for each of the elements of <code>e</code> exists
 *
 */
public class CanonicalArrayField extends CanonicalField {

	
	/**
	 * The element index is also passed as the field id, so the id equals the index.
	 */
	private int index;
	
	public CanonicalArrayField(int index, CanonicalClass owner, CanonicalClass type) {
		super(index, owner, type);
		this.index = index;
	}

	@Override
	public String getName() {
		// The index as text, so toString gives e.g. "[I.3".
		return Integer.toString(this.index);
	}

	@Override
	public Object getValue(CanonicalObject obj) {
		// Primitive elements come back boxed, and an index past the length throws
		// ArrayIndexOutOfBoundsException.
		return Array.get(obj.getObject(), index);
	}

	@Override
	public void setValue(CanonicalObject obj, CanonicalObject tgt) {
		Array.set(obj.getObject(), index, tgt.getObject());
		
	}
}
