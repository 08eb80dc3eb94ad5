/*
 * Adapts the single-argument FenceConverterModule.convert into a Provider of
 * NotificationListPresenter fed from a NotificationListRequest provider.
 */
package app.di2;

import app.api.request.NotificationListRequest;
import app.presenter.NotificationListPresenter;
import javax.inject.Provider;

/**
 * Supplies a new NotificationListPresenter from FenceConverterModule.convert.
 */
public final class NotificationListPresenterFactory implements Provider<NotificationListPresenter> {
    private final FenceConverterModule module;

    private final Provider<NotificationListRequest> provider;

    public NotificationListPresenterFactory(FenceConverterModule module, Provider<NotificationListRequest> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static NotificationListPresenterFactory create(FenceConverterModule module,
            Provider<NotificationListRequest> provider) {
        return new NotificationListPresenterFactory(module, provider);
    }

    @Override
    public NotificationListPresenter get() {
        // Picks the one-argument convert overload, while NotificationPresenterFactory calls the
        // two-argument one. A null result throws NullPointerException, and each get() fetches the
        // request again.
        return dagger.internal.Preconditions.checkNotNull(module.convert(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
