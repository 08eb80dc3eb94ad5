/*
 * Forwards to DevicePresenterFactory.create with the arguments unchanged and returns that factory
 * itself.
 */
package app.di2;

import app.api.request.DeviceRequests;
import javax.inject.Provider;

/**
 * DevicePresenterFactory under the name DeviceFuelCalculationComponent and DeviceShowComponent use.
 */
public final class ProvidedValueFactory12 {
    /**
     * Private, so no instance exists and only create is reachable.
     */
    private ProvidedValueFactory12() {
    }

    public static DevicePresenterFactory create(DeviceModule module,
            Provider<DeviceRequests> provider) {
        return DevicePresenterFactory.create(module, provider);
    }
}
