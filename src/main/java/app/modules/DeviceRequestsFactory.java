/*
 * Lets the device components build app.di2.DeviceRequestsFactory under this name. The module and
 * the TrackingApi provider are passed on unchanged.
 */
package app.modules;

import app.di2.DeviceModule;
import app.presenter2.TrackingApi;
import javax.inject.Provider;

/**
 * app.di2.DeviceRequestsFactory under the name DeviceComponent and DeviceCollectionComponent use.
 */
public final class DeviceRequestsFactory {
    private DeviceRequestsFactory() {
    }

    public static app.di2.DeviceRequestsFactory create(DeviceModule module,
            Provider<TrackingApi> provider) {
        // Returns the app.di2 factory; its get() does the building.
        return app.di2.DeviceRequestsFactory.create(module, provider);
    }
}
