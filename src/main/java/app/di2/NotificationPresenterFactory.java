/*
 * Combines two request providers into one presenter: each get() fetches a NotificationListRequest
 * and a NotificationRequest and passes both to FenceConverterModule.convert.
 */
package app.di2;

import app.api.request.NotificationListRequest;
import app.api.request.NotificationRequest;
import app.presenter.NotificationListPresenter;
import javax.inject.Provider;

/**
 * Supplies a new notification presenter that can also create, update and delete notifications and
 * load their types, from FenceConverterModule.convert(NotificationListRequest, NotificationRequest).
 */
public final class NotificationPresenterFactory implements Provider<NotificationListPresenter> {
    private final FenceConverterModule module;

    private final Provider<NotificationListRequest> listProvider;

    private final Provider<NotificationRequest> requestProvider;

    public NotificationPresenterFactory(FenceConverterModule module, Provider<NotificationListRequest> listProvider,
            Provider<NotificationRequest> requestProvider) {
        this.module = module;
        this.listProvider = listProvider;
        this.requestProvider = requestProvider;
    }

    /**
     * Same as the constructor, and the argument order must match: list provider first, then
     * request provider.
     */
    public static NotificationPresenterFactory create(FenceConverterModule module,
            Provider<NotificationListRequest> listProvider, Provider<NotificationRequest> requestProvider) {
        return new NotificationPresenterFactory(module, listProvider, requestProvider);
    }

    @Override
    public NotificationListPresenter get() {
        // Java evaluates arguments left to right, so the list request is fetched before the other
        // request. The result is typed NotificationListPresenter although it comes from the
        // two-argument overload, and a null throws NullPointerException.
        return dagger.internal.Preconditions.checkNotNull(module.convert(listProvider.get(), requestProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
