/*
 * Records each visited field value as a tuple "field&object&value" and also, for each new tuple, a
 * pair "earlier|new" with every tuple recorded before it. The representation thereby keeps which
 * facts occurred together and in what order they first appeared. toStringSet, size, equality and
 * hashing all combine the tuple set and the pair set.
 */
package representations;

import java.util.LinkedHashSet;
import java.util.Set;

import objects.CanonicalObject;

import types.CanonicalField;

public class SetOfPairsRepresentation implements CanonicalObjectRepresentation {
	
	private Set<String> extensions = new LinkedHashSet<>();
	private Set<String> pairs= new LinkedHashSet<>();
	@Override
	public Set<String> toStringSet(){
		Set<String> res = new LinkedHashSet<>(extensions);
		res.addAll(pairs);
		return res;
	}
	
	@Override
	public boolean add(CanonicalObject currCanObj, CanonicalField canField,
			CanonicalObject canFieldValue) {
		String fieldStr = canField.toString();
		String objStr = currCanObj.toString();
		String valueStr = canFieldValue.toString();
		// For field f, object o1 and value o2 the tuple is "f&o1&o2". A later visit giving
		// "f&o1&o3" also adds the pair "f&o1&o2|f&o1&o3".
		String currTuple = String.format("%s&%s&%s", fieldStr , objStr , valueStr);
		// pair the new tuple with every tuple seen before it
		for(String existingTuple : extensions){
			pairs.add(String.format("%s|%s",existingTuple,currTuple));
		}
		extensions.add(currTuple);
		// Reports true even when the tuple was already present.
		return true;
	}

	
	@Override
	public boolean addAll(CanonicalObjectRepresentation other) {
		if (other.getClass() != this.getClass())
		    throw new IllegalArgumentException("Invoking addAll on different subclasses of ObjectRepresentation");
		// Each set is merged separately, so no pairs are created between tuples that came from
		// different sources.
		boolean resExt = this.extensions.addAll(((SetOfPairsRepresentation)other).extensions);
		boolean resPairs = this.pairs.addAll(((SetOfPairsRepresentation)other).pairs);
		return resExt || resPairs;
	}

	
	@Override
	public String toString() {
		// Tuples and pairs are sorted together and printed one per line.
		return toStringSet().stream().sorted().map(p -> p.toString()+"\n").reduce("", String::concat);
	}
	
	@Override
	public int size() {
		return extensions.size() + pairs.size();
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((extensions == null) ? 0 : extensions.hashCode());
		result = prime * result + ((pairs == null) ? 0 : pairs.hashCode());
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
		SetOfPairsRepresentation other = (SetOfPairsRepresentation) obj;
		// Different counts show inequality without comparing the sets.
		if (this.size() != other.size())
			return false;
		if (!extensions.equals(other.extensions))
			return false;
		if (!pairs.equals(other.pairs))
			return false;
		return true;
	}
}
