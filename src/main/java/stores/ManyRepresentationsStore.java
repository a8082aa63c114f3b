/*
 * Keeps each representation whole in a LinkedHashSet. Storing reports true only when no equal
 * representation was there, size counts the distinct ones, and printing lists them in the order
 * first stored.
 */
package stores;

import java.util.LinkedHashSet;
import java.util.Set;

import representations.CanonicalObjectRepresentation;

/**
 * Keeps each distinct representation, by equals, so an object is new when its whole
 * representation was not stored before.
 */
public class ManyRepresentationsStore implements ObjectRepresentationStore
{
	/**
	 * A representation must not change after it is stored, since the set finds it by the hash it
	 * had when added.
	 */
	private Set<CanonicalObjectRepresentation> representations = new LinkedHashSet<>();

	@Override
	public boolean storeObjectRepresentation(CanonicalObjectRepresentation representation)
	{
		return representations.add(representation);
	}

	@Override
	public int size()
	{
		return representations.size();
	}

	@Override
	public String toString()
	{
		return representations.toString();
	}
}
