/*
 * Holds a list of candidate values for each primitive type, its boxed form and String, and can
 * build such a set from properties. Values are added one at a time, by range or by array, and read
 * back per type name through getObjectsForType, which maps both the primitive and the wrapper name
 * to the same list. fromProperties reads one comma-separated key per type and returns null when
 * none is present. equals and hashCode cover all nine lists, so two domains are equal only when
 * they hold the same values in the same order.
 */
package mutators;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class MutationPrimitiveDomains
{
	private List<Boolean> bools = new ArrayList<Boolean>();
	private List<Character> chars = new ArrayList<Character>();
	private List<Byte> bytes = new ArrayList<Byte>();
	private List<Short> shorts = new ArrayList<Short>();
	private List<Integer> ints = new ArrayList<Integer>();
	private List<Float> floats = new ArrayList<Float>();
	private List<Long> longs = new ArrayList<Long>();
	private List<Double> doubles = new ArrayList<Double>();
	private List<String> strings = new ArrayList<String>();

	public void addBool(Boolean b)
	{
		bools.add(b);
	}

	/**
	 * Adds true then false without checking for existing entries, so calling it twice gives four
	 * values.
	 */
	public void addAllBools()
	{
		bools.add(true);
		bools.add(false);
	}

	public void addCharacter(Character b)
	{
		chars.add(b);
	}

	public void addByte(Byte b)
	{
		bytes.add(b);
	}

	public void addShort(Short b)
	{
		shorts.add(b);
	}

	public void addInteger(Integer b)
	{
		ints.add(b);
	}

	/**
	 * Both ends are included: (2, 4) adds 2, 3 and 4; when from is above to, nothing is added.
	 */
	public void addIntegers(Integer from, Integer to)
	{
		for (int i = from; i <= to; i++)
			ints.add(i);
	}

	public void addFloat(Float b)
	{
		floats.add(b);
	}

	public void addLong(Long b)
	{
		longs.add(b);
	}

	public void addDouble(Double b)
	{
		doubles.add(b);
	}

	public void addString(String b)
	{
		strings.add(b);
	}

	public void addStrings(String... args)
	{
		for (String arg : args)
			strings.add(arg);
	}

	/**
	 * Returns the stored list itself, so changes made to it change this domain. Names are full
	 * wrapper names or primitive keywords: int and java.lang.Integer both give the ints list.
	 * String has no primitive alias, and any other name throws RuntimeException.
	 */
	public List<?> getObjectsForType(String type)
	{
		if (type.equals("java.lang.Boolean") || type.equals("boolean"))
			return bools;
		if (type.equals("java.lang.Character") || type.equals("char"))
			return chars;
		if (type.equals("java.lang.Byte") || type.equals("byte"))
			return bytes;
		if (type.equals("java.lang.Short") || type.equals("short"))
			return shorts;
		if (type.equals("java.lang.Integer") || type.equals("int"))
			return ints;
		if (type.equals("java.lang.Float") || type.equals("float"))
			return floats;
		if (type.equals("java.lang.Long") || type.equals("long"))
			return longs;
		if (type.equals("java.lang.Double") || type.equals("double"))
			return doubles;
		if (type.equals("java.lang.String"))
			return strings;
		throw new RuntimeException("Unsupported type: " + type);
	}

	/**
	 * Keys are read in a fixed order, and each appends to its own list. The result is created at
	 * the first key found, so it stays null when no mutation.domain key exists.
	 */
	public static MutationPrimitiveDomains fromProperties(Properties prop)
	{
		MutationPrimitiveDomains res = null;
		String currprop;
		currprop = prop.getProperty("mutation.domain.int");
		if (currprop != null) {
			res = res == null ? new MutationPrimitiveDomains() : res;
			// Splits on commas by cutting off the front on each pass: for 1,2,3 the loop parses 1,
			// then 2, and leaves 3, which the line after the loop parses. Pieces are not trimmed,
			// so 1, 2 throws NumberFormatException on the space.
			for (int commaInd = currprop.indexOf(','); commaInd != -1; commaInd = currprop.indexOf(','))
			{
				int i = Integer.parseInt(currprop.substring(0, commaInd));
				res.addInteger(i);
				currprop = currprop.substring(commaInd + 1);
			}
			int i = Integer.parseInt(currprop);
			res.addInteger(i);
		}

		currprop = prop.getProperty("mutation.domain.byte");
		if (currprop != null) {
			res = res == null ? new MutationPrimitiveDomains() : res;
			for (int commaInd = currprop.indexOf(','); commaInd != -1; commaInd = currprop.indexOf(','))
			{
				byte d = Byte.parseByte(currprop.substring(0, commaInd));
				res.addByte(d);
				currprop = currprop.substring(commaInd + 1);
			}
			byte d = Byte.parseByte(currprop);
			res.addByte(d);
		}

		currprop = prop.getProperty("mutation.domain.short");
		if (currprop != null) {
			res = res == null ? new MutationPrimitiveDomains() : res;
			for (int commaInd = currprop.indexOf(','); commaInd != -1; commaInd = currprop.indexOf(','))
			{
				short d = Short.parseShort(currprop.substring(0, commaInd));
				res.addShort(d);
				currprop = currprop.substring(commaInd + 1);
			}
			short d = Short.parseShort(currprop);
			res.addShort(d);
		}

		currprop = prop.getProperty("mutation.domain.long");
		if (currprop != null) {
			res = res == null ? new MutationPrimitiveDomains() : res;
			for (int commaInd = currprop.indexOf(','); commaInd != -1; commaInd = currprop.indexOf(','))
			{
				long d = Long.parseLong(currprop.substring(0, commaInd));
				res.addLong(d);
				currprop = currprop.substring(commaInd + 1);
			}
			long d = Long.parseLong(currprop);
			res.addLong(d);
		}

		currprop = prop.getProperty("mutation.domain.char");
		if (currprop != null) {
			res = res == null ? new MutationPrimitiveDomains() : res;
			for (int commaInd = currprop.indexOf(','); commaInd != -1; commaInd = currprop.indexOf(','))
			{
				// Only the first character of each piece is kept: ab,c gives a and c; an empty
				// piece makes charAt throw.
				char d = currprop.substring(0, commaInd).charAt(0);
				res.addCharacter(d);
				currprop = currprop.substring(commaInd + 1);
			}
			char d = currprop.charAt(0);
			res.addCharacter(d);
		}

		currprop = prop.getProperty("mutation.domain.float");
		if (currprop != null) {
			res = res == null ? new MutationPrimitiveDomains() : res;
			for (int commaInd = currprop.indexOf(','); commaInd != -1; commaInd = currprop.indexOf(','))
			{
				float d = Float.parseFloat(currprop.substring(0, commaInd));
				res.addFloat(d);
				currprop = currprop.substring(commaInd + 1);
			}
			float d = Float.parseFloat(currprop);
			res.addFloat(d);
		}

		currprop = prop.getProperty("mutation.domain.double");
		if (currprop != null) {
			res = res == null ? new MutationPrimitiveDomains() : res;
			for (int commaInd = currprop.indexOf(','); commaInd != -1; commaInd = currprop.indexOf(','))
			{
				double d = Double.parseDouble(currprop.substring(0, commaInd));
				res.addDouble(d);
				currprop = currprop.substring(commaInd + 1);
			}
			double d = Double.parseDouble(currprop);
			res.addDouble(d);
		}

		currprop = prop.getProperty("mutation.domain.string");
		if (currprop != null) {
			res = res == null ? new MutationPrimitiveDomains() : res;
			for (int commaInd = currprop.indexOf(','); commaInd != -1; commaInd = currprop.indexOf(','))
			{
				// Pieces are kept as written, spaces and empty pieces included: x,,y gives x, an
				// empty string and y.
				String s = currprop.substring(0, commaInd);
				res.addString(s);
				currprop = currprop.substring(commaInd + 1);
			}
			res.addString(currprop);
		}

		currprop = prop.getProperty("mutation.domain.bool");
		if (currprop != null) {
			res = res == null ? new MutationPrimitiveDomains() : res;
			// Reads only the text before and after the first comma, as two booleans;
			// Boolean.parseBoolean turns anything other than true into false, so true,true adds
			// true twice.
			int commaInd = currprop.indexOf(',');
			boolean T = Boolean.parseBoolean(currprop.substring(0, commaInd));
			boolean F = Boolean.parseBoolean(currprop.substring(commaInd + 1));
			res.addBool(T);
			res.addBool(F);
		}

		return res;
	}

	public String toString()
	{
		// Writes one line per list, in the order booleans, chars, bytes, shorts, ints, floats,
		// longs, doubles.
		String res = "";
		res += bools.toString() + "\n";
		res += chars.toString() + "\n";
		res += bytes.toString() + "\n";
		res += shorts.toString() + "\n";
		res += ints.toString() + "\n";
		res += floats.toString() + "\n";
		res += longs.toString() + "\n";
		res += doubles.toString() + "\n";
		return res;
	}

	@Override
	public int hashCode()
	{
		// Combines the nine list hashes with multiplier 31, using the same fields as equals, so
		// equal domains hash alike.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((bools == null) ? 0 : bools.hashCode());
		result = prime * result + ((bytes == null) ? 0 : bytes.hashCode());
		result = prime * result + ((chars == null) ? 0 : chars.hashCode());
		result = prime * result + ((doubles == null) ? 0 : doubles.hashCode());
		result = prime * result + ((floats == null) ? 0 : floats.hashCode());
		result = prime * result + ((ints == null) ? 0 : ints.hashCode());
		result = prime * result + ((longs == null) ? 0 : longs.hashCode());
		result = prime * result + ((shorts == null) ? 0 : shorts.hashCode());
		result = prime * result + ((strings == null) ? 0 : strings.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		// List.equals compares element by element, so order and duplicates matter: [1, 2] and [2,
		// 1] differ.
		MutationPrimitiveDomains other = (MutationPrimitiveDomains) obj;
		if (bools == null) {
			if (other.bools != null)
				return false;
		} else if (!bools.equals(other.bools))
			return false;
		if (bytes == null) {
			if (other.bytes != null)
				return false;
		} else if (!bytes.equals(other.bytes))
			return false;
		if (chars == null) {
			if (other.chars != null)
				return false;
		} else if (!chars.equals(other.chars))
			return false;
		if (doubles == null) {
			if (other.doubles != null)
				return false;
		} else if (!doubles.equals(other.doubles))
			return false;
		if (floats == null) {
			if (other.floats != null)
				return false;
		} else if (!floats.equals(other.floats))
			return false;
		if (ints == null) {
			if (other.ints != null)
				return false;
		} else if (!ints.equals(other.ints))
			return false;
		if (longs == null) {
			if (other.longs != null)
				return false;
		} else if (!longs.equals(other.longs))
			return false;
		if (shorts == null) {
			if (other.shorts != null)
				return false;
		} else if (!shorts.equals(other.shorts))
			return false;
		if (strings == null) {
			if (other.strings != null)
				return false;
		} else if (!strings.equals(other.strings))
			return false;
		return true;
	}


}
