/*
 * Lets DeviceComponent build app.di2.NotificationListRequestFactory from this package. Like the
 * presenter factory, it takes a FenceConverterModule.
 */
package app.modules;

import app.di2.FenceConverterModule;
import app.presenter2.TrackingApi;
import javax.inject.Provider;

/**
 * app.di2.NotificationListRequestFactory under the name DeviceComponent uses.
 */
public final class NotificationListRequestFactory {
    private NotificationListRequestFactory() {
    }

    public static app.di2.NotificationListRequestFactory create(FenceConverterModule module,
            Provider<TrackingApi> provider) {
        // Returns the app.di2 factory, so requests are built by its get().
        return app.di2.NotificationListRequestFactory.create(module, provider);
    }
}
