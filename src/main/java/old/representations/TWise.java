package old.representations;

/**
 * Generate abstract objects taking into account field sets, field-value sets, or triples of field-value-class
 * */
public enum TWise {
	/**
	 * Only the constant names are defined here; no behaviour is attached.
	 */
	FIELDS, PAIRS, TRIPLES,
}
