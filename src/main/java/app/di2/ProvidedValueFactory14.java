/*
 * Forwards to AppRequestFactory.create and returns that factory unchanged.
 */
package app.di2;

import app.presenter2.TrackingApi;
import javax.inject.Provider;

/**
 * AppRequestFactory under the name FuelServerComponent uses.
 */
public final class ProvidedValueFactory14 {
    /**
     * Private, so only the static create is callable.
     */
    private ProvidedValueFactory14() {
    }

    public static AppRequestFactory create(AppSettingsModule module,
            Provider<TrackingApi> provider) {
        return AppRequestFactory.create(module, provider);
    }
}
