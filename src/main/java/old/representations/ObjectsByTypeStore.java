/*
 * Groups representations into sets keyed by the canonical class name of the object each one
 * describes.
 */
package old.representations;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import utils.Types;

public class ObjectsByTypeStore {

	private Map<String, Set<ObjectRepresentation>> store = new HashMap<>();

	public boolean add(Object o, ObjectRepresentation r) {
		assert o != null;
		Class<?> c = o.getClass();
		assert !Types.isPrimitive(c);
		// getCanonicalName returns null for anonymous and local classes, so all such objects share
		// one null key.
		String cName = c.getCanonicalName();
		Set<ObjectRepresentation> reps = store.get(cName);
		if (reps == null) {
			reps = new HashSet<>();
			store.put(cName, reps);
		}
		return reps.add(r);
	}

	public Set<ObjectRepresentation> get(String string) {
		return store.get(string);
	}
}
