/*
 * Supplies a CalendarListRequest by passing the TrackingApi from its provider to
 * ProfileModule.createProfileRequest. Nothing is cached, so each get() calls the module again.
 */
package app.di2;

import app.api.request.CalendarListRequest;
import app.presenter2.TrackingApi;

public final class ModelFactory implements javax.inject.Provider<CalendarListRequest> {
    private final ProfileModule module;

    private final javax.inject.Provider<TrackingApi> provider;

    public ModelFactory(ProfileModule module, javax.inject.Provider<TrackingApi> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ModelFactory create(ProfileModule module,
      javax.inject.Provider<TrackingApi> provider) {
        return new ModelFactory(module, provider);
    }

    @Override
    public CalendarListRequest get() {
        // If createProfileRequest returned null, checkNotNull would throw NullPointerException
        // with this message.
        return dagger.internal.Preconditions.checkNotNull(module.createProfileRequest(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
