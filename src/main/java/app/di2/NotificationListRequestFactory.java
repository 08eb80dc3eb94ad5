/*
 * Adapts FenceConverterModule.provide into a Provider of NotificationListRequest, fetching a
 * TrackingApi on each get().
 */
package app.di2;

import app.api.request.NotificationListRequest;
import app.presenter2.TrackingApi;
import javax.inject.Provider;

/**
 * Supplies a new NotificationListRequest from FenceConverterModule.provide on each get().
 */
public final class NotificationListRequestFactory implements Provider<NotificationListRequest> {
    private final FenceConverterModule module;

    private final Provider<TrackingApi> provider;

    public NotificationListRequestFactory(FenceConverterModule module, Provider<TrackingApi> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static NotificationListRequestFactory create(FenceConverterModule module,
            Provider<TrackingApi> provider) {
        return new NotificationListRequestFactory(module, provider);
    }

    @Override
    public NotificationListRequest get() {
        // Nothing is kept between calls, so whether a request is reused depends on any wrapper
        // around this factory; a null from provide throws NullPointerException with the given
        // message.
        return dagger.internal.Preconditions.checkNotNull(module.provide(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
