/*
 * Builds three two-node lists, the first two holding equal values, and runs them through one
 * canonicalizer so its store is kept from call to call. After each call it prints whether the
 * store grew, and at the end the store's size and contents.
 */
import canonicalizer.CanonicalizerConfig;
import canonicalizer.ObjectCanonicalizer;

/**
 * Canonicalizes a few small linked lists with the settings in the file named by the first
 * argument and prints, for each, whether it added anything to the store, then the store.
 */
public class CanonicalizeExample
{
	static class Node
	{
		int value;
		Node next;

		Node(int value, Node next)
		{
			this.value = value;
			this.next = next;
		}
	}

	public static void main(String[] args) throws Exception
	{
		// args[0] must name a settings file; with no argument this throws before anything is
		// printed.
		ObjectCanonicalizer canonicalizer = new ObjectCanonicalizer(CanonicalizerConfig.fromFile(args[0]));
		Node[] lists = {
			new Node(1, new Node(2, null)),
			new Node(1, new Node(2, null)),
			new Node(1, new Node(3, null)) };
		for (Node list : lists) {
			canonicalizer.canonicalize(list);
			// lastObjectIsNew answers for the latest canonicalize call only, so it is read right
			// after each one.
			System.out.println(canonicalizer.lastObjectIsNew() ? "new" : "not new");
		}
		System.out.println(canonicalizer.storageSize());
		System.out.print(canonicalizer.storageToString());
	}
}
