/*
 * Lets the device components build app.di2.DevicePresenterFactory under this name. The module and
 * the DeviceRequests provider go on unchanged.
 */
package app.modules;

import app.api.request.DeviceRequests;
import app.di2.DeviceModule;
import javax.inject.Provider;

/**
 * app.di2.DevicePresenterFactory under the name DeviceComponent and DeviceCollectionComponent use.
 */
public final class DevicePresenterFactory {
    private DevicePresenterFactory() {
    }

    public static app.di2.DevicePresenterFactory create(DeviceModule module,
            Provider<DeviceRequests> provider) {
        // Returns the app.di2 factory itself.
        return app.di2.DevicePresenterFactory.create(module, provider);
    }
}
