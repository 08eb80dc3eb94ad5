/*
 * Builds, through Builder, the object graph for the per-device map screen and fills a
 * MILLI_MapPerDeviceActivity on each inject call. build() puts a new instance in for every module
 * left unset and insists on an AppComponent; the private constructor then runs initialize, which
 * wires each request provider to ApiProvider and each presenter provider to its request provider.
 * Every provider is wrapped so its object is built on the first get() and reused afterwards. The
 * first inject therefore creates the presenters, and any later inject through the same component
 * hands over those same instances. The TrackingApi, the application and gson all come from the
 * AppComponent.
 */
package di;

import app.api.request.CommandListRequest;
import app.api.request.CommandRequest;
import app.api.request.DeviceRequests;
import app.api.request.GeofenceListRequest;
import app.api.request.PositionRequest;
import app.api.request.ReportQuery;
import app.api.request.RouteRequest;
import app.di.AppComponent;
import app.di.MapPerDeviceInjector;
import app.di2.AppStateModule;
import app.di2.AppStatesFactory;
import app.di2.CatalogFactory;
import app.di2.CatalogModule;
import app.di2.ClientConverterFactory;
import app.di2.ClientFactory2;
import app.di2.CommandPinConfigFactory;
import app.di2.ConfigFactory;
import app.di2.ConverterModule;
import app.di2.DeviceModule;
import app.di2.DevicePresenterFactory;
import app.di2.DeviceRequestsFactory;
import app.di2.GeofenceFactory;
import app.di2.LiveTrackingModule;
import app.di2.LiveTrackingPresenterFactory;
import app.di2.LocationClientFactory;
import app.di2.LocationPresenterFactory;
import app.di2.MapConverterModule;
import app.di2.MapFactory;
import app.di2.MapModelFactory;
import app.di2.PointFactory;
import app.di2.PositionRequestFactory;
import app.di2.ProviderModuleG;
import app.di2.ReportsConfigFactory;
import app.di2.StatusConverterModule;
import app.di2.StatusFactory;
import app.di2.StatusModelFactory;
import app.di2.TrackConverterModule;
import app.di2.UserFactory2;
import app.presenter.CommandListPresenter;
import app.presenter.DevicePresenter;
import app.presenter.GeofenceListPresenter;
import app.presenter.LiveTrackingPresenter;
import app.presenter.LocationPresenter;
import app.presenter.PlaybackMapPresenter;
import app.presenter.ReportPresenter;
import app.presenter.SendCommandPresenter;
import app.presenter2.TrackingApi;
import com.midavio.android.gpstracker.MILLI_GPSTrackerApplication;
import com.midavio.android.gpstracker.MILLI_MapPerDeviceActivity;
import com.midavio.android.gpstracker.mvp.model.ReportsConfig;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;
import com.midavio.android.gpstracker.mvp.model.utils.CommandPinConfig;
import com.patloew.rxlocation.RxLocation;

/**
 * Fills the per-device map with its eight presenters, the user, pin and reports config, AppStates
 * and gson. The providers are created once, when the component is constructed; gson is read from
 * the AppComponent on every injection.
 */
public final class DaggerActivityComponent implements MapPerDeviceInjector {
    /**
     * Like every provider field here, it is set once in initialize and never reassigned; after its
     * first get() it returns the same User for as long as this component lives.
     */
    private javax.inject.Provider<User> userProvider;

    private javax.inject.Provider<AppStates> appStatesProvider;

    private javax.inject.Provider<CommandPinConfig> commandPinConfigProvider;

    private javax.inject.Provider<ReportsConfig> reportsConfigProvider;

    /**
     * Holds no object until asked; it is given, as a Provider rather than a value, to the factory
     * behind commandListPresenterProvider.
     */
    private javax.inject.Provider<CommandListRequest> commandListRequestProvider;

    private javax.inject.Provider<CommandListPresenter> commandListPresenterProvider;

    private javax.inject.Provider<CommandRequest> commandRequestProvider;

    private javax.inject.Provider<SendCommandPresenter> sendCommandPresenterProvider;

    private javax.inject.Provider<PositionRequest> positionRequestProvider;

    private javax.inject.Provider<LiveTrackingPresenter> liveTrackingPresenterProvider;

    private javax.inject.Provider<DeviceRequests> deviceRequestsProvider;

    private javax.inject.Provider<DevicePresenter> devicePresenterProvider;

    private javax.inject.Provider<GeofenceListRequest> geofenceListRequestProvider;

    private javax.inject.Provider<GeofenceListPresenter> geofenceListPresenterProvider;

    private javax.inject.Provider<RouteRequest> routeRequestProvider;

    private javax.inject.Provider<PlaybackMapPresenter> playbackMapPresenterProvider;

    /**
     * The one chain built from the application instead of the TrackingApi; only
     * locationPresenterProvider takes it.
     */
    private javax.inject.Provider<RxLocation> locationClientProvider;

    private javax.inject.Provider<LocationPresenter> locationPresenterProvider;

    private javax.inject.Provider<ReportQuery> reportQueryProvider;

    private javax.inject.Provider<ReportPresenter> reportPresenterProvider;

    /**
     * Kept because inject reads gson from it on every call instead of caching it behind a
     * provider.
     */
    private AppComponent appComponent;

    /**
     * Private, so a component only comes from Builder.build, after its defaults and its
     * AppComponent check.
     */
    private DaggerActivityComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Each call starts a fresh Builder with every module unset; builders share nothing.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each presenter provider follows the request provider it takes, and apiProvider comes before
     * every request provider.
     */
    private void initialize(final Builder builder) {
        this.appComponent = builder.appComponent;
        // One ApiProvider is shared by all the request factories below; it holds no value, so the
        // TrackingApi is read from appComponent whenever a factory calls get(), and the
        // DoubleCheck around each request provider is what keeps it to one request object per
        // provider.
        ApiProvider apiProvider = new ApiProvider(builder.appComponent);
        // DoubleCheck.provider wraps a factory so that the first get() builds the object under a
        // lock and every later get() returns the cached one; the four values from appStateModule
        // stay the same across repeated inject calls.
        this.userProvider = dagger.internal.DoubleCheck.provider(UserFactory2.create(builder.appStateModule));
        this.appStatesProvider = dagger.internal.DoubleCheck.provider(AppStatesFactory.create(builder.appStateModule));
        this.commandPinConfigProvider = dagger.internal.DoubleCheck.provider(CommandPinConfigFactory.create(builder.appStateModule));
        this.reportsConfigProvider = dagger.internal.DoubleCheck.provider(ReportsConfigFactory.create(builder.appStateModule));
        // Nothing is built at this point: only the provider chain is assembled, and the request
        // itself is created when something first calls get() on it.
        this.commandListRequestProvider = dagger.internal.DoubleCheck.provider(ClientConverterFactory.create(builder.converterModule, apiProvider));
        this.commandListPresenterProvider = dagger.internal.DoubleCheck.provider(ClientFactory2.create(builder.converterModule, commandListRequestProvider));
        this.commandRequestProvider = dagger.internal.DoubleCheck.provider(MapModelFactory.create(builder.mapConverterModule, apiProvider));
        this.sendCommandPresenterProvider = dagger.internal.DoubleCheck.provider(MapFactory.create(builder.mapConverterModule, commandRequestProvider));
        this.positionRequestProvider = dagger.internal.DoubleCheck.provider(PositionRequestFactory.create(builder.providerModuleB, apiProvider));
        this.liveTrackingPresenterProvider = dagger.internal.DoubleCheck.provider(LiveTrackingPresenterFactory.create(builder.providerModuleB, positionRequestProvider));
        this.deviceRequestsProvider = dagger.internal.DoubleCheck.provider(DeviceRequestsFactory.create(builder.providerModuleF, apiProvider));
        this.devicePresenterProvider = dagger.internal.DoubleCheck.provider(DevicePresenterFactory.create(builder.providerModuleF, deviceRequestsProvider));
        this.geofenceListRequestProvider = dagger.internal.DoubleCheck.provider(GeofenceFactory.create(builder.trackConverterModule, apiProvider));
        this.geofenceListPresenterProvider = dagger.internal.DoubleCheck.provider(PointFactory.create(builder.trackConverterModule, geofenceListRequestProvider));
        this.routeRequestProvider = dagger.internal.DoubleCheck.provider(CatalogFactory.create(builder.catalogModule, apiProvider));
        this.playbackMapPresenterProvider = dagger.internal.DoubleCheck.provider(ConfigFactory.create(builder.catalogModule, routeRequestProvider));
        // ApplicationProvider is created inline and not stored; the location client factory is its
        // only holder.
        this.locationClientProvider = dagger.internal.DoubleCheck.provider(LocationClientFactory.create(builder.providerModuleG, new ApplicationProvider(builder.appComponent)));
        this.locationPresenterProvider = dagger.internal.DoubleCheck.provider(LocationPresenterFactory.create(builder.providerModuleG, locationClientProvider));
        this.reportQueryProvider = dagger.internal.DoubleCheck.provider(StatusModelFactory.create(builder.statusConverterModule, apiProvider));
        // Each line reads the request provider field at the moment it runs, so moving a presenter
        // line above its request line would hand that factory a null provider.
        this.reportPresenterProvider = dagger.internal.DoubleCheck.provider(StatusFactory.create(builder.statusConverterModule, reportQueryProvider));
    }

    @Override
    public void inject(MILLI_MapPerDeviceActivity instance) {
        // All calls go through app.injectors.MapPerDeviceInjector; each get() here either builds
        // an object the first time or returns the one already built, so calling inject twice on
        // one component gives both activities the same presenters, user and configs.
        app.injectors.MapPerDeviceInjector.setAppStates(instance, appStatesProvider.get());
        app.injectors.MapPerDeviceInjector.setMapPerDeviceStore(instance, commandListPresenterProvider.get());
        app.injectors.MapPerDeviceInjector.setCommandPinConfig(instance, commandPinConfigProvider.get());
        app.injectors.MapPerDeviceInjector.setMapPerDeviceSettings(instance, sendCommandPresenterProvider.get());
        app.injectors.MapPerDeviceInjector.setMapPerDeviceFilter(instance, liveTrackingPresenterProvider.get());
        app.injectors.MapPerDeviceInjector.setMapPerDeviceHelper(instance, devicePresenterProvider.get());
        app.injectors.MapPerDeviceInjector.setMapPerDeviceLoader(instance, geofenceListPresenterProvider.get());
        // gson is fetched anew on every inject; a null from the AppComponent makes checkNotNull
        // throw NullPointerException with this message, and the setters below are then not
        // reached.
        app.injectors.MapPerDeviceInjector.setJsonMapper(instance, dagger.internal.Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
        app.injectors.MapPerDeviceInjector.setMapPerDeviceCallback(instance, playbackMapPresenterProvider.get());
        app.injectors.MapPerDeviceInjector.setMapPerDeviceProvider(instance, locationPresenterProvider.get());
        app.injectors.MapPerDeviceInjector.setMapPerDeviceReceiver(instance, reportPresenterProvider.get());
        app.injectors.MapPerDeviceInjector.setReportsConfig(instance, reportsConfigProvider.get());
        // The user is set last, so every setter above has already run when it arrives.
        app.injectors.MapPerDeviceInjector.setUser(instance, userProvider.get());
    }

    /**
     * Every module except appComponent falls back to a new instance.
     */
    public static final class Builder {
        /**
         * Each module field starts null; a setter fills it, otherwise build() creates a default.
         */
        private AppStateModule appStateModule;
        private ProviderModuleG providerModuleG;
        private LiveTrackingModule providerModuleB;
        private TrackConverterModule trackConverterModule;
        private ConverterModule converterModule;
        private MapConverterModule mapConverterModule;
        private DeviceModule providerModuleF;
        private StatusConverterModule statusConverterModule;
        private CatalogModule catalogModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Defaults written here stay in the builder, so a second build() reuses these module
         * instances but returns a new component with its own providers and its own cached objects.
         */
        public MapPerDeviceInjector build() {
            if (appStateModule == null) {
                this.appStateModule = new AppStateModule();
            }
            if (providerModuleG == null) {
                this.providerModuleG = new ProviderModuleG();
            }
            if (providerModuleB == null) {
                this.providerModuleB = new LiveTrackingModule();
            }
            if (trackConverterModule == null) {
                this.trackConverterModule = new TrackConverterModule();
            }
            if (converterModule == null) {
                this.converterModule = new ConverterModule();
            }
            if (mapConverterModule == null) {
                this.mapConverterModule = new MapConverterModule();
            }
            if (providerModuleF == null) {
                this.providerModuleF = new DeviceModule();
            }
            if (statusConverterModule == null) {
                this.statusConverterModule = new StatusConverterModule();
            }
            if (catalogModule == null) {
                this.catalogModule = new CatalogModule();
            }
            // Checked after the defaults because the AppComponent has none: it supplies the
            // TrackingApi, the application and gson. Without appComponent(...), build() throws
            // IllegalStateException naming the AppComponent class.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerActivityComponent(this);
        }

        public Builder appStateModule(AppStateModule appStateModule) {
            // checkNotNull throws NullPointerException on null rather than leaving the field for
            // build() to default; calling the setter again replaces the earlier module.
            this.appStateModule = dagger.internal.Preconditions.checkNotNull(appStateModule);
            return this;
        }

        public Builder providerModuleG(ProviderModuleG providerModuleG) {
            this.providerModuleG = dagger.internal.Preconditions.checkNotNull(providerModuleG);
            return this;
        }

        public Builder providerModuleB(LiveTrackingModule providerModuleB) {
            this.providerModuleB = dagger.internal.Preconditions.checkNotNull(providerModuleB);
            return this;
        }

        public Builder trackConverterModule(TrackConverterModule trackConverterModule) {
            this.trackConverterModule = dagger.internal.Preconditions.checkNotNull(trackConverterModule);
            return this;
        }

        public Builder converterModule(ConverterModule converterModule) {
            this.converterModule = dagger.internal.Preconditions.checkNotNull(converterModule);
            return this;
        }

        public Builder mapConverterModule(MapConverterModule mapConverterModule) {
            this.mapConverterModule = dagger.internal.Preconditions.checkNotNull(mapConverterModule);
            return this;
        }

        public Builder providerModuleF(DeviceModule providerModuleF) {
            this.providerModuleF = dagger.internal.Preconditions.checkNotNull(providerModuleF);
            return this;
        }

        public Builder statusConverterModule(StatusConverterModule statusConverterModule) {
            this.statusConverterModule = dagger.internal.Preconditions.checkNotNull(statusConverterModule);
            return this;
        }

        public Builder catalogModule(CatalogModule catalogModule) {
            this.catalogModule = dagger.internal.Preconditions.checkNotNull(catalogModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            // Since null is rejected here, build()'s own check only fails when this setter was
            // never called.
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
            // Nothing is cached at this level; each call asks the AppComponent again, and a null
            // TrackingApi throws NullPointerException with the message given.
            return dagger.internal.Preconditions.checkNotNull(appComponent.trackingApi(), "Cannot return null from a non-@Nullable component method");
        }
    }

    // Hands the app component's application to the location client factory.
    private static class ApplicationProvider implements javax.inject.Provider<MILLI_GPSTrackerApplication> {
        private final AppComponent appComponent;

        ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public MILLI_GPSTrackerApplication get() {
            // Asked each time the location client factory calls get(); a null application throws
            // NullPointerException with this message.
            return dagger.internal.Preconditions.checkNotNull(appComponent.getApplication(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
