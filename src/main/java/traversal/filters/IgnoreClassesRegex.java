package traversal.filters;

import java.util.regex.Pattern;

import types.CanonicalClass;

/** Uses {@link RegexMatcher} to filter out classes whose fully-qualified names match a certain regex
 *
 */
public class IgnoreClassesRegex implements IgnoreClassesStrategy {

	private RegexMatcher matcher;
	
	/** Ignores classes that match this pattern
	 * @param dontsaveclasses
	 */
	public IgnoreClassesRegex(Pattern dontsaveclasses) {
		this.matcher = new RegexMatcher(dontsaveclasses);
	}

	/** Ignores classes that match this pattern
	 * @param dontsaveclasses
	 */
	public IgnoreClassesRegex(String dontsaveclasses) {
		// The pattern is compiled once here, so an invalid regex throws PatternSyntaxException
		// when this is constructed.
		this.matcher = new RegexMatcher(dontsaveclasses);
	}
	
	@Override
	public boolean ignoreClass(CanonicalClass cls) {
		String name = cls.getName();
		
		// The match may fall anywhere in the fully-qualified name, so "Foo" also ignores
		// "a.b.FooBar".
		return this.matcher.ignoreString(name);
	}
}
