package types;

/**
 * Canonical representation of a reference class.
 * 
 */
public class CanonicalReferenceClass extends CanonicalClass {

	protected Class<?> cls;

	public CanonicalReferenceClass(int id, Class<?> cls) {
		super(id);
		this.cls = cls;
	}

	@Override
	public String getName() {
		// A binary name, so nested classes appear as "a.Outer$Inner".
		return cls.getName();
	}
}
