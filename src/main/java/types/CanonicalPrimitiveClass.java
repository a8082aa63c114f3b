package types;

/** Canonical representation of a primitive type. These can be:
 * 		<br />* byte
 * 		<br />* short
 * 		<br />* int
 * 		<br />* long
 * 		<br />* float
 * 		<br />* double
 * 		<br />* char
 * 		<br />* boolean
 *
 */
public class CanonicalPrimitiveClass extends CanonicalClass{

	private Class<?> cls;

	public CanonicalPrimitiveClass(int id, Class<?> cls) {
		super(id);
		this.cls = cls;
	}

	@Override
	public String getName() {
		// For primitives Class.getName returns the keyword, e.g. "int" or "boolean".
		return cls.getName();
	}
	
}
