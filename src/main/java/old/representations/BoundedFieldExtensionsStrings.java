package old.representations;

/**
 * Mapping from field names to extensions of the given field. See FieldExtensions
 */
public class BoundedFieldExtensionsStrings extends FieldExtensionsStrings {

    private int maxSize;

    /**
     * Initializes a mapping from field names to bounded extensions
     * @param maxSize
     */
    public BoundedFieldExtensionsStrings(int maxSize) {
        this.maxSize = maxSize;
    }

    /**
     * Every field extension made here gets the same bound, so each field is capped on its own.
     */
    @Override
    public FieldExtension createFieldExtension() {
        return new BoundedFieldExtension(maxSize);
    }


}
