/*
 * Canonical class for null values, named by this class's own name.
 */
package types;

public class CanonicalNullClass extends CanonicalClass {

	public CanonicalNullClass(int id) {
		super(id);
	}

	@Override
	public String getName() {
		return CanonicalNullClass.class.getName();
	}

}
