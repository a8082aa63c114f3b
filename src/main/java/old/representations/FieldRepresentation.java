/*
 * Records field values into a FieldValueRepresentation keyed by the field's simple name, choosing
 * an extension type on each visit. The type is the single one set by setRepresentation when
 * present, and otherwise the per-field type parsed by setAbstractionFuction. Unlike
 * FieldExtensions, this class overrides notifyVisitedField directly, and it stores each pair as
 * (value, object). Equality depends only on the stored extensions, not on the type settings.
 */
package old.representations;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import objects.CanonicalObject;

import types.CanonicalField;

import utils.ExtensionsType;

public class FieldRepresentation extends ObjectRepresentation {
    protected FieldValueRepresentation extensions;
    protected Map<String, ExtensionsType> typeFieldExtension;
    /**
     * When non-null, this type overrides the per-field map for every field.
     */
    protected ExtensionsType representation;

    public FieldRepresentation() {
        typeFieldExtension = new HashMap<String, ExtensionsType>();
        representation = null;
        extensions = createFieldExtensions();
    }
    public void setRepresentation(ExtensionsType b){
        representation = b;
    }
    public FieldValueRepresentation createFieldExtensions() {
        return new FieldValueRepresentation();
    }

    public FieldValueRepresentation getExtensions() {
        return extensions;
    }


    public  Map<String,ExtensionsType> getAbstractionFuction(){
        return typeFieldExtension;
    }


    @Override
    public void notifyVisitedField(CanonicalObject currCanObj, CanonicalField canField, CanonicalObject canFieldValue) {
        String fieldStr = canField.toString();
        // Keeps the text after the last dot, so pkg.Node.next becomes next; a name without a dot
        // is unchanged because lastIndexOf returns -1.
        fieldStr = fieldStr.substring(fieldStr.lastIndexOf(".") + 1);

        // An ignored field is dropped only when no overall representation is set; with one set,
        // ignored fields are still recorded.
        if(ignoredField(fieldStr)){
            if(representation == null)
                return;
        }
        if(representation == null)
            extensions.setType(typeFieldExtension.get(fieldStr));
        else
            extensions.setType(representation);
        String valueStr = canFieldValue.toString();
        String objStr = currCanObj.toString();
        // The value comes before the object here, the reverse of the order FieldExtensions uses.
        extensions.addPairToField(fieldStr, valueStr, objStr);
    }


    public boolean equalsForField(FieldRepresentation o,String field){
        // Objects.equals makes two instances equal for a field that is absent from both.
        return Objects.equals(this.getExtensions().getExtensionForField(field), o.getExtensions().getExtensionForField(field));

    }
    public void setAbstractionFuction(String abstractionString) {
        // The expected format is field:type pairs separated by commas, with type set, list or
        // concrete. For example, next:set,size:concrete maps next to SET and size to CONCRETE.
        String[] typeForField = abstractionString.split(",");

        ExtensionsType extensionType = null;
        for (String s : typeForField) {
            String[] field = s.split(":");
            // An entry without a colon throws. Parts after a second colon are ignored.
            if (field.length < 2)
                throw new IllegalArgumentException("Null format abstaction function. Use = field:type ");
            switch (field[1]) {
                case "set":
                    extensionType = ExtensionsType.SET;
                    break;
                case "list":
                    extensionType = ExtensionsType.LIST;
                    break;
                case "concrete":
                    extensionType = ExtensionsType.CONCRETE;
                    break;
                default:
                    throw new IllegalArgumentException("Illegal type of Extensions with " + field[0] + " and " + field[1]);
            }
            // A repeated field, in this call or a later one, overwrites the earlier type; earlier
            // entries otherwise accumulate.
            typeFieldExtension.put(field[0], extensionType);

        }
    }

    @Override
    public String toString() {
        return extensions.toString();
    }


    @Override
    public boolean addAll(ObjectRepresentation other) {
        return false;
    }


    @Override
    public int size() {
        return -1;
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
        if (getClass() != obj.getClass())
            return false;
        FieldRepresentation other = (FieldRepresentation) obj;
        if (extensions == null) {
            if (other.extensions != null)
                return false;
        } else if (!extensions.equals(other.extensions))
            return false;
        return true;
    }

    @Override
    protected void notifyExistingVisitedField(CanonicalObject currCanObj, CanonicalField canField, CanonicalObject canFieldValue) {


    }

    @Override
    public void notifyStartCanonicalization(Object obj) {

    }

    @Override
    public void notifyEndCanonicalization() {

    }


}
