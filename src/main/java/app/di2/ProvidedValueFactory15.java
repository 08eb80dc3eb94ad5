/*
 * Forwards to DeviceRequestsFactory.create and returns the factory it builds without any wrapping.
 */
package app.di2;

import app.presenter2.TrackingApi;
import javax.inject.Provider;

/**
 * DeviceRequestsFactory under the name DeviceFuelCalculationComponent and DeviceShowComponent use.
 */
public final class ProvidedValueFactory15 {
    /**
     * Private, so callers reach only create.
     */
    private ProvidedValueFactory15() {
    }

    public static DeviceRequestsFactory create(DeviceModule module,
            Provider<TrackingApi> provider) {
        return DeviceRequestsFactory.create(module, provider);
    }
}
