/*
 * Records each visited field value as one "field&object&value" string in an insertion-ordered set.
 * Repeated facts collapse into one entry. toString sorts the entries, so two representations
 * holding the same facts print the same text.
 */
package representations;

import java.util.LinkedHashSet;
import java.util.Set;

import objects.CanonicalObject;

import types.CanonicalField;

public class StringSetRepresentation implements CanonicalObjectRepresentation {
	
	private Set<String> extensions = new LinkedHashSet<>();
	
	@Override
	public Set<String> toStringSet(){
		// Returns the live set, so changes made by a caller alter this representation and its
		// size.
		return extensions;
	}
	
	@Override
	public boolean add(CanonicalObject currCanObj, CanonicalField canField,
			CanonicalObject canFieldValue) {
		String fieldStr = canField.toString();
		String objStr = currCanObj.toString();
		String valueStr = canFieldValue.toString();
		extensions.add(String.format("%s&%s&%s", fieldStr , objStr , valueStr));
		// Reports true even when the string was already present.
		return true;
	}

	@Override
	public boolean addAll(CanonicalObjectRepresentation other) {
		if (other.getClass() != this.getClass())
		    throw new IllegalArgumentException("Invoking addAll on different subclasses of ObjectRepresentation");
		return this.extensions.addAll(((StringSetRepresentation)other).extensions);
	}

	
	@Override
	public String toString() {
		// Sorts a stream of the entries and puts each on its own line; inserting "b&x&y" and then
		// "a&x&y" prints the "a" line first.
		return extensions.stream().sorted().map(p -> p.toString()+"\n").reduce("", String::concat);
	}

	@Override
	public int size() {
		return extensions.size();
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((extensions == null) ? 0 : extensions.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		StringSetRepresentation other = (StringSetRepresentation) obj;
		if (this.size() != other.size())
			return false;
		// Set equality ignores insertion order, so the same facts visited in a different order
		// compare equal.
		if (!extensions.equals(other.extensions))
			return false;
		return true;
	}
}
