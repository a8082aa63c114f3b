/*
 * Field filter that never excludes anything; every field is kept.
 */
package traversal.filters;

import types.CanonicalField;

public class DontIgnoreFields implements IgnoreFieldsStrategy {

	@Override
	public boolean ignoreField(CanonicalField field) {
		return false;
	}

}
