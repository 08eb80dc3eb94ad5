/*
 * Lets DeviceComponent build app.di2.LiveTrackingPresenterFactory from this package. The
 * PositionRequest provider is passed on unchanged.
 */
package app.modules;

import app.api.request.PositionRequest;
import app.di2.LiveTrackingModule;
import javax.inject.Provider;

/**
 * app.di2.LiveTrackingPresenterFactory under the name DeviceComponent uses.
 */
public final class LiveTrackingPresenterFactory {
    private LiveTrackingPresenterFactory() {
    }

    public static app.di2.LiveTrackingPresenterFactory create(LiveTrackingModule module,
            Provider<PositionRequest> provider) {
        // Returns the app.di2 factory itself, with no wrapping.
        return app.di2.LiveTrackingPresenterFactory.create(module, provider);
    }
}
