/*
 * Ignores every representation: storing always returns false and size is always 0, so callers
 * never see the store grow.
 */
package stores;

import representations.CanonicalObjectRepresentation;

/**
 * Keeps nothing, so no object is ever new.
 */
public class NullStore implements ObjectRepresentationStore
{
	@Override
	public boolean storeObjectRepresentation(CanonicalObjectRepresentation representation)
	{
		return false;
	}

	@Override
	public int size()
	{
		return 0;
	}

	@Override
	public String toString()
	{
		return "";
	}
}
