/*
 * Wires the larger graph injected into the device activity: twelve presenters, the current user,
 * app states and gson. A Builder collects thirteen modules and a required AppComponent; build()
 * creates defaults for any unset module and the constructor runs initialize(), which pairs each
 * module with a request provider and a presenter provider, both cached with DoubleCheck. Every
 * request provider draws its TrackingApi from the nested Provider, which asks the AppComponent on
 * each call. inject() then reads each provider and hands the results to static setters on
 * DeviceInjector.
 */
package app.di;

import app.di2.ServiceModule0;
import app.di2.ServiceModule2;
import app.presenter2.TrackingApi;
import app.api.request.AttributeListRequest;
import app.api.request.CalendarListRequest;
import app.api.request.CommandListRequest;
import app.api.request.CommandRequest;
import app.api.request.DeviceRequests;
import app.api.request.DriverListRequest;
import app.api.request.GeofenceListRequest;
import app.api.request.GroupListRequest;
import app.api.request.NotificationListRequest;
import app.api.request.AppRequest;
import app.api.request.PermissionRequest;
import app.api.request.PositionRequest;
import app.di2.AppStateModule;
import app.di2.AppStatesFactory;
import app.di2.ClientConverterFactory;
import app.di2.ClientFactory;
import app.modules.CommandListPresenterFactory;
import app.di2.ClientProviderFactory;
import app.di2.ConverterModule;
import app.di2.FenceConverterModule;
import app.di2.GeofenceFactory;
import app.di2.MapConverterModule;
import app.di2.MapFactory;
import app.di2.MapModelFactory;
import app.di2.ModelFactory;
import app.di2.PointFactory;
import app.di2.ProfileFactory;
import app.di2.ProfileModule;
import app.modules.NotificationListPresenterFactory;
import app.modules.AppSettingsPresenterFactory;
import app.modules.DevicePresenterFactory;
import app.modules.AppRequestFactory;
import app.modules.DeviceRequestsFactory;
import app.modules.NotificationListRequestFactory;
import app.modules.LiveTrackingPresenterFactory;
import app.modules.PositionRequestFactory;
import app.modules.LiveTrackingModule;
import app.modules.AppSettingsModule;
import app.modules.DevicePresenterModule;
import app.di2.RepositoryAdapterFactory;
import app.di2.RepositoryFactory;
import app.di2.RepositoryModule;
import app.di2.RequestFactory;
import app.di2.SensorConverterModule;
import app.di2.SensorFactory;
import app.di2.SensorModelFactory;
import app.modules.DriverListModule;
import app.modules.PermissionModule;
import app.di2.SessionFactory;
import app.di2.TrackConverterModule;
import app.modules.CurrentUserFactory;
import app.injectors.DeviceInjector;
import app.presenter.AlertPresenter;
import app.presenter.AppSettingsPresenter;
import app.presenter.CalendarPresenter;
import app.presenter.CommandListPresenter;
import app.presenter.DevicePresenter;
import app.presenter.DriverListPresenter;
import app.presenter.GeofenceListPresenter;
import app.presenter.GroupListPresenter;
import app.presenter.LiveTrackingPresenter;
import app.presenter.PermissionPresenter;
import app.presenter.NotificationListPresenter;
import app.presenter.SendCommandPresenter;

import com.midavio.android.gpstracker.MILLI_DeviceActivity;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * One instance caches one set of presenters; injecting several activities with the same component
 * shares those presenters between them.
 */
public final class DeviceComponent implements DeviceInjectionComponent {
  private javax.inject.Provider<AppStates> appStatesProvider;

  private javax.inject.Provider<User> userProvider;

  /**
   * Read only in injectDeviceMembers to obtain gson on each injection.
   */
  private AppComponent appComponent;

  /**
   * The fields below are request/presenter pairs: each presenter provider is built from the
   * request provider declared just above it, and both factories receive the same module object.
   */
  private javax.inject.Provider<DeviceRequests> geofenceProvider;

  private javax.inject.Provider<DevicePresenter> geofenceRepositoryProvider;

  private javax.inject.Provider<AppRequest> settingsProvider;

  private javax.inject.Provider<AppSettingsPresenter> settingsRepositoryProvider;

  private javax.inject.Provider<CalendarListRequest> accountProvider;

  private javax.inject.Provider<CalendarPresenter> accountRepositoryProvider;

  private javax.inject.Provider<PositionRequest> fuelProvider;

  private javax.inject.Provider<LiveTrackingPresenter> fuelRepositoryProvider;

  private javax.inject.Provider<GroupListRequest> zoneProvider;

  private javax.inject.Provider<GroupListPresenter> zoneRepositoryProvider;

  private javax.inject.Provider<GeofenceListRequest> tripProvider;

  private javax.inject.Provider<GeofenceListPresenter> tripRepositoryProvider;

  private javax.inject.Provider<DriverListRequest> deviceStatusProvider;

  private javax.inject.Provider<DriverListPresenter> deviceStatusRepositoryProvider;

  private javax.inject.Provider<PermissionRequest> vehicleProvider;

  private javax.inject.Provider<PermissionPresenter> vehicleRepositoryProvider;

  private javax.inject.Provider<CommandRequest> driverProvider;

  private javax.inject.Provider<SendCommandPresenter> driverRepositoryProvider;

  private javax.inject.Provider<CommandListRequest> reportProvider;

  private javax.inject.Provider<CommandListPresenter> reportRepositoryProvider;

  private javax.inject.Provider<NotificationListRequest> commandProvider;

  private javax.inject.Provider<NotificationListPresenter> commandRepositoryProvider;

  private javax.inject.Provider<AttributeListRequest> alertProvider;

  /**
   * Typed with a wildcard because RepositoryAdapterFactory's result is assigned under the
   * unchecked suppression on initialize().
   */
  private javax.inject.Provider<? extends AlertPresenter> alertRepositoryProvider;

  /**
   * Passed to every request factory; not cached, so each get() calls AppComponent.trackingApi()
   * again.
   */
  private Provider entityProvider;

  /**
   * Private so that construction goes through Builder.build(), which guarantees non-null modules
   * and AppComponent before initialize() reads them.
   */
  private DeviceComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * entityProvider is created first and each request provider before its presenter provider,
   * because later factories take the earlier providers as arguments; reordering would pass null.
   * DoubleCheck defers every factory call until the first get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // User and AppStates come from the application module and are cached, so repeated injections
    // receive the same objects.
    this.userProvider = DoubleCheck.provider(CurrentUserFactory.create(builder.applicationModule));
    this.appStatesProvider =
        DoubleCheck.provider(AppStatesFactory.create(builder.applicationModule));
    // Uses builder.appComponent because the appComponent field is assigned only at the end of this
    // method.
    this.entityProvider = new Provider(builder.appComponent);
    // userModule is a DevicePresenterModule and feeds both halves of the
    // DeviceRequests/DevicePresenter pair.
    this.geofenceProvider =
        DoubleCheck.provider(
            DeviceRequestsFactory.create(builder.userModule, entityProvider));
    this.geofenceRepositoryProvider =
        DoubleCheck.provider(
            DevicePresenterFactory.create(builder.userModule, geofenceProvider));
    this.settingsProvider =
        DoubleCheck.provider(
            AppRequestFactory.create(builder.dataModule, entityProvider));
    this.settingsRepositoryProvider =
        DoubleCheck.provider(
            AppSettingsPresenterFactory.create(builder.dataModule, settingsProvider));
    this.fuelProvider =
        DoubleCheck.provider(
            PositionRequestFactory.create(builder.zoneModule, entityProvider));
    this.fuelRepositoryProvider =
        DoubleCheck.provider(
            LiveTrackingPresenterFactory.create(builder.zoneModule, fuelProvider));
    // tripRepositoryProvider wraps PointFactory built from tripModule and tripProvider, and
    // tripProvider wraps GeofenceFactory built from the same tripModule and entityProvider, so one
    // get() on the presenter provider builds both objects, each at most once.
    this.tripProvider =
        DoubleCheck.provider(GeofenceFactory.create(builder.tripModule, entityProvider));
    this.tripRepositoryProvider =
        DoubleCheck.provider(PointFactory.create(builder.tripModule, tripProvider));
    // commandModule is declared as ServiceModule0; when unset, build() fills it with a
    // DriverListModule, which this pair then uses.
    this.deviceStatusProvider =
        DoubleCheck.provider(RequestFactory.create(builder.commandModule, entityProvider));
    this.deviceStatusRepositoryProvider =
        DoubleCheck.provider(SessionFactory.create(builder.commandModule, deviceStatusProvider));
    this.reportProvider =
        DoubleCheck.provider(
            ClientConverterFactory.create(builder.reportModule, entityProvider));
    this.reportRepositoryProvider =
        DoubleCheck.provider(CommandListPresenterFactory.create(builder.reportModule, reportProvider));
    this.commandProvider =
        DoubleCheck.provider(
            NotificationListRequestFactory.create(builder.alertModule, entityProvider));
    this.commandRepositoryProvider =
        DoubleCheck.provider(
            NotificationListPresenterFactory.create(builder.alertModule, commandProvider));
    // The RepositoryModule held in geofenceModule feeds the AttributeListRequest/AlertPresenter
    // pair.
    this.alertProvider =
        DoubleCheck.provider(RepositoryFactory.create(builder.geofenceModule, entityProvider));
    this.alertRepositoryProvider =
        DoubleCheck.provider(
            RepositoryAdapterFactory.create(builder.geofenceModule, alertProvider));
    this.vehicleProvider =
        DoubleCheck.provider(
            ClientProviderFactory.create(builder.deviceModule, entityProvider));
    this.vehicleRepositoryProvider =
        DoubleCheck.provider(
            ClientFactory.create(builder.deviceModule, vehicleProvider));
    this.driverProvider =
        DoubleCheck.provider(
            MapModelFactory.create(builder.vehicleModule, entityProvider));
    this.driverRepositoryProvider =
        DoubleCheck.provider(MapFactory.create(builder.vehicleModule, driverProvider));
    // driverModule, a SensorConverterModule, backs the group list pair that is injected through
    // setGroupListPresenter.
    this.zoneProvider =
        DoubleCheck.provider(
            SensorModelFactory.create(builder.driverModule, entityProvider));
    this.zoneRepositoryProvider =
        DoubleCheck.provider(SensorFactory.create(builder.driverModule, zoneProvider));
    this.accountProvider =
        DoubleCheck.provider(
            ModelFactory.create(builder.settingsModule, entityProvider));
    this.accountRepositoryProvider =
        DoubleCheck.provider(ProfileFactory.create(builder.settingsModule, accountProvider));
    // Safe to assign last only because nothing in initialize() reads this field; the inject method
    // does.
    this.appComponent = builder.appComponent;
  }

  /**
   * Setter names follow the injected types, not the provider field names: setGroupListPresenter
   * receives zoneRepositoryProvider, setCalendarPresenter receives accountRepositoryProvider. The
   * first injection creates every presenter and request; later ones reuse the cached objects.
   */
  private MILLI_DeviceActivity injectDeviceMembers(MILLI_DeviceActivity instance) {
    DeviceInjector.setDevicePresenter(instance, geofenceRepositoryProvider.get());
    DeviceInjector.setAppSettingsPresenter(instance, settingsRepositoryProvider.get());
    DeviceInjector.setLiveTrackingPresenter(instance, fuelRepositoryProvider.get());
    DeviceInjector.setGeofenceListPresenter(instance, tripRepositoryProvider.get());
    DeviceInjector.setDriverListPresenter(instance, deviceStatusRepositoryProvider.get());
    DeviceInjector.setCommandListPresenter(instance, reportRepositoryProvider.get());
    DeviceInjector.setNotificationListPresenter(instance, commandRepositoryProvider.get());
    DeviceInjector.setAttributePresenter(instance, alertRepositoryProvider.get());
    DeviceInjector.setPermissionPresenter(instance, vehicleRepositoryProvider.get());
    DeviceInjector.setSendCommandPresenter(instance, driverRepositoryProvider.get());
    DeviceInjector.setGroupListPresenter(instance, zoneRepositoryProvider.get());
    DeviceInjector.setCalendarPresenter(instance, accountRepositoryProvider.get());
    DeviceInjector.setUser(instance, userProvider.get());
    DeviceInjector.setAppStates(instance, appStatesProvider.get());
    // gson is not cached here; each injection asks the AppComponent, and a null throws
    // NullPointerException with this message.
    DeviceInjector.setGson(
        instance,
        Preconditions.checkNotNull(
            appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The returned activity is ignored because the injection fills the passed object in place.
   */
  @Override
  public void inject(MILLI_DeviceActivity activity) {
    injectDeviceMembers(activity);
  }

  /**
   * Holds the modules until build(); a setter may be called repeatedly and the last value is kept.
   */
  public static final class Builder {
    private AppStateModule applicationModule;

    private ServiceModule2 deviceModule;

    private AppSettingsModule dataModule;

    private RepositoryModule geofenceModule;

    private ProfileModule settingsModule;

    private LiveTrackingModule zoneModule;

    private SensorConverterModule driverModule;

    private DevicePresenterModule userModule;

    private TrackConverterModule tripModule;

    private ServiceModule0 commandModule;

    private MapConverterModule vehicleModule;

    private FenceConverterModule alertModule;

    private ConverterModule reportModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Each setter rejects null at once with NullPointerException; omitting the call is how a
     * default module is requested.
     */
    public Builder appStateModule(AppStateModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder serviceModule2(ServiceModule2 deviceModule) {
      this.deviceModule = Preconditions.checkNotNull(deviceModule);
      return this;
    }

    public Builder providerModuleE(AppSettingsModule dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }

    public Builder repositoryModule(RepositoryModule geofenceModule) {
      this.geofenceModule = Preconditions.checkNotNull(geofenceModule);
      return this;
    }

    public Builder profileModule(ProfileModule settingsModule) {
      this.settingsModule = Preconditions.checkNotNull(settingsModule);
      return this;
    }

    public Builder providerModuleB(LiveTrackingModule zoneModule) {
      this.zoneModule = Preconditions.checkNotNull(zoneModule);
      return this;
    }

    public Builder sensorConverterModule(SensorConverterModule driverModule) {
      this.driverModule = Preconditions.checkNotNull(driverModule);
      return this;
    }

    public Builder providerModuleF(DevicePresenterModule userModule) {
      this.userModule = Preconditions.checkNotNull(userModule);
      return this;
    }

    public Builder trackConverterModule(TrackConverterModule tripModule) {
      this.tripModule = Preconditions.checkNotNull(tripModule);
      return this;
    }

    public Builder serviceModule0(ServiceModule0 commandModule) {
      this.commandModule = Preconditions.checkNotNull(commandModule);
      return this;
    }

    public Builder mapConverterModule(MapConverterModule vehicleModule) {
      this.vehicleModule = Preconditions.checkNotNull(vehicleModule);
      return this;
    }

    public Builder fenceConverterModule(FenceConverterModule alertModule) {
      this.alertModule = Preconditions.checkNotNull(alertModule);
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
     * Fills every unset module with a fresh default; appComponent alone has no default, and a
     * missing one throws IllegalStateException naming the AppComponent class.
     */
    public DeviceInjectionComponent build() {
      if (applicationModule == null) {
        this.applicationModule = new AppStateModule();
      }
      if (deviceModule == null) {
        // The ServiceModule2 field accepts this PermissionModule default, so PermissionModule is a
        // ServiceModule2 subtype.
        this.deviceModule = new PermissionModule();
      }
      if (dataModule == null) {
        this.dataModule = new AppSettingsModule();
      }
      if (geofenceModule == null) {
        this.geofenceModule = new RepositoryModule();
      }
      if (settingsModule == null) {
        this.settingsModule = new ProfileModule();
      }
      if (zoneModule == null) {
        this.zoneModule = new LiveTrackingModule();
      }
      if (driverModule == null) {
        this.driverModule = new SensorConverterModule();
      }
      if (userModule == null) {
        this.userModule = new DevicePresenterModule();
      }
      if (tripModule == null) {
        this.tripModule = new TrackConverterModule();
      }
      if (commandModule == null) {
        // The ServiceModule0 field gets a DriverListModule as its default, which makes
        // DriverListModule a ServiceModule0 subtype.
        this.commandModule = new DriverListModule();
      }
      if (vehicleModule == null) {
        this.vehicleModule = new MapConverterModule();
      }
      if (alertModule == null) {
        this.alertModule = new FenceConverterModule();
      }
      if (reportModule == null) {
        this.reportModule = new ConverterModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // The builder is read once by initialize() and not kept; a second build() makes another
      // component sharing these module instances.
      return new DeviceComponent(this);
    }
  }

  /**
   * Adapts AppComponent.trackingApi() to javax.inject.Provider for the request factories; a null
   * from the AppComponent surfaces as NullPointerException when a request is first built, not
   * during build().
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
