/*
 * List node for the tests, with public fields so any test package can build and read lists.
 */
package canonicalizer;

/**
 * A linked list node for the tests.
 */
public class Node
{
	public int value;
	public Node next;

	public Node(int value, Node next)
	{
		this.value = value;
		this.next = next;
	}

	/**
	 * A list holding the values in order.
	 */
	public static Node list(int... values)
	{
		Node res = null;
		// Builds from the last value backward, so each new node points at the one built before it;
		// with no values it returns null.
		for (int i = values.length - 1; i >= 0; i--)
			res = new Node(values[i], res);
		return res;
	}
}
