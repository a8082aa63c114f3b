/*
 * Canonical class backed by a java.lang.Class, named by that Class's name.
 */
package types;

public class CanonicalJavaLangClass extends CanonicalClass {

	protected Class<?> cls;

	public CanonicalJavaLangClass(int id, Class<?> cls) {
		super(id);
		this.cls = cls;
	}

	@Override
	public String getName() {
		return this.cls.getName();
	}

}
