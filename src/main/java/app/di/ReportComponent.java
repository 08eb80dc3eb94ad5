/*
 * Wires and injects the report screen. The Builder defaults five modules and requires an
 * AppComponent. initialize pairs each request provider with the presenter provider built on it,
 * all wrapped in DoubleCheck so each yields one instance for this component. injectReport sets
 * five presenters, the reports config, AppStates, the current user and gson on the activity
 * through the static setters of ReportActivityInjector, and inject forwards to it. All request
 * factories reach the TrackingApi through one ApiProvider.
 */
package app.di;

import app.api.request.DeviceListRequest;
import app.api.request.GroupListRequest;
import app.api.request.ReportQuery;
import app.api.request.RouteRequest;
import app.di2.AddressConverterModule;
import app.di2.AddressFactory;
import app.di2.AddressModelFactory;
import app.di2.AppStateModule;
import app.di2.AppStatesFactory;
import app.di2.CatalogFactory;
import app.di2.CatalogModule;
import app.di2.ConfigFactory;
import app.di2.ReportDataPresenterFactory;
import app.di2.ReportsConfigFactory;
import app.di2.SensorConverterModule;
import app.di2.SensorFactory;
import app.di2.SensorModelFactory;
import app.di2.StatusConverterModule;
import app.di2.StatusFactory;
import app.di2.StatusModelFactory;
import app.di2.UserFactory2;
import app.injectors.ReportActivityInjector;
import app.presenter.DeviceSearchPresenter;
import app.presenter.GroupListPresenter;
import app.presenter.PlaybackMapPresenter;
import app.presenter.ReportDataPresenter;
import app.presenter.ReportPresenter;
import app.presenter2.TrackingApi;
import com.midavio.android.gpstracker.MILLI_ReportActivity;
import com.midavio.android.gpstracker.mvp.model.ReportsConfig;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;

/**
 * Fills the report screen with its presenters, the user, the reports config, AppStates and gson.
 */
public final class ReportComponent implements ReportInjector {
    private javax.inject.Provider<User> userProvider;

    private javax.inject.Provider<AppStates> appStatesProvider;

    /**
     * Built from addressConverterModule; the device search presenter is built on it.
     */
    private javax.inject.Provider<DeviceListRequest> deviceListRequestProvider;

    private javax.inject.Provider<DeviceSearchPresenter> deviceSearchPresenterProvider;

    /**
     * Built from sensorConverterModule; the group list presenter is built on it.
     */
    private javax.inject.Provider<GroupListRequest> groupListRequestProvider;

    private javax.inject.Provider<GroupListPresenter> groupListPresenterProvider;

    /**
     * Built from catalogModule; the playback map presenter is built on it.
     */
    private javax.inject.Provider<RouteRequest> routeRequestProvider;

    private javax.inject.Provider<PlaybackMapPresenter> playbackMapPresenterProvider;

    /**
     * Built from statusConverterModule for reportPresenterProvider. StatusModelFactory also makes
     * reportDataQueryProvider, a separate instance of the same type.
     */
    private javax.inject.Provider<ReportQuery> reportQueryProvider;

    private javax.inject.Provider<ReportPresenter> reportPresenterProvider;

    /**
     * The report data presenter's own query, apart from the one the report presenter holds.
     */
    private javax.inject.Provider<ReportQuery> reportDataQueryProvider;

    private javax.inject.Provider<ReportDataPresenter> reportDataPresenterProvider;

    /**
     * Comes from appStateModule, like the user and AppStates, not from a request.
     */
    private javax.inject.Provider<ReportsConfig> reportsConfigProvider;

    /**
     * Kept so injectReport can fetch gson on every call.
     */
    private AppComponent appComponent;

    /**
     * Only the provider chain is created here. DoubleCheck defers each object until its first get,
     * which happens in injectReport.
     */
    private ReportComponent(Builder builder) {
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
        // One ApiProvider is shared by every request factory, and it asks the AppComponent for the
        // API on each get.
        ApiProvider apiProvider = new ApiProvider(builder.appComponent);
        // appStateModule feeds three providers here: the user, AppStates and, on the last line,
        // the reports config.
        this.userProvider = dagger.internal.DoubleCheck.provider(UserFactory2.create(builder.appStateModule));
        this.appStatesProvider = dagger.internal.DoubleCheck.provider(AppStatesFactory.create(builder.appStateModule));
        this.deviceListRequestProvider = dagger.internal.DoubleCheck.provider(AddressModelFactory.create(builder.addressConverterModule, apiProvider));
        // Each presenter line reads the request field assigned on the line before it; moving it
        // above that line would hand its factory null.
        this.deviceSearchPresenterProvider = dagger.internal.DoubleCheck.provider(AddressFactory.create(builder.addressConverterModule, deviceListRequestProvider));
        this.groupListRequestProvider = dagger.internal.DoubleCheck.provider(SensorModelFactory.create(builder.sensorConverterModule, apiProvider));
        this.groupListPresenterProvider = dagger.internal.DoubleCheck.provider(SensorFactory.create(builder.sensorConverterModule, groupListRequestProvider));
        this.routeRequestProvider = dagger.internal.DoubleCheck.provider(CatalogFactory.create(builder.catalogModule, apiProvider));
        this.playbackMapPresenterProvider = dagger.internal.DoubleCheck.provider(ConfigFactory.create(builder.catalogModule, routeRequestProvider));
        this.reportQueryProvider = dagger.internal.DoubleCheck.provider(StatusModelFactory.create(builder.statusConverterModule, apiProvider));
        this.reportPresenterProvider = dagger.internal.DoubleCheck.provider(StatusFactory.create(builder.statusConverterModule, reportQueryProvider));
        // A second DoubleCheck around a new StatusModelFactory, so the data presenter's query is
        // not the instance reportQueryProvider returns.
        this.reportDataQueryProvider = dagger.internal.DoubleCheck.provider(StatusModelFactory.create(builder.statusConverterModule, apiProvider));
        // ReportDataPresenterFactory takes no module, only the query provider.
        this.reportDataPresenterProvider = dagger.internal.DoubleCheck.provider(ReportDataPresenterFactory.create(reportDataQueryProvider));
        this.reportsConfigProvider = dagger.internal.DoubleCheck.provider(ReportsConfigFactory.create(builder.appStateModule));
    }

    @Override
    public void injectReport(MILLI_ReportActivity instance) {
        // Each get returns the memoized instance, so a second injectReport, even on a new
        // activity, receives the same presenters and config.
        ReportActivityInjector.setAppStates(instance, appStatesProvider.get());
        ReportActivityInjector.setDevicePresenter(instance, deviceSearchPresenterProvider.get());
        ReportActivityInjector.setGroupPresenter(instance, groupListPresenterProvider.get());
        // setSession receives the Gson from the AppComponent, fetched on each call. checkNotNull
        // turns a null into a NullPointerException with this message.
        ReportActivityInjector.setSession(instance, dagger.internal.Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
        ReportActivityInjector.setReportDataPresenter(instance, reportDataPresenterProvider.get());
        ReportActivityInjector.setPlaybackMapPresenter(instance, playbackMapPresenterProvider.get());
        ReportActivityInjector.setReportPresenter(instance, reportPresenterProvider.get());
        ReportActivityInjector.setReportsConfig(instance, reportsConfigProvider.get());
        ReportActivityInjector.setCurrentUser(instance, userProvider.get());
    }

    /**
     * The name the screen may call.
     */
    public void inject(MILLI_ReportActivity instance) {
        // Performs the same injection under the other name, so changes belong in injectReport.
        injectReport(instance);
    }

    /**
     * Every module except appComponent falls back to a new instance.
     */
    public static final class Builder {
        private AppStateModule appStateModule;
        private AddressConverterModule addressConverterModule;
        private SensorConverterModule sensorConverterModule;
        private CatalogModule catalogModule;
        private StatusConverterModule statusConverterModule;
        private AppComponent appComponent;

        private Builder() {
        }

        public ReportComponent build() {
            // Each unset module becomes a new instance here. The setters reject null through
            // checkNotNull, so no module stays null.
            if (appStateModule == null) {
                this.appStateModule = new AppStateModule();
            }
            if (addressConverterModule == null) {
                this.addressConverterModule = new AddressConverterModule();
            }
            if (sensorConverterModule == null) {
                this.sensorConverterModule = new SensorConverterModule();
            }
            if (catalogModule == null) {
                this.catalogModule = new CatalogModule();
            }
            if (statusConverterModule == null) {
                this.statusConverterModule = new StatusConverterModule();
            }
            // AppComponent alone has no default: build throws IllegalStateException naming it if
            // it was never set.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new ReportComponent(this);
        }

        public Builder appStateModule(AppStateModule appStateModule) {
            this.appStateModule = dagger.internal.Preconditions.checkNotNull(appStateModule);
            return this;
        }

        public Builder addressConverterModule(AddressConverterModule addressConverterModule) {
            this.addressConverterModule = dagger.internal.Preconditions.checkNotNull(addressConverterModule);
            return this;
        }

        public Builder sensorConverterModule(SensorConverterModule sensorConverterModule) {
            this.sensorConverterModule = dagger.internal.Preconditions.checkNotNull(sensorConverterModule);
            return this;
        }

        public Builder catalogModule(CatalogModule catalogModule) {
            this.catalogModule = dagger.internal.Preconditions.checkNotNull(catalogModule);
            return this;
        }

        public Builder statusConverterModule(StatusConverterModule statusConverterModule) {
            this.statusConverterModule = dagger.internal.Preconditions.checkNotNull(statusConverterModule);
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
            // Throws NullPointerException with this message if the AppComponent hands back no
            // TrackingApi.
            return dagger.internal.Preconditions.checkNotNull(appComponent.trackingApi(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
