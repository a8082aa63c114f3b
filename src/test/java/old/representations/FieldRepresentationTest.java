/*
 * Exercises the older field representation directly, without a traversal. A helper walks a list
 * node by node through a fresh heap and reports every field. The tests then check the set, list
 * and concrete forms, comparing a field that one side never recorded, and printing a class that
 * has no canonical name.
 */
package old.representations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import canonicalizer.Node;

import objects.CanonicalObject;

import traversal.CanonicalHeap;

import types.CanonicalField;

import utils.ExtensionsType;

public class FieldRepresentationTest
{
	/**
	 * Feeds rep every field of the nodes of list, as the heap names them.
	 */
	private FieldRepresentation feed(FieldRepresentation rep, Node list)
	{
		CanonicalHeap heap = new CanonicalHeap();
		CanonicalObject curr = heap.getCanonicalObject(list);
		// Stops when the current canonical object wraps null, which is the end of the list.
		while (curr.getObject() != null) {
			CanonicalObject next = null;
			for (CanonicalField field : curr.getFields(Integer.MAX_VALUE, false, false)) {
				CanonicalObject value = heap.getCanonicalObject(field.getValue(curr));
				rep.notifyVisitedField(curr, field, value);
				// next is the last field reported for each node, so after the loop this holds the
				// following node or the null wrapper.
				next = value;
			}
			curr = next;
		}
		return rep;
	}

	@Test
	public void fieldsAreKeptAsSetListOrConcrete()
	{
		FieldRepresentation rep = new FieldRepresentation();
		// value kept as a list keeps the repeated 1; next kept as concrete maps each owner to its
		// values.
		rep.setAbstractionFuction("value:list,next:concrete");
		feed(rep, Node.list(1, 1, 2));
		assertEquals("[1, 1, 2]", rep.getExtensions().getExtensionForField("value").getExtension().toString());
		assertEquals("{canonicalizer.Node:0=[canonicalizer.Node:1], canonicalizer.Node:1=[canonicalizer.Node:2], canonicalizer.Node:2=[null]}",
			rep.getExtensions().getExtensionForField("next").toString());

		FieldRepresentation set = new FieldRepresentation();
		// With no setting per field, every field takes the SET form: value loses the repeat, and
		// next lists each target once.
		set.setRepresentation(ExtensionsType.SET);
		feed(set, Node.list(1, 1, 2));
		assertEquals("value=[1, 2]next=[canonicalizer.Node:1, canonicalizer.Node:2, null]", set.toString());
	}

	@Test
	public void fieldsNeverRecordedCompareWithoutFailing()
	{
		FieldRepresentation recorded = new FieldRepresentation();
		recorded.setAbstractionFuction("value:set");
		feed(recorded, Node.list(1));
		FieldRepresentation empty = new FieldRepresentation();
		// A field recorded on one side only compares unequal, while next compares equal here
		// without failing.
		assertFalse(empty.equalsForField(recorded, "value"));
		assertTrue(empty.equalsForField(recorded, "next"));
	}

	@Test
	public void classesWithoutCanonicalNamePrint()
	{
		FieldExtensionsByType byType = new FieldExtensionsByType();
		// An anonymous class has no canonical name, so it prints as null.
		byType.notifyStartCanonicalization(new Object() { });
		byType.notifyStartCanonicalization(Node.list(1));
		assertEquals("Class: null ->\nClass: canonicalizer.Node ->\n", byType.toString());
	}
}
