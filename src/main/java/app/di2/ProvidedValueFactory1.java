/*
 * Forwards to NotificationListPresenterFactory.create and returns its instance unchanged.
 */
package app.di2;

import app.api.request.NotificationListRequest;
import javax.inject.Provider;

/**
 * NotificationListPresenterFactory under the name DaggerGroupCollectionComponent uses.
 */
public final class ProvidedValueFactory1 {
    /**
     * Private, so the class is reached only through create.
     */
    private ProvidedValueFactory1() {
    }

    public static NotificationListPresenterFactory create(FenceConverterModule module,
            Provider<NotificationListRequest> provider) {
        return NotificationListPresenterFactory.create(module, provider);
    }
}
