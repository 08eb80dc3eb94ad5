/*
 * Forwards to AppSettingsPresenterFactory.create; the returned factory is of that same type, so
 * callers get no wrapper.
 */
package app.di2;

import app.api.request.AppRequest;
import javax.inject.Provider;

/**
 * AppSettingsPresenterFactory under the name FuelServerComponent uses.
 */
public final class ProvidedValueFactory11 {
    /**
     * Private, so callers use create only.
     */
    private ProvidedValueFactory11() {
    }

    public static AppSettingsPresenterFactory create(AppSettingsModule module,
            Provider<AppRequest> provider) {
        return AppSettingsPresenterFactory.create(module, provider);
    }
}
