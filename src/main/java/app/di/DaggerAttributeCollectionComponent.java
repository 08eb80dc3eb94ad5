package app.di;

/**
 * AttributeCollectionComponent under the name the attribute list screen builds it by.
 */
public final class DaggerAttributeCollectionComponent {
    private DaggerAttributeCollectionComponent() {
    }

    public static AttributeCollectionComponent.Builder builder() {
        return AttributeCollectionComponent.builder();
    }
}
