/*
 * Runs a breadth-first heap traversal over one object at a time and passes the representation its
 * listener builds to a store, which reports whether that representation was new. The constructor
 * wires the traversal, the filter for fields not to save, and a matching listener and store, all
 * from one config. canonicalize then drives them, and the other methods report on the most recent
 * call or on the store.
 */
package canonicalizer;

import representations.CanonicalObjectRepresentation;
import representations.FieldExtensions;
import representations.RepresentationCreatorListener;
import representations.SetOfPairsRepresentation;

import stores.ManyRepresentationsStore;
import stores.NullStore;
import stores.ObjectRepresentationStore;
import stores.SingledRepresentationStore;

import traversal.BreadthFirstHeapTraversal;
import traversal.filters.DontIgnoreFields;
import traversal.filters.IgnoreFieldsRegex;
import traversal.filters.IgnoreFieldsStrategy;

public class ObjectCanonicalizer
{
	public enum StorageType { FIELDEXT, FIELDPAIRS, OBJECTS, NONE };

	private CanonicalizerConfig config;
	private BreadthFirstHeapTraversal traversal;
	private IgnoreFieldsStrategy dontSaveFields;
	private RepresentationCreatorListener<? extends CanonicalObjectRepresentation> listener;
	private boolean storageExtended;

	private ObjectRepresentationStore store;

	public ObjectCanonicalizer(CanonicalizerConfig config)
	{
		this.config = config;
		// With no dont-save regex configured, no field is filtered; with one, the regex text is
		// wrapped in a regex-based filter.
		this.dontSaveFields = new DontIgnoreFields();
		String dontSaveFieldsStr = this.config.getDontSaveFieldsRegex();
		if (dontSaveFieldsStr != null)
			this.dontSaveFields = new IgnoreFieldsRegex(dontSaveFieldsStr);
		this.traversal = new BreadthFirstHeapTraversal(config);

		// Picks a listener and store pair. FIELDEXT and FIELDPAIRS give the store the same
		// representation class their listener builds. OBJECTS and NONE both build FieldExtensions,
		// but hand them to a many-representation store or to a null store.
		switch (config.getStorageType())
		{
		case FIELDEXT:
			this.listener = new RepresentationCreatorListener<FieldExtensions>(FieldExtensions.class, dontSaveFields);
			this.store = new SingledRepresentationStore(FieldExtensions.class);
			break;
		case FIELDPAIRS:
			this.listener = new RepresentationCreatorListener<SetOfPairsRepresentation>(SetOfPairsRepresentation.class, dontSaveFields);
			this.store = new SingledRepresentationStore(SetOfPairsRepresentation.class);
			break;
		case OBJECTS:
			this.listener = new RepresentationCreatorListener<FieldExtensions>(FieldExtensions.class, dontSaveFields);
			this.store = new ManyRepresentationsStore();
			break;
		case NONE:
			this.listener = new RepresentationCreatorListener<FieldExtensions>(FieldExtensions.class, dontSaveFields);
			this.store = new NullStore();
			break;
		}


	}

	public void canonicalize(Object obj)
	{
		// Reset first, so that a failed traversal or a rejected representation reports the object
		// as not new.
		storageExtended = false;
		boolean traversalOk = traversal.traverseObject(obj, listener);
		if (traversalOk && objectRepresentationOk())
			storageExtended = store.storeObjectRepresentation(getObjectRepresentation());

		// Checked only with assertions enabled: a failed traversal is accepted when bounds are
		// strict or some classes are ignored; otherwise it raises an AssertionError naming the
		// object.
		assert config.failOnExceedingBounds() ||
			config.getIgnoreClassesRegex() != null ||
			traversalOk : String.format("Bounds are not strict and no class should be ignored, but traversal of %s failed", obj.toString());
	}

	public boolean objectRepresentationOk()
	{
		return listener.objectRepresentationOk();
	}

	public CanonicalObjectRepresentation getObjectRepresentation()
	{
		return listener.getObjectRepresentation();
	}

	public boolean lastObjectIsNew()
	{
		// Holds the result of the latest canonicalize call; false before the first call.
		return storageExtended;
	}

	public int storageSize()
	{
		return this.store.size();
	}

	public String storageToString()
	{
		return this.store.toString();
	}
}
