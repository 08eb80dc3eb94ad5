/*
 * Lets DeviceComponent build app.di2.AppRequestFactory under this package's name. All work is done
 * by the app.di2 class.
 */
package app.modules;

import app.di2.AppSettingsModule;
import app.presenter2.TrackingApi;
import javax.inject.Provider;

/**
 * app.di2.AppRequestFactory under the name DeviceComponent uses.
 */
public final class AppRequestFactory {
    private AppRequestFactory() {
    }

    public static app.di2.AppRequestFactory create(AppSettingsModule module,
            Provider<TrackingApi> provider) {
        // Returns the app.di2 factory itself, so its get() behaviour applies unchanged.
        return app.di2.AppRequestFactory.create(module, provider);
    }
}
