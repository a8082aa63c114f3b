/*
 * Holds the settings for heap canonicalization and mutation: traversal bounds, field and class
 * filters, the storage type, the mutation value domains and seed, and logging. Values start at
 * permissive defaults (bounds at Integer.MAX_VALUE, filters unset, storage NONE). They are changed
 * one by one through setters, or loaded together by fromFile from a properties file, where each
 * absent key leaves its default. The two mutation filters are compiled to Patterns when set, while
 * the traversal filters are kept and handed out as regex text. Logging starts only when
 * enableLogging is called, which also points the shared Log at the given file.
 */
package canonicalizer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.regex.Pattern;

import log.Log;

import mutators.MutationPrimitiveDomains;

public class CanonicalizerConfig
{
	/**
	 * Each bound starts at Integer.MAX_VALUE, the largest int; fromFile replaces it only when its
	 * key is present.
	 */
	private int maxObjects	   = Integer.MAX_VALUE;
	private int maxArrayObjs   = Integer.MAX_VALUE;
	private int maxBFDepth	   = Integer.MAX_VALUE;
	/**
	 * Boxed so that null can mean never set; setMaxFieldDistance takes an int, so once it is set
	 * it cannot go back to null.
	 */
	private Integer maxFieldDistance = null;
	private String ignoreClassesRegex = null;
	private String dontTraverseFieldsRegex = null;
	private String dontSaveFieldsRegex = null;
	private Pattern mutationIgnoreClasses = null;
	private Pattern mutationIgnoreFields = null;
	private MutationPrimitiveDomains mutDoms = null;
	/**
	 * Stays 0 unless setMutationSeed or the mutation.seed key sets it.
	 */
	private int mutSeed;
	private boolean saveArrayNull = false;
	private String logFile = null;
	private boolean failOnExceedingBounds = false;

	private ObjectCanonicalizer.StorageType storageType = ObjectCanonicalizer.StorageType.NONE;

	public void enableLogging(String logFile) throws SecurityException, IOException
	{
		this.logFile = logFile;
		Log.setLogFile(logFile);
	}

	/**
	 * Uses find, so the pattern may match any part of the field name: the pattern next ignores
	 * both next and nextNode. Returns false while no pattern is set.
	 */
	public boolean mutationIgnoreField(String name)
	{
		return mutationIgnoreFields != null && mutationIgnoreFields.matcher(name).find();
	}

	/**
	 * Unlike mutationIgnoreField this uses matches, so the whole class name must fit: the pattern
	 * List does not match java.util.List, while .*List does.
	 */
	public boolean mutationIgnoreClass(String name)
	{
		return mutationIgnoreClasses != null && mutationIgnoreClasses.matcher(name).matches();
	}

	public void setMutationIgnoreClasses(Pattern ignoreClasses)
	{
		this.mutationIgnoreClasses = ignoreClasses;
	}

	/**
	 * Compiles at once, so a malformed regex throws PatternSyntaxException here, including when
	 * fromFile reads mutation.omit.classes.
	 */
	public void setMutationIgnoreClasses(String ignoreClasses)
	{
		mutationIgnoreClasses = Pattern.compile(ignoreClasses) ;
	}

	public void setMutationIgnoreFields(Pattern ignoreFields)
	{
		mutationIgnoreFields = ignoreFields;
	}

	public void setMutationIgnoreFields(String ignoreFields)
	{
		mutationIgnoreFields = Pattern.compile(ignoreFields) ;
	}

	/**
	 * Kept as plain text and only returned by the getter; nothing in this class compiles or checks
	 * it.
	 */
	public void setIgnoreClassesRegex(String ignoreClasses)
	{
		this.ignoreClassesRegex = ignoreClasses;
	}

	public String getIgnoreClassesRegex()
	{
		return ignoreClassesRegex;
	}

	public void setDontTraverseFieldsRegex(String dontTraverseFields)
	{
		this.dontTraverseFieldsRegex = dontTraverseFields;
	}

	public String getDontTraverseFieldsRegex()
	{
		return dontTraverseFieldsRegex;
	}

	public void setDontSaveFieldsRegex(String dontSaveFields)
	{
		this.dontSaveFieldsRegex = dontSaveFields;
	}

	public String getDontSaveFieldsRegex()
	{
		return dontSaveFieldsRegex;
	}

	public ObjectCanonicalizer.StorageType getStorageType()
	{
		return storageType;
	}

	public void setStorageType(ObjectCanonicalizer.StorageType type)
	{
		this.storageType = type;
	}

	public int getMaxObjects()
	{
		return maxObjects;
	}

	public void setMaxObjects(int maxObjects)
	{
		this.maxObjects = maxObjects;
	}

	public int getMaxArrayValues()
	{
		return maxArrayObjs;
	}

	public void setMaxArrayValues(int maxArrayObjs)
	{
		this.maxArrayObjs = maxArrayObjs;
	}

	public int getMaxBFDepth()
	{
		return maxBFDepth;
	}

	public void setMaxBFDepth(int maxBFDepth)
	{
		this.maxBFDepth = maxBFDepth;
	}

	public boolean saveArrayNullValues()
	{
		return saveArrayNull;
	}

	public void setSaveArrayNullValues(boolean saveArrayNull)
	{
		this.saveArrayNull = saveArrayNull;
	}

	public boolean failOnExceedingBounds()
	{
		return failOnExceedingBounds;
	}

	public void setFailOnExceedingBounds(boolean failOnExceedingBounds)
	{
		this.failOnExceedingBounds = failOnExceedingBounds;
	}

	/**
	 * Each key is optional, and a missing one keeps the default. Numbers go through
	 * Integer.parseInt and throw NumberFormatException on bad text. storage.type must be an exact
	 * StorageType constant name such as FIELDPAIRS, or valueOf throws. Booleans come from
	 * Boolean.parseBoolean, so any text other than true, in any case, yields false.
	 */
	public static CanonicalizerConfig fromFile(String filename) throws IOException
	{
		// The stream is closed right after loading, even when loading fails, because every value is
		// read from the Properties copy.
		Properties prop = new Properties();
		try (InputStream input = new FileInputStream(filename))
		{
			prop.load(input);
		}
		CanonicalizerConfig res = new CanonicalizerConfig();

		String currprop;

		currprop = prop.getProperty("storage.type");
		if (currprop != null)
			res.setStorageType(ObjectCanonicalizer.StorageType.valueOf(currprop));

		currprop = prop.getProperty("max.objects");
		if (currprop != null)
			res.setMaxObjects(Integer.parseInt(currprop));

		// The key max.array.objects sets the bound that getMaxArrayValues returns.
		currprop = prop.getProperty("max.array.objects");
		if (currprop != null)
			res.setMaxArrayValues(Integer.parseInt(currprop));

		currprop = prop.getProperty("save.array.null");
		if (currprop != null)
			res.setSaveArrayNullValues(Boolean.parseBoolean(currprop));

		currprop = prop.getProperty("max.bf.depth");
		if (currprop != null)
			res.setMaxBFDepth(Integer.parseInt(currprop));

		currprop = prop.getProperty("max.field.distance");
		if (currprop != null)
			res.setMaxFieldDistance(Integer.parseInt(currprop));

		// The key omit.classes fills the regex that getIgnoreClassesRegex returns.
		currprop = prop.getProperty("omit.classes");
		if (currprop != null)
			res.setIgnoreClassesRegex(currprop);

		currprop = prop.getProperty("dont.traverse.fields");
		if (currprop != null)
			res.setDontTraverseFieldsRegex(currprop);

		currprop = prop.getProperty("dont.save.fields");
		if (currprop != null)
			res.setDontSaveFieldsRegex(currprop);

		currprop = prop.getProperty("fail.on.exceeding.bounds");
		if (currprop != null)
			res.setFailOnExceedingBounds(Boolean.parseBoolean(currprop));

		currprop = prop.getProperty("mutation.seed");
		if (currprop != null)
			res.setMutationSeed(Integer.parseInt(currprop));

		currprop = prop.getProperty("mutation.omit.classes");
		if (currprop != null)
			res.setMutationIgnoreClasses(currprop);

		currprop = prop.getProperty("mutation.omit.fields");
		if (currprop != null)
			res.setMutationIgnoreFields(currprop);

		// Mutation Primitive Domains may be null if the properties are not found!
		res.setMutationDomains(MutationPrimitiveDomains.fromProperties(prop));

		return res;
	}

	public MutationPrimitiveDomains getMutationDomains()
	{
		return mutDoms;
	}

	public void setMutationDomains(MutationPrimitiveDomains mutDoms)
	{
		this.mutDoms = mutDoms;
	}

	public int getMutationSeed()
	{
		return mutSeed;
	}

	public void setMutationSeed(int mutSeed)
	{
		this.mutSeed = mutSeed;
	}

	/**
	 * Returns null when neither the setter nor a max.field.distance key supplied a value.
	 */
	public Integer getMaxFieldDistance()
	{
		return this.maxFieldDistance;
	}

	public void setMaxFieldDistance(int maxFieldDistance)
	{
		this.maxFieldDistance = maxFieldDistance;
	}
}
