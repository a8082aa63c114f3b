/*
 * Wraps a reflected Field to read and write its value on the Java object behind a CanonicalObject.
 * The name and finality come straight from the Field. Reflection failures are rethrown as Errors
 * that name the object and field.
 */
package types;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import objects.CanonicalObject;

/** Represents a reference field from a class
 *
 */
public class CanonicalReferenceField extends CanonicalField {

	private Field field;
	
	public CanonicalReferenceField(int id, Field field, CanonicalClass owner, CanonicalClass type) {
		super(id, owner, type);
		this.field = field;
		// Access checks are switched off once, here, so that get and set can also reach private
		// fields.
		this.field.setAccessible(true);
	}

	@Override
	public boolean isFinal() {
		return Modifier.isFinal(field.getModifiers());
	}

	@Override
	public String getName() {
		return this.field.getName();
	}

	@Override
	public Object getValue(CanonicalObject obj) {
		try {
			return field.get(obj.getObject());
		} catch (IllegalArgumentException | IllegalAccessException e) {
			throw new Error("Object " + obj.toString() + " does not have field " + this.toString());
		}
	}

	@Override
	public void setValue(CanonicalObject obj, CanonicalObject tgt) {
		try {
			// If the target's class does not fit the field's type, set throws
			// IllegalArgumentException, which surfaces as the Error below.
			this.field.set(obj.getObject(), tgt.getObject());
			return;
		} catch (IllegalArgumentException | IllegalAccessException e) {
			throw new Error("Cannot set " + obj.toString() + "." + this.toString() + " to " + tgt.toString());
		}
	}

	public Field getField() {
		return field;
	}
}
