/*
 * Forwards to NotificationListRequestFactory.create and returns that factory itself.
 */
package app.di2;

import app.presenter2.TrackingApi;
import javax.inject.Provider;

/**
 * NotificationListRequestFactory under the name DaggerGroupCollectionComponent uses.
 */
public final class ProvidedValueFactory2 {
    /**
     * Private, so only the static create is reachable.
     */
    private ProvidedValueFactory2() {
    }

    public static NotificationListRequestFactory create(FenceConverterModule module,
            Provider<TrackingApi> provider) {
        return NotificationListRequestFactory.create(module, provider);
    }
}
