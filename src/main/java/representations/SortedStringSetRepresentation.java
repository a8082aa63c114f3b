/*
 * Records each visited field value as one "field&object&value" string in a TreeSet. Iteration,
 * toString and toStringSet therefore follow natural String order, whatever the visit order.
 * Repeated facts collapse into one entry.
 */
package representations;

import java.util.Set;
import java.util.TreeSet;

import objects.CanonicalObject;

import types.CanonicalField;

public class SortedStringSetRepresentation implements CanonicalObjectRepresentation {
	
	private Set<String> extensions = new TreeSet<>();
	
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
		// Reports true even when the string was already present, while addAll reports whether the
		// set changed.
		return true;
	}

	@Override
	public boolean addAll(CanonicalObjectRepresentation other) {
		// Only another SortedStringSetRepresentation is accepted; any other class throws.
		if (other.getClass() != this.getClass())
		    throw new IllegalArgumentException("Invoking addAll on different subclasses of ObjectRepresentation");
		return this.extensions.addAll(((SortedStringSetRepresentation)other).extensions);
	}

	
	@Override
	public String toString() {
		return extensions.toString();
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
		SortedStringSetRepresentation other = (SortedStringSetRepresentation) obj;
		if (this.size() != other.size())
			return false;
		if (!extensions.equals(other.extensions))
			return false;
		return true;
	}
}
