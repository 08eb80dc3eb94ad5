/*
 * Builds and holds the object graph that fills the fields of the two device collection activities.
 * A Builder gathers the modules and a required AppComponent, build() supplies default modules, and
 * the constructor wires every provider once in initialize(). Each request provider reads the
 * tracking API through the nested Provider, and each presenter provider is built from its matching
 * request provider, all cached with DoubleCheck. The two inject methods then pass these objects,
 * plus the current user, app states and the AppComponent's gson, to static setters on the injector
 * classes.
 */
package app.di;

import app.di2.ServiceModule2;
import app.presenter2.TrackingApi;
import app.api.request.AttributeListRequest;
import app.api.request.CommandListRequest;
import app.api.request.CommandRequest;
import app.api.request.DeviceListRequest;
import app.api.request.DeviceRequests;
import app.api.request.PermissionRequest;
import app.di2.AddressConverterModule;
import app.di2.AddressFactory;
import app.di2.AddressModelFactory;
import app.di2.AppStateModule;
import app.di2.AppStatesFactory;
import app.di2.ClientConverterFactory;
import app.di2.ClientFactory;
import app.modules.CommandListPresenterFactory;
import app.di2.ClientProviderFactory;
import app.di2.ConverterModule;
import app.di2.MapConverterModule;
import app.di2.MapFactory;
import app.di2.MapModelFactory;
import app.modules.DevicePresenterFactory;
import app.modules.DeviceRequestsFactory;
import app.modules.DevicePresenterModule;
import app.di2.RepositoryAdapterFactory;
import app.di2.RepositoryFactory;
import app.di2.RepositoryModule;
import app.modules.PermissionModule;
import app.modules.CurrentUserFactory;
import app.injectors.DeviceCollectionInjector;
import app.injectors.DeviceStateWiseCollectionInjector;
import app.presenter.AlertPresenter;
import app.presenter.CommandListPresenter;
import app.presenter.DevicePresenter;
import app.presenter.DeviceSearchPresenter;
import app.presenter.PermissionPresenter;
import app.presenter.SendCommandPresenter;

import com.midavio.android.gpstracker.MILLI_DeviceCollectionActivity;
import com.midavio.android.gpstracker.MILLI_DeviceStateWiseCollectionActivity;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Each instance keeps its own DoubleCheck caches, so two components built separately hand out
 * separate presenters, while one component gives the same presenter to every activity it injects.
 */
public final class DeviceCollectionComponent implements DeviceCollectionInjectionComponent {
  private javax.inject.Provider<AppStates> appStatesProvider;

  private javax.inject.Provider<User> userProvider;

  /**
   * Kept after initialize() only because the inject methods ask it for gson on every injection.
   */
  private AppComponent appComponent;

  /**
   * The fields below come in request/presenter pairs; each presenter provider is built from the
   * request provider declared just above it and from the same module.
   */
  private javax.inject.Provider<DeviceRequests> geofenceProvider;

  private javax.inject.Provider<DevicePresenter> geofenceRepositoryProvider;

  private javax.inject.Provider<DeviceListRequest> deviceProvider;

  private javax.inject.Provider<DeviceSearchPresenter> deviceRepositoryProvider;

  private javax.inject.Provider<CommandListRequest> reportProvider;

  private javax.inject.Provider<CommandListPresenter> reportRepositoryProvider;

  private javax.inject.Provider<AttributeListRequest> alertProvider;

  private javax.inject.Provider<? extends AlertPresenter> alertRepositoryProvider;

  private javax.inject.Provider<PermissionRequest> vehicleProvider;

  private javax.inject.Provider<PermissionPresenter> vehicleRepositoryProvider;

  private javax.inject.Provider<CommandRequest> driverProvider;

  private javax.inject.Provider<SendCommandPresenter> driverRepositoryProvider;

  /**
   * Shared source of TrackingApi for every request factory here; it is not wrapped in DoubleCheck,
   * so each of its get() calls asks the AppComponent again.
   */
  private Provider entityProvider;

  /**
   * Only reachable through Builder.build(), which has already filled in missing modules and
   * checked appComponent, so initialize() never receives a null module or AppComponent.
   */
  private DeviceCollectionComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: entityProvider must exist before any request provider, and each request
   * provider before the presenter provider that takes it as an argument, or the factory would be
   * handed null. DoubleCheck makes creation lazy, so no factory runs until an inject method calls
   * get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // User and AppStates both come from the application module and are cached, so every injection
    // by this component sees the same two objects.
    this.userProvider = DoubleCheck.provider(CurrentUserFactory.create(builder.applicationModule));
    this.appStatesProvider =
        DoubleCheck.provider(AppStatesFactory.create(builder.applicationModule));
    // Built from builder.appComponent rather than the field, because the field is only assigned
    // further down.
    this.entityProvider = new Provider(builder.appComponent);
    this.deviceProvider =
        DoubleCheck.provider(
            AddressModelFactory.create(builder.userModule, entityProvider));
    // The first get() here triggers deviceProvider's first get(), which is where the TrackingApi
    // is first read through entityProvider.
    this.deviceRepositoryProvider =
        DoubleCheck.provider(AddressFactory.create(builder.userModule, deviceProvider));
    this.reportProvider =
        DoubleCheck.provider(
            ClientConverterFactory.create(builder.reportModule, entityProvider));
    this.reportRepositoryProvider =
        DoubleCheck.provider(CommandListPresenterFactory.create(builder.reportModule, reportProvider));
    this.alertProvider =
        DoubleCheck.provider(RepositoryFactory.create(builder.alertModule, entityProvider));
    this.alertRepositoryProvider =
        DoubleCheck.provider(
            RepositoryAdapterFactory.create(builder.alertModule, alertProvider));
    this.vehicleProvider =
        DoubleCheck.provider(
            ClientProviderFactory.create(builder.deviceModule, entityProvider));
    this.vehicleRepositoryProvider =
        DoubleCheck.provider(ClientFactory.create(builder.deviceModule, vehicleProvider));
    // Its position after the other steps does not affect them, since only the inject methods read
    // this field and they run after construction.
    this.appComponent = builder.appComponent;
    this.geofenceProvider =
        DoubleCheck.provider(
            DeviceRequestsFactory.create(builder.vehicleModule, entityProvider));
    this.geofenceRepositoryProvider =
        DoubleCheck.provider(
            DevicePresenterFactory.create(builder.vehicleModule, geofenceProvider));
    this.driverProvider =
        DoubleCheck.provider(
            MapModelFactory.create(builder.geofenceModule, entityProvider));
    this.driverRepositoryProvider =
        DoubleCheck.provider(MapFactory.create(builder.geofenceModule, driverProvider));
  }

  /**
   * Each get() creates its presenter and request on the first injection and returns the cached
   * object afterwards; the activity is filled in place and returned unchanged otherwise.
   */
  private MILLI_DeviceCollectionActivity injectDeviceCollectionMembers(
      MILLI_DeviceCollectionActivity instance) {
    DeviceCollectionInjector.setDevicePresenter(instance, deviceRepositoryProvider.get());
    DeviceCollectionInjector.setAttributePresenter(instance, reportRepositoryProvider.get());
    DeviceCollectionInjector.setPermissionPresenter(instance, alertRepositoryProvider.get());
    DeviceCollectionInjector.setCommandPresenter(instance, vehicleRepositoryProvider.get());
    DeviceCollectionInjector.setCurrentUser(instance, userProvider.get());
    // gson is fetched from the AppComponent on each injection and is not cached here; a null
    // result throws NullPointerException with this message instead of being stored.
    DeviceCollectionInjector.setSession(
        instance,
        Preconditions.checkNotNull(
            appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    DeviceCollectionInjector.setAppStates(instance, appStatesProvider.get());
    return instance;
  }

  /**
   * Fills the state-wise activity with a wider set than the other activity: the geofence and
   * driver presenter chains are read only from this method.
   */
  private MILLI_DeviceStateWiseCollectionActivity injectStateWiseCollectionMembers(
      MILLI_DeviceStateWiseCollectionActivity instance) {
    DeviceStateWiseCollectionInjector.setDeviceRepository(instance, deviceRepositoryProvider.get());
    DeviceStateWiseCollectionInjector.setAlertRepository(instance, alertRepositoryProvider.get());
    DeviceStateWiseCollectionInjector.setVehicleRepository(
        instance, vehicleRepositoryProvider.get());
    DeviceStateWiseCollectionInjector.setUser(instance, userProvider.get());
    DeviceStateWiseCollectionInjector.setGson(
        instance,
        Preconditions.checkNotNull(
            appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    DeviceStateWiseCollectionInjector.setAppStates(instance, appStatesProvider.get());
    DeviceStateWiseCollectionInjector.setGeofenceRepository(
        instance, geofenceRepositoryProvider.get());
    DeviceStateWiseCollectionInjector.setReportRepository(instance, reportRepositoryProvider.get());
    DeviceStateWiseCollectionInjector.setDriverRepository(instance, driverRepositoryProvider.get());
    return instance;
  }

  /**
   * The value returned by the member injection is ignored because the activity object itself has
   * been filled.
   */
  @Override
  public void injectStateWiseCollection(MILLI_DeviceStateWiseCollectionActivity activity) {
    injectStateWiseCollectionMembers(activity);
  }

  @Override
  public void injectDeviceCollection(MILLI_DeviceCollectionActivity activity) {
    injectDeviceCollectionMembers(activity);
  }

  /**
   * Setters may be called in any order and more than once, with the last value kept; nothing is
   * wired until build().
   */
  public static final class Builder {
    private AppStateModule applicationModule;

    private ServiceModule2 deviceModule;

    private RepositoryModule alertModule;

    private AddressConverterModule userModule;

    private MapConverterModule geofenceModule;

    private DevicePresenterModule vehicleModule;

    private ConverterModule reportModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Each setter throws NullPointerException at once on null, so leaving a module unset is done
     * by not calling its setter, which lets build() supply a default.
     */
    public Builder appStateModule(AppStateModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder serviceModule2(ServiceModule2 deviceModule) {
      this.deviceModule = Preconditions.checkNotNull(deviceModule);
      return this;
    }

    public Builder repositoryModule(RepositoryModule alertModule) {
      this.alertModule = Preconditions.checkNotNull(alertModule);
      return this;
    }

    public Builder addressConverterModule(AddressConverterModule userModule) {
      this.userModule = Preconditions.checkNotNull(userModule);
      return this;
    }

    public Builder mapConverterModule(MapConverterModule geofenceModule) {
      this.geofenceModule = Preconditions.checkNotNull(geofenceModule);
      return this;
    }

    public Builder providerModuleF(DevicePresenterModule vehicleModule) {
      this.vehicleModule = Preconditions.checkNotNull(vehicleModule);
      return this;
    }

    public Builder converterModule(ConverterModule reportModule) {
      this.reportModule = Preconditions.checkNotNull(reportModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Every module left unset gets a fresh instance, while appComponent has no default and a
     * missing one throws IllegalStateException naming the AppComponent class.
     */
    public DeviceCollectionInjectionComponent build() {
      if (applicationModule == null) {
        this.applicationModule = new AppStateModule();
      }
      if (deviceModule == null) {
        // deviceModule is typed ServiceModule2, so this default PermissionModule has to be a
        // ServiceModule2 subtype for the assignment to compile.
        this.deviceModule = new PermissionModule();
      }
      if (alertModule == null) {
        this.alertModule = new RepositoryModule();
      }
      if (userModule == null) {
        this.userModule = new AddressConverterModule();
      }
      if (geofenceModule == null) {
        this.geofenceModule = new MapConverterModule();
      }
      if (vehicleModule == null) {
        this.vehicleModule = new DevicePresenterModule();
      }
      if (reportModule == null) {
        this.reportModule = new ConverterModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // The component reads the builder's fields once in initialize() and keeps no reference to
      // it; calling build() again yields a second component sharing the same module instances.
      return new DeviceCollectionComponent(this);
    }
  }

  /**
   * Adapts AppComponent.trackingApi() to javax.inject.Provider so factories can take it like any
   * other provider; a null from the AppComponent becomes a NullPointerException when a request is
   * first built, not at build() time.
   */
  private static class Provider implements javax.inject.Provider<TrackingApi> {
    private final AppComponent appComponent;

    Provider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public TrackingApi get() {
      return Preconditions.checkNotNull(
          appComponent.trackingApi(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
