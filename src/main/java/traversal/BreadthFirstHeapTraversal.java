/*
 * Each traversal clears the heap's objects, so object indices restart from 0 for every root while
 * class ids carry over. The root enters the queue at depth 0. Each object taken from the queue
 * gives its field list; each field value becomes a canonical object, is filtered by class, and is
 * reported to the listener. A non-null reference value seen for the first time is counted against
 * max.objects and is queued only within max.bf.depth. The listener hears of the start and of the
 * end, the end carrying whether the traversal succeeded.
 */
package traversal;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import canonicalizer.CanonicalizerConfig;

import log.Log;

import objects.CanonicalNullObject;
import objects.CanonicalObject;
import objects.CanonicalReferenceObject;

import representations.RepresentationCreatorListener;

import traversal.filters.DontIgnoreClasses;
import traversal.filters.DontIgnoreFields;
import traversal.filters.IgnoreClassesRegex;
import traversal.filters.IgnoreClassesStrategy;
import traversal.filters.IgnoreFieldsRegex;
import traversal.filters.IgnoreFieldsStrategy;

import types.CanonicalField;

/**
 * Walks the objects reachable from a root breadth-first, within the configured bounds and
 * filters, and reports each field value to a listener.
 */
public class BreadthFirstHeapTraversal {

	private CanonicalizerConfig config;
	private CanonicalHeap heap = new CanonicalHeap();
	private IgnoreClassesStrategy ignoreClasses;
	private IgnoreFieldsStrategy dontTraverseFields;

	public BreadthFirstHeapTraversal(CanonicalizerConfig config) {
		this.config = config;
		// Starts with the filters that pass everything and replaces each only when its regex is
		// set, so neither filter is ever null.
		this.ignoreClasses = new DontIgnoreClasses();
		if (config.getIgnoreClassesRegex() != null)
			this.ignoreClasses = new IgnoreClassesRegex(config.getIgnoreClassesRegex());
		this.dontTraverseFields = new DontIgnoreFields();
		if (config.getDontTraverseFieldsRegex() != null)
			this.dontTraverseFields = new IgnoreFieldsRegex(config.getDontTraverseFieldsRegex());
	}

	public CanonicalHeap getHeap() {
		return heap;
	}

	/**
	 * Returns false, and the listener is told so, when the root's class is omitted or, with
	 * fail.on.exceeding.bounds, when a bound is exceeded.
	 */
	public boolean traverseObject(Object root, RepresentationCreatorListener<?> listener) {
		// The start is always sent, even when the traversal then fails at once.
		listener.notifyStartCanonicalization(root);
		String failure = traverse(root, listener);
		if (failure != null)
			Log.log("Traversal of " + root + " failed: " + failure);
		listener.notifyEndCanonicalization(failure == null);
		return failure == null;
	}

	/**
	 * Returns why the traversal failed, or null when it succeeded.
	 */
	private String traverse(Object root, RepresentationCreatorListener<?> listener) {
		// Without this, an object met again under a later root would keep the index it got before.
		heap.clearObjects();
		CanonicalObject canRoot = heap.getCanonicalObject(root);
		// An omitted root class fails the whole traversal, while omitted field values are only
		// skipped.
		if (ignoreClasses.ignoreClass(canRoot.getCanonicalClass()))
			return "the class of the root is omitted";

		// The depth of every object reached that counts for max.objects
		Map<CanonicalObject, Integer> depths = new HashMap<CanonicalObject, Integer>();
		LinkedList<CanonicalObject> queue = new LinkedList<CanonicalObject>();
		depths.put(canRoot, 0);
		queue.add(canRoot);
		while (!queue.isEmpty()) {
			CanonicalObject curr = queue.removeFirst();
			int depth = depths.get(curr);
			// Skips an object's fields when they would lie one step beyond the limit, and never
			// fails the traversal, even with fail.on.exceeding.bounds; with distance 1 only the
			// root's fields are read.
			if (config.getMaxFieldDistance() != null && depth + 1 > config.getMaxFieldDistance())
				continue;
			List<CanonicalField> fields = curr.getFields(config.getMaxArrayValues(), config.saveArrayNullValues(), config.failOnExceedingBounds());
			// A null list means an array was longer than max.array.objects with failing asked for;
			// without failing the list comes back cut to the bound.
			if (fields == null)
				return "max.array.objects exceeded by " + curr;
			for (CanonicalField field : fields) {
				if (dontTraverseFields.ignoreField(field))
					continue;
				// Primitive and null values become canonical objects too, so the class filter and
				// the listener see every field, not only references.
				CanonicalObject value = heap.getCanonicalObject(field.getValue(curr));
				if (ignoreClasses.ignoreClass(value.getCanonicalClass()))
					continue;
				// Only the first sighting of a non-null reference object is counted; primitives,
				// nulls and objects already in depths go straight to the listener.
				if (value instanceof CanonicalReferenceObject && !(value instanceof CanonicalNullObject) && !depths.containsKey(value)) {
					// depths already holds the root, so max.objects=2 admits only one more node;
					// for the list 1, 2, 3 the third node is dropped, along with the next pair
					// that points to it.
					if (depths.size() >= config.getMaxObjects()) {
						if (config.failOnExceedingBounds())
							return "max.objects exceeded by " + value;
						// A field dropped here never reaches the listener.
						continue;
					}
					// Past max.bf.depth the object is still recorded and reported but not queued,
					// so its fields are never read; with depth 1 the third node of 1, 2, 3 shows
					// as Node:1's next but adds no values.
					if (depth + 1 > config.getMaxBFDepth()) {
						if (config.failOnExceedingBounds())
							return "max.bf.depth exceeded by " + value;
					} else
						queue.add(value);
					// Recorded even when not queued, so the object counts toward max.objects and
					// is not checked again.
					depths.put(value, depth + 1);
				}
				// Reached for every field that was not filtered or dropped above, including fields
				// pointing at objects already seen.
				listener.notifyVisitedFieldValue(curr, field, value);
			}
		}
		return null;
	}
}
