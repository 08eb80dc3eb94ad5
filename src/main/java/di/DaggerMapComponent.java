/*
 * Builds, through Builder, one object graph that serves two map screens, the all-devices map and
 * the per-event map. build() creates a default for every module left unset and requires an
 * AppComponent; initialize then wires each request provider to ApiProvider and each presenter
 * provider to its request provider. Every provider is wrapped so its object is created on the
 * first get() and reused afterwards. Both inject methods draw from the same providers, so when one
 * component fills both screens they get the same presenter, user and AppStates instances. The
 * TrackingApi, the application and gson come from the AppComponent.
 */
package di;

import app.api.request.DeviceListRequest;
import app.api.request.GeofenceListRequest;
import app.api.request.PositionRequest;
import app.api.request.ReportQuery;
import app.api.request.RouteRequest;
import app.api.request.UserDevicesStateRequest;
import app.di.AppComponent;
import app.di.MapActivityInjector;
import app.di2.AddressConverterModule;
import app.di2.AddressFactory;
import app.di2.AddressModelFactory;
import app.di2.AppStateModule;
import app.di2.AppStatesFactory;
import app.di2.CatalogFactory;
import app.di2.CatalogModule;
import app.di2.ConfigFactory;
import app.di2.GeofenceFactory;
import app.di2.LiveTrackingModule;
import app.di2.LiveTrackingPresenterFactory;
import app.di2.LocationClientFactory;
import app.di2.LocationPresenterFactory;
import app.di2.PointFactory;
import app.di2.PositionRequestFactory;
import app.di2.ProviderModuleG;
import app.di2.ServiceModule3;
import app.di2.StatusConverterModule;
import app.di2.StatusFactory;
import app.di2.StatusModelFactory;
import app.di2.TokenFactory;
import app.di2.TokenProviderFactory;
import app.di2.TrackConverterModule;
import app.di2.UserFactory2;
import app.injectors.MapAllDevicesInjector;
import app.injectors.MapPerEventInjector;
import app.presenter.DeviceSearchPresenter;
import app.presenter.GeofenceListPresenter;
import app.presenter.LiveTrackingPresenter;
import app.presenter.LocationPresenter;
import app.presenter.PlaybackMapPresenter;
import app.presenter.ReportPresenter;
import app.presenter.UserSettingsPresenter;
import app.presenter2.TrackingApi;
import com.midavio.android.gpstracker.MILLI_GPSTrackerApplication;
import com.midavio.android.gpstracker.MILLI_MapAllDevicesActivity;
import com.midavio.android.gpstracker.MILLI_MapPerEventActivity;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;
import com.patloew.rxlocation.RxLocation;

/**
 * Fills the all-devices map and the event map with their presenters, the user, AppStates and gson.
 * app.di.AppComponentBuilder is the same component under the name the event map uses. The
 * providers are created once, when the component is constructed; gson is read from the
 * AppComponent on every injection.
 */
public final class DaggerMapComponent implements MapActivityInjector {
    /**
     * Set once in initialize; both screens receive this one User, through setUser on the
     * all-devices map and through setCurrentUser on the event map.
     */
    private javax.inject.Provider<User> userProvider;

    private javax.inject.Provider<AppStates> appStatesProvider;

    private javax.inject.Provider<DeviceListRequest> deviceListRequestProvider;

    private javax.inject.Provider<DeviceSearchPresenter> deviceSearchPresenterProvider;

    private javax.inject.Provider<PositionRequest> positionRequestProvider;

    private javax.inject.Provider<LiveTrackingPresenter> liveTrackingPresenterProvider;

    private javax.inject.Provider<GeofenceListRequest> geofenceListRequestProvider;

    /**
     * Read only by injectMapAllDevicesActivity; the event map is never handed a
     * GeofenceListPresenter, so injecting only that screen never creates this presenter or its
     * request.
     */
    private javax.inject.Provider<GeofenceListPresenter> geofenceListPresenterProvider;

    private javax.inject.Provider<RouteRequest> routeRequestProvider;

    private javax.inject.Provider<PlaybackMapPresenter> playbackMapPresenterProvider;

    /**
     * Built from the application rather than the TrackingApi, and feeding only
     * locationPresenterProvider.
     */
    private javax.inject.Provider<RxLocation> locationClientProvider;

    private javax.inject.Provider<LocationPresenter> locationPresenterProvider;

    private javax.inject.Provider<ReportQuery> reportQueryProvider;

    private javax.inject.Provider<ReportPresenter> reportPresenterProvider;

    /**
     * Built through serviceModule3 and passed to userSettingsPresenterProvider, whose presenter
     * both screens receive.
     */
    private javax.inject.Provider<UserDevicesStateRequest> userDevicesStateRequestProvider;

    private javax.inject.Provider<UserSettingsPresenter> userSettingsPresenterProvider;

    /**
     * Kept because both inject methods read gson from it on every call instead of caching it.
     */
    private AppComponent appComponent;

    /**
     * Private, so a component only comes from Builder.build, after its defaults and its
     * AppComponent check.
     */
    private DaggerMapComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each presenter provider follows the request provider it takes, and apiProvider comes before
     * every request provider.
     */
    private void initialize(final Builder builder) {
        this.appComponent = builder.appComponent;
        // One ApiProvider serves every request factory below; it stores nothing, so the
        // TrackingApi is read from appComponent whenever a factory asks, and the DoubleCheck
        // wrappers keep each request to one object.
        ApiProvider apiProvider = new ApiProvider(builder.appComponent);
        // DoubleCheck.provider makes the first get() build the object under a lock and every later
        // get() return that same object, for as long as this component lives.
        this.userProvider = dagger.internal.DoubleCheck.provider(UserFactory2.create(builder.appStateModule));
        this.appStatesProvider = dagger.internal.DoubleCheck.provider(AppStatesFactory.create(builder.appStateModule));
        // Nothing is created here: the factory receives the provider itself, and the request
        // exists only once a get() reaches it.
        this.deviceListRequestProvider = dagger.internal.DoubleCheck.provider(AddressModelFactory.create(builder.addressConverterModule, apiProvider));
        this.deviceSearchPresenterProvider = dagger.internal.DoubleCheck.provider(AddressFactory.create(builder.addressConverterModule, deviceListRequestProvider));
        this.positionRequestProvider = dagger.internal.DoubleCheck.provider(PositionRequestFactory.create(builder.providerModuleB, apiProvider));
        this.liveTrackingPresenterProvider = dagger.internal.DoubleCheck.provider(LiveTrackingPresenterFactory.create(builder.providerModuleB, positionRequestProvider));
        this.geofenceListRequestProvider = dagger.internal.DoubleCheck.provider(GeofenceFactory.create(builder.trackConverterModule, apiProvider));
        this.geofenceListPresenterProvider = dagger.internal.DoubleCheck.provider(PointFactory.create(builder.trackConverterModule, geofenceListRequestProvider));
        this.routeRequestProvider = dagger.internal.DoubleCheck.provider(CatalogFactory.create(builder.catalogModule, apiProvider));
        this.playbackMapPresenterProvider = dagger.internal.DoubleCheck.provider(ConfigFactory.create(builder.catalogModule, routeRequestProvider));
        // ApplicationProvider is created inline and not kept; the location client factory is its
        // only holder.
        this.locationClientProvider = dagger.internal.DoubleCheck.provider(LocationClientFactory.create(builder.providerModuleG, new ApplicationProvider(builder.appComponent)));
        this.locationPresenterProvider = dagger.internal.DoubleCheck.provider(LocationPresenterFactory.create(builder.providerModuleG, locationClientProvider));
        this.reportQueryProvider = dagger.internal.DoubleCheck.provider(StatusModelFactory.create(builder.statusConverterModule, apiProvider));
        this.reportPresenterProvider = dagger.internal.DoubleCheck.provider(StatusFactory.create(builder.statusConverterModule, reportQueryProvider));
        this.userDevicesStateRequestProvider = dagger.internal.DoubleCheck.provider(TokenProviderFactory.create(builder.serviceModule3, apiProvider));
        // Each line reads the request provider field at the moment it runs, so moving a presenter
        // line above its request line would hand that factory a null provider.
        this.userSettingsPresenterProvider = dagger.internal.DoubleCheck.provider(TokenFactory.create(builder.serviceModule3, userDevicesStateRequestProvider));
    }

    @Override
    public void injectMapAllDevicesActivity(MILLI_MapAllDevicesActivity instance) {
        // Ten setters run through MapAllDevicesInjector; the first inject creates each wrapped
        // object, and later injects reuse them.
        MapAllDevicesInjector.setAppStates(instance, appStatesProvider.get());
        MapAllDevicesInjector.setMapStore(instance, deviceSearchPresenterProvider.get());
        MapAllDevicesInjector.setMapFilter(instance, liveTrackingPresenterProvider.get());
        MapAllDevicesInjector.setMapLoader(instance, geofenceListPresenterProvider.get());
        // gson is fetched anew on each call; if the AppComponent returns null, checkNotNull throws
        // NullPointerException with this message and the setters below are not reached.
        MapAllDevicesInjector.setJsonMapper(instance, dagger.internal.Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
        MapAllDevicesInjector.setMapCallback(instance, playbackMapPresenterProvider.get());
        MapAllDevicesInjector.setMapProvider(instance, locationPresenterProvider.get());
        MapAllDevicesInjector.setMapReceiver(instance, reportPresenterProvider.get());
        MapAllDevicesInjector.setUser(instance, userProvider.get());
        MapAllDevicesInjector.setMapHelper(instance, userSettingsPresenterProvider.get());
    }

    @Override
    public void injectMapPerEventActivity(MILLI_MapPerEventActivity instance) {
        // Nine setters run through MapPerEventInjector, drawing on the same providers as the
        // all-devices map, so a presenter already built for that screen is handed over here as it
        // is.
        MapPerEventInjector.setAppStates(instance, appStatesProvider.get());
        MapPerEventInjector.setLocationTracker(instance, deviceSearchPresenterProvider.get());
        MapPerEventInjector.setDevicePresenter(instance, liveTrackingPresenterProvider.get());
        // As in the all-devices method, gson is read on every call and a null throws
        // NullPointerException before the remaining setters run.
        MapPerEventInjector.setJsonParser(instance, dagger.internal.Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
        MapPerEventInjector.setSummaryPresenter(instance, playbackMapPresenterProvider.get());
        MapPerEventInjector.setEventPresenter(instance, locationPresenterProvider.get());
        MapPerEventInjector.setReportRequester(instance, reportPresenterProvider.get());
        MapPerEventInjector.setCurrentUser(instance, userProvider.get());
        // Receives the same UserSettingsPresenter that setMapHelper gives the all-devices map.
        MapPerEventInjector.setPositionPresenter(instance, userSettingsPresenterProvider.get());
    }

    /**
     * The name both map screens call.
     */
    public void inject(MILLI_MapAllDevicesActivity instance) {
        // Java chooses this overload from the argument's static type at compile time; it only
        // forwards, so it behaves exactly like injectMapAllDevicesActivity.
        injectMapAllDevicesActivity(instance);
    }

    public void inject(MILLI_MapPerEventActivity instance) {
        // Reached when the argument is typed as MILLI_MapPerEventActivity; both inject overloads
        // can exist side by side because they differ in parameter type.
        injectMapPerEventActivity(instance);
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
        private ServiceModule3 serviceModule3;
        private AddressConverterModule addressConverterModule;
        private TrackConverterModule trackConverterModule;
        private CatalogModule catalogModule;
        private LiveTrackingModule providerModuleB;
        private StatusConverterModule statusConverterModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * A second call reuses the modules defaulted by the first call but returns a new
         * component, whose providers and cached objects are separate from the first one's.
         */
        public DaggerMapComponent build() {
            if (appStateModule == null) {
                this.appStateModule = new AppStateModule();
            }
            if (providerModuleG == null) {
                this.providerModuleG = new ProviderModuleG();
            }
            if (serviceModule3 == null) {
                this.serviceModule3 = new ServiceModule3();
            }
            if (addressConverterModule == null) {
                this.addressConverterModule = new AddressConverterModule();
            }
            if (trackConverterModule == null) {
                this.trackConverterModule = new TrackConverterModule();
            }
            if (catalogModule == null) {
                this.catalogModule = new CatalogModule();
            }
            if (providerModuleB == null) {
                this.providerModuleB = new LiveTrackingModule();
            }
            if (statusConverterModule == null) {
                this.statusConverterModule = new StatusConverterModule();
            }
            // The AppComponent is checked last and has no default; without appComponent(...),
            // build() throws IllegalStateException naming the AppComponent class.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerMapComponent(this);
        }

        public Builder appStateModule(AppStateModule appStateModule) {
            // checkNotNull throws NullPointerException on null rather than letting build()
            // substitute a default; calling the setter again replaces the earlier module.
            this.appStateModule = dagger.internal.Preconditions.checkNotNull(appStateModule);
            return this;
        }

        public Builder providerModuleG(ProviderModuleG providerModuleG) {
            this.providerModuleG = dagger.internal.Preconditions.checkNotNull(providerModuleG);
            return this;
        }

        public Builder serviceModule3(ServiceModule3 serviceModule3) {
            this.serviceModule3 = dagger.internal.Preconditions.checkNotNull(serviceModule3);
            return this;
        }

        /**
         * The name the event map uses for serviceModule3.
         */
        public Builder serviceModule(ServiceModule3 serviceModule3) {
            // Both names write the same field through the same null check, so whichever of the two
            // is called last decides the module.
            return serviceModule3(serviceModule3);
        }

        public Builder addressConverterModule(AddressConverterModule addressConverterModule) {
            this.addressConverterModule = dagger.internal.Preconditions.checkNotNull(addressConverterModule);
            return this;
        }

        public Builder trackConverterModule(TrackConverterModule trackConverterModule) {
            this.trackConverterModule = dagger.internal.Preconditions.checkNotNull(trackConverterModule);
            return this;
        }

        public Builder catalogModule(CatalogModule catalogModule) {
            this.catalogModule = dagger.internal.Preconditions.checkNotNull(catalogModule);
            return this;
        }

        public Builder providerModuleB(LiveTrackingModule providerModuleB) {
            this.providerModuleB = dagger.internal.Preconditions.checkNotNull(providerModuleB);
            return this;
        }

        public Builder statusConverterModule(StatusConverterModule statusConverterModule) {
            this.statusConverterModule = dagger.internal.Preconditions.checkNotNull(statusConverterModule);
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
            // Asked whenever the location client factory calls get(); a null application throws
            // NullPointerException with this message.
            return dagger.internal.Preconditions.checkNotNull(appComponent.getApplication(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
