/*
 * Gives FieldRepresentationValues a fresh LinkedHashSet for each instance; feeding 1, 1, 2 leaves
 * [1, 2], in first-seen order.
 */
package old.representations;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Set form: keeps the values seen, in insertion order and without repeats.
 */
public class FieldRepresentationSet extends FieldRepresentationValues<Set<String>> {

    public FieldRepresentationSet(){
        super(new LinkedHashSet<String>());
    }
}
