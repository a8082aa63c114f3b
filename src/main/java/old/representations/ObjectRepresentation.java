package old.representations;

import java.util.regex.Pattern;

import objects.CanonicalObject;

import types.CanonicalField;

/**
 * Filters fields by the pattern before handing them to the subclass.
 */
public abstract class ObjectRepresentation {
	
	private Pattern dontsavefields;
	
	public Pattern getFieldsNotSaved() {
		return dontsavefields;
	}
	
	public void dontSaveFields(Pattern dontsavefields) {
		this.dontsavefields = dontsavefields;
	}
	public void dontSaveFields(String dontsavefields) {
		this.dontsavefields = Pattern.compile(dontsavefields);
	}
	
	protected boolean ignoredField(String fieldStr) {
		// find() matches anywhere in the field string, so pattern "id" also skips a field named
		// "width".
		if (dontsavefields != null && dontsavefields.matcher(fieldStr).find()){
			return true;
		}
		return false;
	}
	
	public void notifyVisitedField(CanonicalObject currCanObj,
			CanonicalField canField, CanonicalObject canFieldValue) {
		// The pattern is tested against the field's toString form.
		String fieldStr = canField.toString();
		
		// if this field should not be saved, ignore it 
		if (ignoredField(fieldStr)){
			return;
		}
		
		// Subclasses see only the fields that were not excluded.
		notifyExistingVisitedField(currCanObj, canField, canFieldValue);
	}

	/**
	 * This method gets notified every time a field is visited. Each
	 * specialization of this class defines the behavior of the method.
	 *
	 * @param canField
	 * @param canFieldValue
	 */
	protected abstract void notifyExistingVisitedField(CanonicalObject currCanObj,
			CanonicalField canField, CanonicalObject canFieldValue);

	public abstract boolean addAll(ObjectRepresentation extObjectRepresentation);

	public abstract int size();

	public abstract void notifyStartCanonicalization(Object rootObject);

	public abstract void notifyEndCanonicalization();

}
