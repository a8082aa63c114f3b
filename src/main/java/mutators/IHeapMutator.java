package mutators;

import traversal.CanonicalHeap;

/**
 * Both overloads report what they changed as a MutationOp.
 */
public interface IHeapMutator
{

	/**
	 * mutate one of the objects from heap and return the performed mutation
	 */
	public MutationOp mutate(CanonicalHeap heap);

	/**
	 * mutate one of the objects from heap and return the performed mutation
	 */
	public MutationOp mutate(CanonicalHeap heap, boolean mutateValues);

}
