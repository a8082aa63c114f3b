/*
 * Starts from an empty representation made reflectively from the given class and merges every
 * stored one into it with addAll. The result of addAll is the growth reported, and size and
 * printing come from that one merged representation.
 */
package stores;

import representations.CanonicalObjectRepresentation;

/**
 * Merges every stored representation into one of the given class, so an object is new when it
 * adds something that no object before it had, e.g. a field pair never seen.
 */
public class SingledRepresentationStore implements ObjectRepresentationStore
{
	private CanonicalObjectRepresentation representation;

	public SingledRepresentationStore(Class<? extends CanonicalObjectRepresentation> representationClass)
	{
		try {
			// The class needs an accessible no-argument constructor; otherwise construction ends
			// in an Error that names the class.
			representation = representationClass.newInstance();
		} catch (InstantiationException | IllegalAccessException e) {
			throw new Error("Could not instantiate object representation: "+representationClass.getName());
		}
	}

	@Override
	public boolean storeObjectRepresentation(CanonicalObjectRepresentation other)
	{
		return representation.addAll(other);
	}

	@Override
	public int size()
	{
		return representation.size();
	}

	@Override
	public String toString()
	{
		return representation.toString();
	}
}
