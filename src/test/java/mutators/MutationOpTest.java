/*
 * Traverses a DummyHeapRoot holding a two-node list, then uses the heap's canonical objects for
 * two checks. Setting the dummy's only field swaps the real root, and MutationOp.mutatedRoot is
 * true for that field but false for a node's next field.
 */
package mutators;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import canonicalizer.CanonicalizerConfig;
import canonicalizer.DummyHeapRoot;
import canonicalizer.Node;

import objects.CanonicalObject;

import representations.FieldExtensions;
import representations.RepresentationCreatorListener;

import traversal.BreadthFirstHeapTraversal;
import traversal.CanonicalHeap;

import types.CanonicalField;

public class MutationOpTest
{
	@Test
	public void mutatingTheDummyRootsFieldReplacesTheRoot()
	{
		Node list = Node.list(1, 2);
		DummyHeapRoot dummy = new DummyHeapRoot(list);
		BreadthFirstHeapTraversal traversal = new BreadthFirstHeapTraversal(new CanonicalizerConfig());
		// The traversal fills the heap, so the objects fetched below are the ones made during this
		// run.
		assertTrue(traversal.traverseObject(dummy, new RepresentationCreatorListener<FieldExtensions>(FieldExtensions.class)));

		CanonicalHeap heap = traversal.getHeap();
		CanonicalObject canDummy = heap.getCanonicalObject(dummy);
		// With Integer.MAX_VALUE as the limit and failing off, the field list is never cut.
		CanonicalField rootField = canDummy.getFields(Integer.MAX_VALUE, false, false).get(0);
		CanonicalObject second = heap.getCanonicalObject(list.next);
		rootField.setValue(canDummy, second);
		assertSame(list.next, dummy.getRoot());
		assertTrue(new MutationOp(canDummy, rootField, second).mutatedRoot());

		CanonicalObject head = heap.getCanonicalObject(list);
		// Index 1 relies on next coming after value among Node's fields.
		CanonicalField next = head.getFields(Integer.MAX_VALUE, false, false).get(1);
		assertFalse(new MutationOp(head, next, second).mutatedRoot());
	}
}
