package traversal.filters;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

/** Checks if a string passes a regular expression test
 *
 */
public class RegexMatcher {
	
	private Pattern ignore = null;
	/**
	 * One entry is kept per distinct string tested, and entries are never removed.
	 */
	private Map<String, Boolean> resultsCache = new HashMap<String, Boolean>();
	
	/** Set up with an already compiled pattern
	 * @param ignore
	 */
	public RegexMatcher(Pattern ignore) {
		this.ignore = ignore;		
	}
	
	/** Set up with a string to be compiled into a pattern
	 * @param ignore
	 */
	public RegexMatcher(String ignore) {
		this.ignore = Pattern.compile(ignore);
	}

	/** Return whether or not the string matches this pattern
	 * @param str The string to be matched
	 * @return Whether or not <code>str</code> matches this matcher's pattern
	 */
	public boolean ignoreString(String str) {
		Boolean res = resultsCache.get(str);
		
		// A cached false is returned as well, so only strings not yet seen are matched.
		if (res != null) return res.booleanValue();
		
		// find() succeeds on a match anywhere in str, so anchor the pattern with ^ and $ to
		// require a whole-string match.
		res = ignore.matcher(str).find();
		resultsCache.put(str, res);
		return res.booleanValue();
	}
	
	
}
