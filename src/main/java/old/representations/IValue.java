package old.representations;

/**
 * T is the form a field's collected pairs take when returned by getExtension.
 */
public interface IValue<T> {
	/**
	 * Add entry to the field value
	 * 
	 * @param field
	 * @param value
	 */
	void addPair(String field, String value);

	@Override
	String toString();

	/**
	 * @return the representation to be put on the {@link FieldValueRepresentation}
	 */
	T getExtension();
}
