/*
 * Stores a binary relation between strings as a map from each domain element to an
 * insertion-ordered set of its images, with a running pair count. Within this class only addPair
 * grows the map and the count, and addAll builds on it, so size equals the sum of all image set
 * sizes. That holds as long as callers do not change the sets returned by getImage or getValues.
 * containsAll relies on that count for its early exit.
 */
package representations;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FieldExtension {
	// Represents the elements of a binary relation from domain elements to values
	protected Map<String,Set<String>> extension = new LinkedHashMap<String,Set<String>>();
	
	// amount of pairs defining the binary relation (also = sum of the cardinalities of the sets of values of each key)
	protected int size; 
	
	public Set<String> getDomain(){
		return extension.keySet();
	}

	public Set<String> getImage(String str) {
		return extension.get(str);
	}
	
	public boolean addPair(String dom, String img) {
		Set<String> s = extension.get(dom);
		if (s==null) {
			s= new LinkedHashSet<String>();
			extension.put(dom, s);
		}
		// Only a new image raises size: adding (a,x) twice leaves size at 1.
		boolean added = s.add(img);
		if (added)
			size++;
		return added;
	}
	
	public boolean containsPair(String dom, String img) {
		Set<String> s = extension.get(dom);
		if (s == null)
			return false;
		return s.contains(img);
	}
	
	@Override 
	public String toString(){
		return extension.toString(); 
	}
	
	// sort domain elements and their images
	public String toSortedString(){
		List<String> l = new LinkedList<String>(extension.keySet());
		Collections.sort(l);
		StringBuilder result = new StringBuilder();
		for (String fname : l) {
			List<String> l2 = new LinkedList<String>(extension.get(fname));
			Collections.sort(l2);
			result.append(fname).append("->").append(l2.toString()).append(" , ");
		}
		return result.toString();
	}

	public boolean containsAll(FieldExtension other) {
		// A relation with more pairs cannot be a subset, so this skips the pair-by-pair check.
		if (other.size()>size())
			return false;
		for (String dom : other.getDomain())
			for (String img : other.getImage(dom))
				if(!this.containsPair(dom, img))
					return false;
		return true;
	}


	public int size() {
		return size;
	}

	public boolean addAll(FieldExtension other) {
		// Becomes true if at least one pair of other was new here; other itself is not changed.
		boolean res=false;
		for (String dom : other.getDomain()){
			for (String img : other.getImage(dom))
				if(this.addPair(dom, img))
					res = true;
		}
		return res;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((extension == null) ? 0 : extension.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (!(obj instanceof FieldExtension))
			return false;
		FieldExtension other = (FieldExtension) obj;
		// Only the map is compared; size is not, since it follows from the map.
		if (!extension.equals(other.extension))
			return false;
		return true;
	}

	/**
	 * Same lookup as getImage: null when the object is not in the domain.
	 */
	public Set<String> getValues(String object) {
		return extension.get(object);
	}
}
