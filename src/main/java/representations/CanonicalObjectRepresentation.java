package representations;

import java.util.Set;

import objects.CanonicalObject;

import types.CanonicalField;

/**
 * All implementations of addAll accept only the same concrete class and throw otherwise.
 */
public interface CanonicalObjectRepresentation {

	boolean add(CanonicalObject currCanObj, CanonicalField canField,
			CanonicalObject canFieldValue);

	boolean addAll(CanonicalObjectRepresentation extObjectRepresentation);

	int size();
	Set<String> toStringSet();
	
}
