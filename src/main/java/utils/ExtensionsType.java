/*
 * SET drops repeats, LIST keeps them, CONCRETE groups values by owner.
 */
package utils;

/**
 * How the pairs of a field are kept by a FieldValueRepresentation.
 */
public enum ExtensionsType {
	SET, LIST, CONCRETE
}
