/*
 * Drives ObjectCanonicalizer end to end from properties text written to a temporary file. It
 * checks store growth for each storage type, how the bounds cut or fail a traversal, the class and
 * field filters, where inherited fields print, and the logging of failures. In the printed
 * representations each field lists every owner's values, with objects named by class and by their
 * index within the root.
 */
package canonicalizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ObjectCanonicalizerTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * One reference field and one array field, so the tests can see null values and array
	 * elements.
	 */
	static class Holder
	{
		Node node;
		String[] items;
	}

	static class Shape
	{
		Square parent;
	}

	/**
	 * Inherits parent, which therefore prints under Shape, before Square's own side.
	 */
	static class Square extends Shape
	{
		int side;
	}

	private CanonicalizerConfig config(String properties) throws IOException
	{
		// A new file for each call, removed by the rule after the test.
		File file = folder.newFile();
		Files.writeString(file.toPath(), properties);
		return CanonicalizerConfig.fromFile(file.getPath());
	}

	/**
	 * The representation of root, with this class's name left out of class names, or null when
	 * canonicalization failed.
	 */
	private String canonicalize(String properties, Object root) throws IOException
	{
		ObjectCanonicalizer canonicalizer = new ObjectCanonicalizer(config(properties));
		canonicalizer.canonicalize(root);
		if (!canonicalizer.objectRepresentationOk())
			return null;
		return canonicalizer.getObjectRepresentation().toString().replace("canonicalizer.ObjectCanonicalizerTest$", "");
	}

	@Test
	public void fieldExtensionsStoreTellsNewPairs() throws IOException
	{
		// [1, 2] yields four pairs: value 1 and 2, and next Node:1 and null.
		ObjectCanonicalizer canonicalizer = new ObjectCanonicalizer(config("storage.type=FIELDEXT"));
		canonicalizer.canonicalize(Node.list(1, 2));
		assertTrue(canonicalizer.lastObjectIsNew());
		assertEquals("canonicalizer.Node.value={canonicalizer.Node:0=[1], canonicalizer.Node:1=[2]}\n" +
			"canonicalizer.Node.next={canonicalizer.Node:0=[canonicalizer.Node:1], canonicalizer.Node:1=[null]}\n",
			canonicalizer.storageToString());
		assertEquals(4, canonicalizer.storageSize());

		// Indices restart for each root, so an equal list names the same pairs and adds nothing.
		canonicalizer.canonicalize(Node.list(1, 2));
		assertFalse(canonicalizer.lastObjectIsNew());
		// [1, 3] adds only Node:1's value 3, making 5.
		canonicalizer.canonicalize(Node.list(1, 3));
		assertTrue(canonicalizer.lastObjectIsNew());
		assertEquals(5, canonicalizer.storageSize());
	}

	@Test
	public void eachStorageTypeTellsWhatIsNew() throws IOException
	{
		// [1] adds no pair to those of [1, 2] and [3], but is a new object and has a new tuple pair
		Object[] roots = { Node.list(1, 2), Node.list(1, 2), Node.list(3), Node.list(1) };
		// Each row of isNew follows types, and sizes gives each store's size after all four roots.
		String[] types = { "FIELDEXT", "FIELDPAIRS", "OBJECTS", "NONE" };
		boolean[][] isNew = {
			{ true, false, true, false },
			{ true, false, true, true },
			{ true, false, true, true },
			{ false, false, false, false } };
		// FIELDEXT ends at 6: four pairs from [1, 2], then Node:0's value 3 and next null from
		// [3]. OBJECTS keeps 3 distinct representations, since the repeated [1, 2] is not counted
		// again.
		int[] sizes = { 6, 14, 3, 0 };
		for (int t = 0; t < types.length; t++) {
			ObjectCanonicalizer canonicalizer = new ObjectCanonicalizer(config("storage.type=" + types[t]));
			for (int r = 0; r < roots.length; r++) {
				canonicalizer.canonicalize(roots[r]);
				assertEquals(types[t] + " " + r, isNew[t][r], canonicalizer.lastObjectIsNew());
			}
			assertEquals(types[t], sizes[t], canonicalizer.storageSize());
		}
		assertEquals("", new ObjectCanonicalizer(config("")).storageToString());
	}

	@Test
	public void badSettingsFail() throws IOException
	{
		// Both a non-number and a storage type in the wrong case must be refused when the
		// configuration is read.
		for (String properties : new String[] { "max.objects=many", "storage.type=fieldext" }) {
			try {
				config(properties);
				fail(properties);
			} catch (IllegalArgumentException e) {
				// NumberFormatException is one too
			}
		}
	}

	@Test
	public void boundsCutTheTraversalOrFailIt() throws IOException
	{
		Node list = Node.list(1, 2, 3);
		// max.objects=2 admits two nodes; the third is dropped, and so is Node:1's next.
		assertEquals("canonicalizer.Node.value={canonicalizer.Node:0=[1], canonicalizer.Node:1=[2]}\n" +
			"canonicalizer.Node.next={canonicalizer.Node:0=[canonicalizer.Node:1]}\n",
			canonicalize("max.objects=2", list));
		// max.bf.depth=1 reports the third node as Node:1's next but never reads its value.
		assertEquals("canonicalizer.Node.value={canonicalizer.Node:0=[1], canonicalizer.Node:1=[2]}\n" +
			"canonicalizer.Node.next={canonicalizer.Node:0=[canonicalizer.Node:1], canonicalizer.Node:1=[canonicalizer.Node:2]}\n",
			canonicalize("max.bf.depth=1", list));
		// max.field.distance=1 reads only the root's fields and does not fail, even with failing
		// enabled.
		assertEquals("canonicalizer.Node.value={canonicalizer.Node:0=[1]}\n" +
			"canonicalizer.Node.next={canonicalizer.Node:0=[canonicalizer.Node:1]}\n",
			canonicalize("max.field.distance=1\nfail.on.exceeding.bounds=true", list));

		Holder holder = new Holder();
		holder.items = new String[] { "a", "b", "c" };
		// Without failing, max.array.objects=2 keeps the elements a and b, and the array prints
		// under its JVM class name.
		assertEquals("Holder.node={Holder:0=[null]}\n" +
			"Holder.items={Holder:0=[[Ljava.lang.String;:0]}\n" +
			"[Ljava.lang.String;.0={[Ljava.lang.String;:0=[a]}\n" +
			"[Ljava.lang.String;.1={[Ljava.lang.String;:0=[b]}\n",
			canonicalize("max.array.objects=2", holder));

		// The same bounds with failing enabled make the whole canonicalization fail.
		assertNull(canonicalize("max.objects=2\nfail.on.exceeding.bounds=true", list));
		assertNull(canonicalize("max.bf.depth=1\nfail.on.exceeding.bounds=true", list));
		assertNull(canonicalize("max.array.objects=2\nfail.on.exceeding.bounds=true", holder));
	}

	@Test
	public void filtersLeaveOutClassesAndFields() throws IOException
	{
		Holder holder = new Holder();
		holder.node = Node.list(1);
		// Omitting Node drops the node field that holds one, while the null items field stays.
		assertEquals("Holder.items={Holder:0=[null]}\n", canonicalize("omit.classes=Node", holder));
		// Omitting the root's own class fails instead.
		assertNull(canonicalize("omit.classes=Node", Node.list(1)));

		Node list = Node.list(1, 2);
		// dont.traverse.fields skips next completely, so only the root's value is seen.
		assertEquals("canonicalizer.Node.value={canonicalizer.Node:0=[1]}\n", canonicalize("dont.traverse.fields=next", list));
		// dont.save.fields still follows next and reaches value 2, but records no next pairs.
		assertEquals("canonicalizer.Node.value={canonicalizer.Node:0=[1], canonicalizer.Node:1=[2]}\n", canonicalize("dont.save.fields=next", list));
	}

	@Test
	public void inheritedFieldsComeFirstUnderTheirDeclaringClass() throws IOException
	{
		// Shape's field is of its subclass's type, so Square is made while Shape's fields are
		Shape shape = new Shape();
		shape.parent = new Square();
		shape.parent.side = 2;
		assertEquals("Shape.parent={Shape:0=[Square:0], Square:0=[null]}\n" +
			"Square.side={Square:0=[2]}\n", canonicalize("", shape));
	}

	@Test
	public void failedTraversalIsLogged() throws IOException
	{
		// max.objects=1 lets [1] through, since its next is null, but fails [1, 2] at the second
		// node, so exactly one line is logged, naming the root and the bound.
		CanonicalizerConfig config = config("max.objects=1\nfail.on.exceeding.bounds=true");
		File log = folder.newFile();
		config.enableLogging(log.getPath());
		ObjectCanonicalizer canonicalizer = new ObjectCanonicalizer(config);
		canonicalizer.canonicalize(Node.list(1));
		Node list = Node.list(1, 2);
		canonicalizer.canonicalize(list);

		List<String> lines = Files.readAllLines(log.toPath());
		assertEquals(1, lines.size());
		assertTrue(lines.get(0), lines.get(0).contains(list.toString()) && lines.get(0).contains("max.objects"));
	}
}
