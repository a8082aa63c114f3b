/*
 * Implementations differ in what counts as growth: a distinct whole representation, anything new
 * merged into one representation, or nothing at all.
 */
package stores;

import representations.CanonicalObjectRepresentation;

/**
 * Keeps the representations of canonicalized objects and tells whether a new one added anything.
 */
public interface ObjectRepresentationStore
{
	/**
	 * Returns true when the store grew.
	 */
	boolean storeObjectRepresentation(CanonicalObjectRepresentation representation);

	int size();
}
