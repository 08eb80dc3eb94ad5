/*
 * Adapts FenceConverterModule.provideNotificationRequest into a Provider, building a
 * NotificationRequest from a freshly fetched TrackingApi on each get().
 */
package app.di2;

import app.api.request.NotificationRequest;
import app.presenter2.TrackingApi;
import javax.inject.Provider;

/**
 * Supplies a new NotificationRequest from FenceConverterModule.provideNotificationRequest on each get().
 */
public final class NotificationRequestFactory implements Provider<NotificationRequest> {
    private final FenceConverterModule module;

    private final Provider<TrackingApi> provider;

    public NotificationRequestFactory(FenceConverterModule module, Provider<TrackingApi> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static NotificationRequestFactory create(FenceConverterModule module, Provider<TrackingApi> provider) {
        return new NotificationRequestFactory(module, provider);
    }

    @Override
    public NotificationRequest get() {
        // Uses the named method rather than provide, which on this module yields a
        // NotificationListRequest; a null result throws NullPointerException with the given
        // message.
        return dagger.internal.Preconditions.checkNotNull(module.provideNotificationRequest(provider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
