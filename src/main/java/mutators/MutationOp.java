/*
 * Records one heap mutation as the object changed, the field written and the object assigned to
 * it. Any part may be null, which isSuccessful and toString account for.
 */
package mutators;

import objects.CanonicalObject;

import types.CanonicalField;

public class MutationOp
{
	private CanonicalObject obj;
	private CanonicalField fld;
	private CanonicalObject tgt;

	public CanonicalObject getMutatedObject()
	{
		return obj;
	}

	public CanonicalField getMutatedField()
	{
		return fld;
	}

	public CanonicalObject getMutationTarget()
	{
		return tgt;
	}

	public MutationOp(CanonicalObject obj, CanonicalField fld, CanonicalObject tgt)
	{
		this.obj = obj;
		this.fld = fld;
		this.tgt = tgt;
	}

	@Override
	public String toString()
	{
		return
			(obj == null ? "NoObj" : obj.toString()) + '.' +
			(fld == null ? "NoFld" : fld.getName()) + " = " +
			(tgt == null ? "NoVal" : tgt.toString());
	}

	public boolean mutatedRoot()
	{
		// True when the mutated object's class name is exactly canonicalizer.DummyHeapRoot.
		if (obj.getCanonicalClass().getName().equals("canonicalizer.DummyHeapRoot"))
			return true;
		return false;
	}

	public boolean isSuccessful()
	{
		return obj != null && fld != null && tgt != null;
	}
}
