package types;

import java.util.ArrayList;
import java.util.List;

/**
 * Equality and hashing go by id and concrete subclass only, and names and fields play no part.
 */
public abstract class CanonicalClass {
	
	/** The fields of this class */
	protected List<CanonicalField> fields;

	/** The ancestors of this class (i.e., classes (or interfaces) that this class extends or implements) */
	protected List<CanonicalClass> ancestors;
	
	/** The descendants of this class (i.e., classes (or interface) that extend or implement this class (interface)) */
	protected List<CanonicalClass> descendants;

	/** This class's unique ID */
	protected int id;
	
	public CanonicalClass(int id) {
		this.id = id;
		this.ancestors = new ArrayList<CanonicalClass>();
		this.descendants = new ArrayList<CanonicalClass>();
		this.fields = new ArrayList<CanonicalField>();
	}

	/**
	 * Adds the field <code>f</code> to this class
	 * 
	 * @param f
	 *            The field to add to this class
	 */
	public void addField(CanonicalField f) {
		// Nothing checks for duplicates, so adding a field twice lists it twice.
		this.fields.add(f);
	}

	/** Adds the parameter as ancestor of this class
	 * @param cls The class of which this class will extend
	 */
	public void addAncestor(CanonicalClass cls) {
		// Only this side is updated, so the matching addDescendant on cls must be called
		// separately.
		this.ancestors.add(cls);
	}

	/** Adds the parameter as descendant of this class
	 * @param cls The class for which this class will be a superclass
	 */
	public void addDescendant(CanonicalClass cls) {
		this.descendants.add(cls);
	}

	/** Gets this class's fully-qualified name
	 * @return this class's fully qualified name
	 */
	public abstract String getName();

	/**
	 * Returns the live list, so changes made by callers alter this class.
	 */
	public List<CanonicalField> getFields() {
		return this.fields;
	}

	public List<CanonicalClass> getAncestors() {
		return this.ancestors;
	}

	public List<CanonicalClass> getDescendants() {
		return this.descendants;
	}

	@Override
	public int hashCode() {
		return this.id;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// The exact runtime class must match, so two different subclasses with the same id are not
		// equal.
		if (getClass() != obj.getClass())
			return false;
		CanonicalClass other = (CanonicalClass) obj;
		return this.id == other.id;
	}

	@Override
	public String toString() {
		String res = "id=" + this.id + ",name=" + getName() + ",fields=[";

		for (CanonicalField fld : this.fields) {
			res += "\n\tid=" + fld.getId() + ",name=" + fld.toString();
		}

		res += "]";
		return res;
	}

	public int getId() {
		return this.id;
	}
}
