/*
 * Field filter contract; implementations return true for each field they exclude.
 */
package traversal.filters;

import types.CanonicalField;

public interface IgnoreFieldsStrategy {

	public boolean ignoreField(CanonicalField field);
}
