package old.representations;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import utils.ExtensionsType;

/**
 * Generic representation for any type of field, leaving the
 * type of representation to be set at runtime.
 */
public class FieldValueRepresentation {
	/**
	 * The extensions for every field in the concrete object. This map includes
	 * the mapping of every field to its corresponding {@link IValue} (and {@link ExtensionsType}
	 * associated with the representation.
	 */
	protected Map<String, IValue> extensions = new LinkedHashMap<>();
	
	/**
	 * The Type of representation to create for extensions.
	 */
	private ExtensionsType extensionsType;

	/**
	 * Create a field representations for the specified field based on the {@link ExtensionsType} set for the representation.
	 * If no {@link ExtensionsType} is set, returns null.
	 * 
	 * @return
	 */
	@SuppressWarnings("rawtypes")
	protected IValue createFieldRepresentation(String field) {
		// if disabled, return null right away
		if (extensionsType == null){
			// With no type set, addPairToField stores nothing, so getFields stays empty for every
			// field.
			return null;
		}
		
		// An enum constant not listed here falls through to the IllegalArgumentException below
		// instead of yielding a representation.
		switch (extensionsType){
			case LIST:
				return new FieldRepresentationList();
			case SET:
				return new FieldRepresentationSet();
			case CONCRETE:
				return new FieldRepresentationConcrete();
		}
			
		throw new IllegalArgumentException("Invalid Type for extensions for field: "+field);
	}

	/**
	 * 
	 * @return all fields with an existing field representation
	 */
	
	public Set<String> getFields() {
		// This is the map's live key set in insertion order; removing a key from it also removes
		// that field's representation.
		return extensions.keySet();
	}

	/**
	 * Add the pair val,dom to the extension of the field if its Extensions is
	 * active
	 */
	
	public void addPairToField(String field, String val, String dom) {
		@SuppressWarnings("rawtypes")
		IValue fe = extensions.get(field);
		if (fe == null) {
			// Representations are created lazily on the first pair for a field, using whatever
			// type is set at that moment.
			fe = createFieldRepresentation(field);
			if (fe == null){
				// in this case this method should not do anything
				return;
			}
			extensions.put(field, fe);
		}
		fe.addPair(val, dom);
		extensions.put(field, fe);
	}

	/**
	 * @return the extension of this field
	 */
	
	public IValue getField(String field) {
		return extensions.get(field);
	}

	/**
	 * Sets the given representation as the extension of the field.
	 */
	public void setExtensionForField(String field, IValue extension) {
		this.extensions.put(field,extension);
	}
	
	@Override
	public String toString() {
		String result = "";
		for (String fname : extensions.keySet()) {
			result += fname + "=" + extensions.get(fname).toString();
		}
		return result;
	}

	/**
	 * The field representations for the specified field
	 * @param f
	 * @return
	 */
	@SuppressWarnings("rawtypes")
	public IValue getExtensionForField(String f) {
		return extensions.get(f);
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Hash and equality depend only on the field map; two instances with different types but
		// equal maps are equal.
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
		FieldValueRepresentation other = (FieldValueRepresentation) obj;
		if (extensions == null) {
			if (other.extensions != null)
				return false;
		} else if (!extensions.equals(other.extensions))
			return false;
		return true;
	}

	/**
	 * Only fields created after this call use the new type; existing representations keep the type
	 * they were built with.
	 */
	public void setType(ExtensionsType extensionsType) {
		this.extensionsType = extensionsType;
	}
}
