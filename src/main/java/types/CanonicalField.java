package types;

import objects.CanonicalObject;

/** Field in a canonical class 
 *
 */
public abstract class CanonicalField {

	/** The class in which this field is declared */
	private final CanonicalClass owner;

	/** The type of this field */
	private final CanonicalClass type;

	/** This field's fully-qualified name */
	private String fqName = null;
	
	/** This field's id*/
	private int id;
	
	/** Constructor, creates the canonical field and sets owner and type
	 * @param id The field's id
	 * @param owner The owner of this field
	 * @param type The type of this field
	 */
	public CanonicalField(int id, CanonicalClass owner, CanonicalClass type) {
		this.id = id;
		this.owner = owner;
		this.type = type;
	}
	
	/** Get this field's owner
	 * @return This field's owner
	 */
	public CanonicalClass getOwner() {
		return owner;
	}
	
	/** Get this field's type
	 * @return This field's type
	 */
	public CanonicalClass getType() {
		return type;
	}

	/**
	 * Default for fields without modifiers, such as array elements, while reference fields
	 * override it.
	 */
	public boolean isFinal() {
		return false;
	}
	
	/** Get this field's name
	 * @return This field's name
	 */
	public abstract String getName();

	/** Get this field's fully-qualified name
	 * @return This field's fully-qualified name */
	public String getFullyQualifiedName() {
		// Same string as toString, the owner name, a dot, then the field name.
		return toString();
	}
	
	/** Return the value of this field in <code>obj</code>
	 * @param obj The object for which to retrieve the value of this field
	 * @return The value of this field in <code>obj</code>
	 */
	public abstract Object getValue(CanonicalObject obj);

	@Override
	public String toString() {
		if(fqName != null)
			return fqName;
		
		// Computed on the first call and cached, e.g. owner "a.B" and name "x" give "a.B.x", so
		// the owner must be set before then.
		fqName = owner.getName()+"."+getName();
		return fqName;
	}

	/**
	 * Sets the value of this field in <code>obj</code> to <code>tgt</code>
	 * 
	 * @param	obj The object for which to set the value of this field
	 * @param	tgt	The value to which to set this field.
	 */
	public abstract void setValue(CanonicalObject obj, CanonicalObject tgt);

	public int getId() {
		return this.id;
	}

	public String getUniqueId() {
		// Joins owner id and field id, e.g. owner 7 and field 3 give "7.3".
		return getOwner().getId() + "." + getId();
	}
}
