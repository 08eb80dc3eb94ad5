package app.di;

import com.midavio.android.gpstracker.MILLI_AttributeCollectionActivity;

/**
 * Injection entry point for the attribute list screen; inject is the name the screen calls.
 */
public interface AttributeCollectionInjector {
    void injectAttributeCollectionActivity(MILLI_AttributeCollectionActivity activity);

    default void inject(MILLI_AttributeCollectionActivity activity) {
        injectAttributeCollectionActivity(activity);
    }
}
