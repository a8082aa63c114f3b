package representations;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import objects.CanonicalObject;

import types.CanonicalField;

/**
 * Generates the set of extensions for each field in the object.
 * The extension is the set of (src,tgt) such that 'src field tgt'
 *
 */
public class FieldExtensions implements CanonicalObjectRepresentation {
	
	// amount of pairs defining all binary relations of fields (i.e. sum of the sizes of the extensions of all fields)
	protected int size = 0;
	
	/**
	 * The extension for every field in the concrete object. This map includes
	 * the mapping of every field to its corresponding set of (src,tgt) of the extension, interpreted as 'src field tgt'
	 */
	protected Map<String, FieldExtension> extensions = new LinkedHashMap<String, FieldExtension>();
	
	/**
	 * 
	 * @return the names of all fields having a field representation
	 */
	public Set<String> getFields() {
		return extensions.keySet();
	}

	/**
	 * @return the concrete extensions of this field, if it exists
	 */
	public FieldExtension getExtensionForField(String f) {
		return extensions.get(f);
	}

	/**
	 * Add the pair (objectReached,objectReached.field) to the extension of field.
	 */
	@Override
	public boolean add(CanonicalObject currCanObj, CanonicalField canField,
			CanonicalObject canFieldValue) {
		String fieldStr = canField.toString();
		String objStr = currCanObj.toString();
		String valueStr = canFieldValue.toString();
		
			return addPairToField(fieldStr, objStr, valueStr);
	}

	@Override
	public boolean addAll(CanonicalObjectRepresentation other) {
		// Requires the exact same class; a subclass instance is rejected even though the cast
		// would succeed.
		if (other.getClass() != this.getClass())
		    throw new IllegalArgumentException("Invoking addAll on different subclasses of ObjectRepresentation");
		return this.addAll((FieldExtensions) other);
	}
	

	/**
	 * Add the pair p=(src,tgt) to the extension defining the binary relation of field
	 * and return true if it was not already there. Otherwise return false
	 * 
	 * @param field
	 *            name of the field
	 * @param src
	 *            source value
	 * @param tgt
	 *            target value
	 */
	public boolean addPairToField(String field, String src, String tgt) {
		FieldExtension fe = getOrCreateField(field);
		if (fe==null)
			return false;
    	// The total grows only on a new pair, so it stays equal to the sum of the per-field sizes.
    	boolean added = fe.addPair(src, tgt);
    	if (added)
    		size ++;
        return added;
	}
	
	public boolean pairBelongsToField(String field, String src, String tgt) {
        FieldExtension fe = extensions.get(field);
        if (fe==null)
          return false;
        return fe.containsPair(src,tgt);
    }
	
	@Override
	public String toString() {
		String result = "";
		for (String fname : extensions.keySet()) {
			// One line per field in insertion order; toSortedString gives text that does not
			// depend on that order.
			result += fname + "=" + extensions.get(fname).toString() + '\n';
		}
		return result;
	}


	// sort field names and their extensions
	public String toSortedString(){
		List<String> l = new LinkedList<String>(extensions.keySet());
		Collections.sort(l);
		StringBuilder result = new StringBuilder();
		for (String fname : l) {
			result.append(fname).append(" = ").append(extensions.get(fname).toSortedString()).append('\n');
		}
		return result.toString();
	}

	public void toFile(String filename) throws IOException {
		// FileWriter replaces any existing file and uses the platform default charset; the writer
		// is closed even if writing fails.
		try (Writer writer = new BufferedWriter(new FileWriter(filename))){
			writer.write(this.toString());
		}
	}

	@Override
	public int size() {
		return size;
	}

	@Override
	public Set<String> toStringSet() {
		// This representation has no flat string form; callers needing one must use another
		// representation.
		throw new UnsupportedOperationException();
	}

	/**
	 * Counts fields, not pairs: a field with an empty extension makes this non-empty.
	 */
	public boolean isEmpty() {
		return extensions.isEmpty();
	}

	/**
	 * Creates and keeps an empty extension if none exists; that empty entry counts for isEmpty and
	 * equals.
	 */
	public FieldExtension getOrCreateField(String field) {
		FieldExtension currExt = extensions.get(field);
		if (currExt==null){
			currExt = new FieldExtension();
			extensions.put(field, currExt);
		}
		return currExt;
	}

	public boolean addAll(FieldExtensions other) {
		boolean res = false;
        for (String field : other.extensions.keySet()){
        	// Merging creates an entry here for every field present in other, even one whose
        	// extension holds no pairs.
        	FieldExtension currExt = getOrCreateField(field);
        	if (currExt==null)
        		continue;
        	
        	// Remove the field's old count and add back its new one, so the total gains only the
        	// new pairs: total 10 with field at 3 gives 7, and if the merge brings the field to 4
        	// the total becomes 11.
        	size-=currExt.size();
        	if (currExt.addAll(other.extensions.get(field)))
        		res=true;
        	size+=currExt.size();
        }
        return res;
	}

	public boolean containsAll(FieldExtensions other) {
		// A total pair count above this one rules out containment before any field is scanned.
		if (other.size > this.size)
			return false;
        for (String field : other.extensions.keySet()){
        	// A field missing here fails the check even when other's extension for that field
        	// holds no pairs.
        	if (extensions.get(field)==null || !extensions.get(field).containsAll(other.extensions.get(field)))
        		return false;
        }
        return true;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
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
		if (!(obj instanceof FieldExtensions))
			return false;
		FieldExtensions other = (FieldExtensions) obj;
		if (extensions == null) {
			if (other.extensions != null)
				return false;
		} else if (!extensions.equals(other.extensions))
			return false;
		return true;
	}

	/**
	 * Returns null both when the field is unknown and when the object has no values for it.
	 */
	public Set<String> getValuesFor(String field, String object) {
		FieldExtension ext = extensions.get(field);
		if (ext==null)
			return null;
		return ext.getValues(object);
	}
}
