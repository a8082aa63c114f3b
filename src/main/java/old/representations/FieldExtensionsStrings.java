/*
 * Maps field names to FieldExtension objects holding (object, value) pairs. Extensions are created
 * on demand through getOrCreateField and the overridable createFieldExtension factory, which the
 * bounded subclass replaces. The size field tracks the total pair count across fields.
 * addPairToField increments it only for new pairs, and addAll subtracts and re-adds the size of
 * each field it touches. containsAll and equals compare content; the string methods and toFile
 * render it.
 */
package old.representations;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Mapping from field names to extensions of the given field. See FieldExtensions
 */
public class FieldExtensionsStrings {

    /**
     * Matches the sum of the field extensions' sizes only while pairs are added through this
     * class; adding to a FieldExtension obtained from getOrCreateField or getExtensionForField
     * leaves it stale.
     */
    protected int size;
    protected Map<String, FieldExtension> extensions;

    public FieldExtensionsStrings() {
        size = 0;
        extensions = new LinkedHashMap<String, FieldExtension>();
    }

    public Set<String> getFields() {
        return extensions.keySet();
    }

    public FieldExtension getExtensionForField(String f) {
        return extensions.get(f);
    }

    public boolean addPairToField(String field, String src, String tgt) {
        FieldExtension fe = getOrCreateField(field);
        // Guards against a factory override that returns null.
        if (fe == null) {
            return false;
        }

        boolean added = fe.addPair(src, tgt);

        // A pair that is already present, or refused by a bounded extension, leaves size
        // unchanged.
        if (added) {
            size++;
        }
        return added;
    }

    /**
     * Checks whether a pair (src, tgt) belongs to the extension of field
     *
     * @param field
     * @param src
     * @param tgt
     * @return
     */
    public boolean pairBelongsToField(String field, String src, String tgt) {
        FieldExtension fe = extensions.get(field);
        if (fe == null) {
            return false;
        }

        return fe.containsPair(src, tgt);
    }

    @Override
    public String toString() {
        String result = "";
        // Uses insertion order and one line per field, for example f={Node:1=[Node:2]}.
        for (String fname : extensions.keySet()) {
            result += fname + "=" + extensions.get(fname).toString() + '\n';
        }
        return result;
    }

    public String toSortedString() {
        List<String> l = new LinkedList<>(extensions.keySet());
        // Fields are sorted by name, and each extension sorts its own objects and values, so equal
        // contents give equal text.
        Collections.sort(l);
        StringBuilder result = new StringBuilder();
        for (String fname : l) {
            result.append(fname).append(" = ").append(extensions.get(fname).toSortedString()).append('\n');
        }
        return result.toString();
    }

    /**
     * Flush the field extensions to file
     *
     * @param filename
     * @throws IOException
     */
    public void toFile(String filename) throws IOException {
        // Overwrites the file with the unsorted toString form; try-with-resources closes the
        // writer even when the write throws.
        try (Writer writer = new BufferedWriter(new FileWriter(filename))) {
            writer.write(toString());
        }

    }

    public int size() {
        return this.size;
    }

    /**
     * Checks for fields rather than pairs: a field created when its only pair was refused makes
     * this non-empty while size is 0.
     */
    public boolean isEmpty() {
        return this.extensions.isEmpty();
    }

    public FieldExtension getOrCreateField(String field) {
        FieldExtension currExt = extensions.get(field);
        if (currExt == null) {
            currExt = createFieldExtension();
            extensions.put(field, currExt);
        }
        return currExt;
    }

    public FieldExtension createFieldExtension() {
        return new FieldExtension();
    }


    /**
     * Missing fields are created even if none of the other instance's pairs end up being accepted.
     */
    public boolean addAll(FieldExtensionsStrings other) {
        boolean res = false;
        for (String field : other.extensions.keySet()) {
            FieldExtension currExt = getOrCreateField(field);
            if (currExt == null) {
                continue;
            }
            // Recomputes the count from the field's size before and after the merge. For example,
            // 3 before and 5 after adds 2 to size.
            size -= currExt.size();
            if (currExt.addAll(other.extensions.get(field))) {
                res = true;
            }
            size += currExt.size();
        }
        return res;
    }

    public boolean containsAll(FieldExtensionsStrings other) {
        // The count comparison is a quick rejection. After it, each field of the other instance
        // must exist here and contain all of its pairs, even a field with no pairs.
        if (other.size > this.size)
            return false;

        for (String field : other.extensions.keySet()) {
            if (this.extensions.get(field) == null) {
                return false;
            }
            if (this.extensions.get(field).containsAll(other.extensions.get(field)) == false) {
                return false;
            }
        }

        return true;
    }


    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((extensions == null) ? 0 : extensions.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // instanceof lets bounded and unbounded instances with the same map compare equal; size
        // and bound are not compared, which is consistent with hashCode.
        if (!(obj instanceof FieldExtensionsStrings))
            return false;
        FieldExtensionsStrings other = (FieldExtensionsStrings) obj;
        if (extensions == null) {
            if (other.extensions != null)
                return false;
        } else if (!extensions.equals(other.extensions))
            return false;
        return true;
    }

    /**
     * Returns null both when the field is unknown and when the object has no values for that
     * field.
     */
    public Set<String> getValuesFor(String field, String object) {
        FieldExtension ext = extensions.get(field);
        if (ext == null) {
            return null;
        }
        return ext.getValues(object);
    }
}
