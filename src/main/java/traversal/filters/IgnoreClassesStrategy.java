/*
 * Class filter contract; implementations return true for each class they exclude.
 */
package traversal.filters;

import types.CanonicalClass;

public interface IgnoreClassesStrategy {

	public boolean ignoreClass(CanonicalClass cls);
}
