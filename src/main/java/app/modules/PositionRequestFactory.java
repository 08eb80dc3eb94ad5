/*
 * Lets DeviceComponent build app.di2.PositionRequestFactory under this name. The
 * LiveTrackingModule and the TrackingApi provider are passed on unchanged.
 */
package app.modules;

import app.di2.LiveTrackingModule;
import app.presenter2.TrackingApi;
import javax.inject.Provider;

/**
 * app.di2.PositionRequestFactory under the name DeviceComponent uses.
 */
public final class PositionRequestFactory {
    private PositionRequestFactory() {
    }

    public static app.di2.PositionRequestFactory create(LiveTrackingModule module,
            Provider<TrackingApi> provider) {
        // Returns the app.di2 factory itself.
        return app.di2.PositionRequestFactory.create(module, provider);
    }
}
