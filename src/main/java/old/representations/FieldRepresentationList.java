/*
 * Gives FieldRepresentationValues a fresh LinkedList for each instance; in FieldRepresentationTest
 * the values 1, 1, 2 come out as [1, 1, 2].
 */
package old.representations;

import java.util.LinkedList;
import java.util.List;

/**
 * List form: keeps every value in the order visited, repeats included.
 */
public class FieldRepresentationList extends FieldRepresentationValues<List<String>> {

    public FieldRepresentationList(){
        super(new LinkedList<String>());
    }
}
