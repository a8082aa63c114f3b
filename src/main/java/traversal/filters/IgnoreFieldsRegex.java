package traversal.filters;

import java.util.regex.Pattern;

import types.CanonicalField;

/** Uses {@link RegexMatcher} to filter out fields with names that match a certain regex
 *
 */
public class IgnoreFieldsRegex implements IgnoreFieldsStrategy {

	private RegexMatcher matcher;

	/** Ignores fields that match this pattern
	 * @param dontsavefields
	 */
	public IgnoreFieldsRegex(Pattern dontsavefields) {
		this.matcher = new RegexMatcher(dontsavefields);
	}
	
	/** Ignores fields that match this pattern
	 * @param dontsavefields
	 */
	public IgnoreFieldsRegex(String dontsavefields) {
		this.matcher = new RegexMatcher(dontsavefields);
	}
	
	@Override
	public boolean ignoreField(CanonicalField field) {
		// This tests the owner-qualified name from toString, e.g. "a.B.x", not the bare name, so
		// patterns must allow for the class prefix.
		String name = field.toString();
		return this.matcher.ignoreString(name);
	}
}
