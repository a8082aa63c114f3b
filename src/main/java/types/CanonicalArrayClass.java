/*
 * Canonical class for a Java array type. It takes its name from the wrapped Class and also keeps
 * the canonical class of its elements.
 */
package types;

import java.util.List;

public class CanonicalArrayClass extends CanonicalClass {

	private Class<?> cls;

	private CanonicalClass elemType;
	
	public CanonicalArrayClass(int id, Class<?> cls, CanonicalClass elemType) {
		super(id);
		this.cls = cls;
		this.elemType = elemType;
	}

	public CanonicalClass getCanonicalElementType() {
		return elemType;
	}
	
	@Override
	public String getName() {
		return cls.getName();
	}
	
	@Override
	public List<CanonicalField> getFields() {
		// An array's fields depend on the object it holds, so none are stored on the class.
		// Elements are reached per object through index-based fields instead.
		throw new UnsupportedOperationException("Should never ask for the fields of an array, as they depend on the current object");
	}
	
}
