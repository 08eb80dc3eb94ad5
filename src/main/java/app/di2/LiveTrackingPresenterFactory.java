/*
 * Adapts LiveTrackingModule.wrap into a Provider, wrapping the PositionRequest from the given
 * provider in a LiveTrackingPresenter on every get().
 */
package app.di2;

import app.api.request.PositionRequest;
import app.presenter.LiveTrackingPresenter;
import javax.inject.Provider;

/**
 * Supplies a new LiveTrackingPresenter around the provider's PositionRequest.
 */
public final class LiveTrackingPresenterFactory implements Provider<LiveTrackingPresenter> {
    private final LiveTrackingModule module;

    private final Provider<PositionRequest> provider;

    public LiveTrackingPresenterFactory(LiveTrackingModule module, Provider<PositionRequest> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static LiveTrackingPresenterFactory create(LiveTrackingModule module,
            Provider<PositionRequest> provider) {
        return new LiveTrackingPresenterFactory(module, provider);
    }

    @Override
    public LiveTrackingPresenter get() {
        // LiveTrackingModule returns a new presenter each call, so two get() calls give two
        // presenters even when they share one PositionRequest; null throws NullPointerException.
        return dagger.internal.Preconditions.checkNotNull(module.wrap(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
