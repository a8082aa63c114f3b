/*
 * getCanonicalClass builds class descriptions on demand. Primitives, arrays, Class and null get
 * their own kinds; any other class gets a reference class linked both ways to its superclass and
 * interfaces. Ids come from the number of classes made so far. Field lists are filled afterwards
 * by the outermost call, so a class whose fields mention classes not yet made still copies
 * complete ancestors. getCanonicalObject wraps objects by identity and gives each non-null,
 * non-primitive one an index within its class; clearObjects resets these between traversals.
 */
package traversal;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import objects.CanonicalArrayObject;
import objects.CanonicalJavaLangClassObject;
import objects.CanonicalNullObject;
import objects.CanonicalObject;
import objects.CanonicalPrimitiveObject;
import objects.CanonicalReferenceObject;

import types.CanonicalArrayClass;
import types.CanonicalClass;
import types.CanonicalJavaLangClass;
import types.CanonicalNullClass;
import types.CanonicalPrimitiveClass;
import types.CanonicalReferenceClass;
import types.CanonicalReferenceField;

import utils.Types;

/**
 * Makes and holds the canonical classes and objects. Classes are kept for the heap's whole life,
 * so their ids stay stable; objects are kept until clearObjects.
 */
public class CanonicalHeap {

	/** Canonical classes by class, the null key standing for the class of null */
	private Map<Class<?>, CanonicalClass> classes = new HashMap<Class<?>, CanonicalClass>();

	/** Reference classes made but still without fields, in the order made */
	private List<Class<?>> classesWithoutFields = new ArrayList<Class<?>>();
	/**
	 * True while any getCanonicalClass call is in progress; nested calls see it and leave adding
	 * fields to the outermost one.
	 */
	private boolean makingClasses = false;

	/** Canonical objects by identity of the object they wrap */
	private Map<Object, CanonicalObject> objects = new IdentityHashMap<Object, CanonicalObject>();

	/** The next index of each canonical class */
	private Map<CanonicalClass, Integer> nextIndex = new HashMap<CanonicalClass, Integer>();

	/**
	 * Returns the canonical class of cls (null for the class of null), making it the first time
	 * with the next id.
	 */
	public CanonicalClass getCanonicalClass(Class<?> cls) {
		// HashMap accepts the null key, so the class of null is cached like any other.
		CanonicalClass res = classes.get(cls);
		if (res != null)
			return res;
		// Only the outermost call adds fields, once every class it needs is made, so that a
		// superclass has all its fields before a subclass copies them.
		boolean outermost = !makingClasses;
		makingClasses = true;
		if (cls == null)
			res = new CanonicalNullClass(classes.size());
		else if (Types.isPrimitive(cls))
			res = new CanonicalPrimitiveClass(classes.size(), cls);
		else if (cls.isArray()) {
			// For String[] the component String has the primitive kind here.
			CanonicalClass elemType = getCanonicalClass(cls.getComponentType());
			res = new CanonicalArrayClass(classes.size(), cls, elemType);
		} else if (cls == Class.class)
			res = new CanonicalJavaLangClass(classes.size(), cls);
		else
			res = makeReferenceClass(cls);
		// Stored before any fields are added, so a field of this class's own type, or one pointing
		// back from another class, finds it instead of making it again.
		classes.put(cls, res);
		if (outermost) {
			// Adding fields may make more classes, which join the end of the list.
			for (int i = 0; i < classesWithoutFields.size(); i++)
				addFields(classesWithoutFields.get(i));
			// Cleared only after the loop, because the loop reads by index while the list grows.
			classesWithoutFields.clear();
			// Reset so that the next top-level call is again the outermost.
			makingClasses = false;
		}
		return res;
	}

	private CanonicalClass makeReferenceClass(Class<?> cls) {
		// Ancestors are made before this class, so they take smaller ids and come earlier in
		// classesWithoutFields.
		List<CanonicalClass> ancestors = new ArrayList<CanonicalClass>();
		if (cls.getSuperclass() != null)
			ancestors.add(getCanonicalClass(cls.getSuperclass()));
		for (Class<?> itf : cls.getInterfaces())
			ancestors.add(getCanonicalClass(itf));
		CanonicalClass res = new CanonicalReferenceClass(classes.size(), cls);
		// Each link is recorded on both sides: the class knows its ancestors, and each ancestor
		// knows its descendants.
		for (CanonicalClass ancestor : ancestors) {
			res.addAncestor(ancestor);
			ancestor.addDescendant(res);
		}
		classesWithoutFields.add(cls);
		return res;
	}

	/**
	 * The superclass's fields first, then the class's own non-static fields in declaration order.
	 * Interfaces have no instance fields, so copying every ancestor's fields copies the superclass's.
	 */
	private void addFields(Class<?> cls) {
		CanonicalClass canClass = classes.get(cls);
		// Copies the ancestors' field objects themselves, so an inherited field keeps its
		// declaring class; Square's inherited parent prints under Shape, ahead of Square's own
		// side.
		for (CanonicalClass ancestor : canClass.getAncestors())
			canClass.getFields().addAll(ancestor.getFields());
		// Numbers only this class's own non-static fields from 0; inherited fields keep the ids
		// given in their declaring class.
		int id = 0;
		for (Field field : cls.getDeclaredFields())
			if (!Modifier.isStatic(field.getModifiers()))
				canClass.addField(new CanonicalReferenceField(id++, field, canClass, getCanonicalClass(field.getType())));
	}

	/**
	 * Returns the canonical object of obj, making it the first time. Each distinct object, by
	 * identity, gets the next index of its canonical class, from 0.
	 */
	public CanonicalObject getCanonicalObject(Object obj) {
		// IdentityHashMap, so two equal but distinct objects, such as two lists 1, 2, get separate
		// entries; it accepts null, so the null wrapper is cached too.
		CanonicalObject res = objects.get(obj);
		if (res != null)
			return res;
		// The class comes first, since its kind decides which wrapper is made.
		CanonicalClass canClass = getCanonicalClass(obj == null ? null : obj.getClass());
		if (obj == null)
			res = new CanonicalNullObject(obj, canClass);
		else if (canClass instanceof CanonicalPrimitiveClass)
			res = new CanonicalPrimitiveObject(obj, canClass);
		else if (canClass instanceof CanonicalJavaLangClass)
			res = new CanonicalJavaLangClassObject(obj, canClass, takeIndex(canClass));
		else if (canClass instanceof CanonicalArrayClass)
			res = new CanonicalArrayObject(obj, canClass, takeIndex(canClass));
		else
			res = new CanonicalReferenceObject(obj, canClass, takeIndex(canClass));
		objects.put(obj, res);
		return res;
	}

	private int takeIndex(CanonicalClass canClass) {
		// The first call for a class returns 0 and stores 1; each later call returns the stored
		// value and stores the next.
		Integer index = nextIndex.get(canClass);
		if (index == null)
			index = 0;
		nextIndex.put(canClass, index + 1);
		return index;
	}

	/**
	 * Forgets the objects and their indices; the classes stay.
	 */
	void clearObjects() {
		// Called at the start of each traversal.
		objects.clear();
		nextIndex.clear();
	}
}
