/*
 * Class filter that never excludes anything; every class is kept.
 */
package traversal.filters;

import types.CanonicalClass;

public class DontIgnoreClasses implements IgnoreClassesStrategy {

	@Override
	public boolean ignoreClass(CanonicalClass cls) {
		return false;
	}

}
