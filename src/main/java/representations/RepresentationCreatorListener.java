/*
 * Builds one representation of type T per canonicalization run. notifyStartCanonicalization
 * creates a fresh T and marks it INVALID. Each notifyVisitedFieldValue whose field is not ignored
 * is added to it. notifyEndCanonicalization(true) makes it readable through
 * getObjectRepresentation. Calls must follow that order: a field visited before the first start
 * reaches a null representation.
 */
package representations;

import objects.CanonicalObject;

import traversal.filters.DontIgnoreFields;
import traversal.filters.IgnoreFieldsStrategy;

import types.CanonicalField;

public class RepresentationCreatorListener<T extends CanonicalObjectRepresentation> {

	private IgnoreFieldsStrategy ignoreFields;

	
	private T representation;
	private Class<T> representationClass;

	
	private RepresentationStatus representationStatus;

	public RepresentationCreatorListener(Class<T> representationClass){
		this(representationClass, new DontIgnoreFields());
	}
	
	public RepresentationCreatorListener(Class<T> representationClass, IgnoreFieldsStrategy ignoreFields) {
		this.ignoreFields = ignoreFields;
		this.representationClass = representationClass; 
		
	}
	
	public void notifyVisitedFieldValue(CanonicalObject curr, CanonicalField field, CanonicalObject fieldValue) {
		if (!ignoreFields.ignoreField(field)){
			notifySaveFieldValue(curr, field, fieldValue);
		}

	}

	/**
	 * Notify the representation that this field value should be saved. Each implementation
	 * knows what to do with it.
	 *
	 * @param curr
	 * @param field
	 * @param fieldValue
	 * @return
	 */
	private boolean notifySaveFieldValue(CanonicalObject curr,
			CanonicalField field, CanonicalObject fieldValue) {
		return representation.add(curr, field, fieldValue);
	}

	public void notifyStartCanonicalization(Object obj) {
		try {
			// newInstance needs an accessible no-argument constructor; any failure becomes an
			// Error naming the class.
			representation = representationClass.newInstance();
		} catch (InstantiationException | IllegalAccessException e) {
			throw new Error("Could not instantiate object representation: "+representationClass.getName());
		} 
		// Reset on every start, so a result marked VALID by an earlier run cannot be read until
		// this run also ends successfully.
		representationStatus = RepresentationStatus.INVALID;
	}

	public void notifyEndCanonicalization(boolean success) {
		// With success false the status stays INVALID, and getObjectRepresentation then throws.
		if (success){
			// the representation is only valid if the canonicalization succeeded
			representationStatus = RepresentationStatus.VALID;
		}
	}

	public T getObjectRepresentation() {
		if (!objectRepresentationOk()){
			throw new IllegalStateException("This method should only be called when representationOk() is true, but it's currently false");
		}
		return representation;
	}

	public boolean objectRepresentationOk() {
		return representationStatus == RepresentationStatus.VALID;
	}

}
