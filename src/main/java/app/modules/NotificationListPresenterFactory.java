/*
 * Lets DeviceComponent build app.di2.NotificationListPresenterFactory under this name. The module
 * is a FenceConverterModule, not a notification-named one.
 */
package app.modules;

import app.api.request.NotificationListRequest;
import app.di2.FenceConverterModule;
import javax.inject.Provider;

/**
 * app.di2.NotificationListPresenterFactory under the name DeviceComponent uses.
 */
public final class NotificationListPresenterFactory {
    private NotificationListPresenterFactory() {
    }

    public static app.di2.NotificationListPresenterFactory create(FenceConverterModule module,
            Provider<NotificationListRequest> provider) {
        // Returns the app.di2 factory itself.
        return app.di2.NotificationListPresenterFactory.create(module, provider);
    }
}
