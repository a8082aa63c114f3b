/*
 * A plain holder whose field is set by the constructor and only read here, so any later change to
 * the root is made by setting the field from outside, as CanonicalField.setValue does in
 * MutationOpTest.
 */
package canonicalizer;

/**
 * Holds the object under test in its one field, so that a mutation of that field replaces the
 * root. MutationOp.mutatedRoot recognizes it by this class's name.
 */
public class DummyHeapRoot
{
	private Object root;

	public DummyHeapRoot(Object root)
	{
		this.root = root;
	}

	public Object getRoot()
	{
		return root;
	}
}
