/*
 * Wires and injects the points transaction screen. The Builder defaults appStateModule and
 * responseModule and requires an AppComponent. initialize wraps each factory in DoubleCheck, so
 * each provider hands out a single instance for this component. injectPointsTransaction sets the
 * presenter, user, gson and AppStates on the activity through
 * app.injectors.PointsTransactionInjector, and inject forwards to it. The request reaches the
 * TrackingApi through ApiProvider.
 */
package app.di;

import app.api.request.PointsTransactionListRequest;
import app.di2.AppStateModule;
import app.di2.AppStatesFactory;
import app.di2.ResponseFactory;
import app.di2.ResponseModule;
import app.di2.ResponseProviderFactory;
import app.di2.UserFactory2;
import app.presenter.PointsReportPresenter;
import app.presenter2.TrackingApi;
import com.midavio.android.gpstracker.MILLI_PointsTransactionActivity;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;

/**
 * Fills the points transaction screen with its PointsReportPresenter, the user, AppStates and gson.
 */
public final class PointsTransactionComponent implements PointsTransactionInjector {
    private javax.inject.Provider<User> userProvider;

    private javax.inject.Provider<AppStates> appStatesProvider;

    /**
     * Built by ResponseProviderFactory from responseModule and used only by presenterProvider.
     */
    private javax.inject.Provider<PointsTransactionListRequest> requestProvider;

    private javax.inject.Provider<PointsReportPresenter> presenterProvider;

    /**
     * Held so each inject call can fetch gson from it.
     */
    private AppComponent appComponent;

    private PointsTransactionComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each presenter provider follows the request provider it takes.
     */
    private void initialize(final Builder builder) {
        this.appComponent = builder.appComponent;
        // Looks the TrackingApi up from the AppComponent on each get.
        ApiProvider apiProvider = new ApiProvider(builder.appComponent);
        this.userProvider = dagger.internal.DoubleCheck.provider(UserFactory2.create(builder.appStateModule));
        this.appStatesProvider = dagger.internal.DoubleCheck.provider(AppStatesFactory.create(builder.appStateModule));
        this.requestProvider = dagger.internal.DoubleCheck.provider(ResponseProviderFactory.create(builder.responseModule, apiProvider));
        // Reads requestProvider as assigned just above; swapping these two lines would give
        // ResponseFactory a null provider.
        this.presenterProvider = dagger.internal.DoubleCheck.provider(ResponseFactory.create(builder.responseModule, requestProvider));
    }

    @Override
    public void injectPointsTransaction(MILLI_PointsTransactionActivity instance) {
        // The presenter, user and AppStates come memoized from the providers, so repeat injections
        // share them; gson is asked of the AppComponent every time.
        app.injectors.PointsTransactionInjector.setPointsReportPresenter(instance, presenterProvider.get());
        app.injectors.PointsTransactionInjector.setUser(instance, userProvider.get());
        // checkNotNull turns a null gson into a NullPointerException with this message.
        app.injectors.PointsTransactionInjector.setGson(instance, dagger.internal.Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
        app.injectors.PointsTransactionInjector.setAppStates(instance, appStatesProvider.get());
    }

    /**
     * The name the screen may call.
     */
    public void inject(MILLI_PointsTransactionActivity instance) {
        // Both names perform the same injection, so any change belongs in injectPointsTransaction.
        injectPointsTransaction(instance);
    }

    /**
     * Every module except appComponent falls back to a new instance.
     */
    public static final class Builder {
        private AppStateModule appStateModule;
        private ResponseModule responseModule;
        private AppComponent appComponent;

        private Builder() {
        }

        public PointsTransactionComponent build() {
            // Unset modules get a new instance at build. The setters reject null through
            // checkNotNull, so no module is null after this point.
            if (appStateModule == null) {
                this.appStateModule = new AppStateModule();
            }
            if (responseModule == null) {
                this.responseModule = new ResponseModule();
            }
            // AppComponent has no default: build throws IllegalStateException if it was never set.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new PointsTransactionComponent(this);
        }

        public Builder appStateModule(AppStateModule appStateModule) {
            this.appStateModule = dagger.internal.Preconditions.checkNotNull(appStateModule);
            return this;
        }

        public Builder responseModule(ResponseModule responseModule) {
            this.responseModule = dagger.internal.Preconditions.checkNotNull(responseModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    // Hands the app component's TrackingApi to the module factories.
    private static class ApiProvider implements javax.inject.Provider<TrackingApi> {
        private final AppComponent appComponent;

        ApiProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public TrackingApi get() {
            // Throws NullPointerException with this message if the AppComponent returns no
            // TrackingApi.
            return dagger.internal.Preconditions.checkNotNull(appComponent.trackingApi(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
