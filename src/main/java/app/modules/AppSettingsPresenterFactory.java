/*
 * Lets DeviceComponent build app.di2.AppSettingsPresenterFactory from this package. The module and
 * the AppRequest provider are passed on unchanged.
 */
package app.modules;

import app.api.request.AppRequest;
import app.di2.AppSettingsModule;
import javax.inject.Provider;

/**
 * app.di2.AppSettingsPresenterFactory under the name DeviceComponent uses.
 */
public final class AppSettingsPresenterFactory {
    private AppSettingsPresenterFactory() {
    }

    public static app.di2.AppSettingsPresenterFactory create(AppSettingsModule module,
            Provider<AppRequest> provider) {
        // Returns the app.di2 factory, so each get() follows that class's rules.
        return app.di2.AppSettingsPresenterFactory.create(module, provider);
    }
}
