/*
 * Matches by exact class, so Number subclasses other than the listed wrappers are handled as
 * objects with fields.
 */
package utils;

/**
 * Tells which classes are handled as primitive values rather than as objects with fields.
 */
public class Types
{
	/**
	 * True for the eight primitive types, their wrapper classes and java.lang.String.
	 */
	public static boolean isPrimitive(Class<?> cls)
	{
		// Strings count as values, so their fields are never walked; array elements a and b are
		// reported whole.
		return cls.isPrimitive() ||
			cls == Boolean.class || cls == Character.class || cls == Byte.class || cls == Short.class ||
			cls == Integer.class || cls == Float.class || cls == Long.class || cls == Double.class ||
			cls == String.class;
	}
}
