/*
 * Adapts DeviceModule.provide into a Provider: each get() fetches a TrackingApi and builds
 * DeviceRequests from it.
 */
package app.di2;

import app.api.request.DeviceRequests;
import app.presenter2.TrackingApi;
import javax.inject.Provider;

/**
 * Supplies a new DeviceRequests from DeviceModule on each get().
 */
public final class DeviceRequestsFactory implements Provider<DeviceRequests> {
    private final DeviceModule module;

    private final Provider<TrackingApi> provider;

    public DeviceRequestsFactory(DeviceModule module, Provider<TrackingApi> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static DeviceRequestsFactory create(DeviceModule module,
            Provider<TrackingApi> provider) {
        return new DeviceRequestsFactory(module, provider);
    }

    @Override
    public DeviceRequests get() {
        // DeviceModule builds a new DeviceRequests per call, so two get() calls yield two distinct
        // objects; a null would throw NullPointerException.
        return dagger.internal.Preconditions.checkNotNull(module.provide(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
