/*
 * Wires the largest graph here, for MILLI_UserShowActivity alone. Builder gathers twelve modules,
 * defaulting any left unset, plus the required AppComponent. initialize creates eleven cached
 * request and presenter pairs; each request is built from one module plus the uncached TrackingApi
 * lookup, and each presenter from the same module plus that request provider. injectUserShow then
 * passes eleven presenters, the user, app states and the gson() value to UserShowInjector. A
 * second injection through the same component receives the very same presenter objects.
 */
package app.di;

import app.di2.ServiceModule0;
import app.di2.ServiceModule2;
import app.api.request.AttributeListRequest;
import app.api.request.CalendarListRequest;
import app.api.request.CommandListRequest;
import app.api.request.CommandRequest;
import app.api.request.DeviceListRequest;
import app.api.request.DriverListRequest;
import app.api.request.GeofenceListRequest;
import app.api.request.GroupListRequest;
import app.api.request.PermissionRequest;
import app.api.request.UserRequests;
import app.api.request.UserSearch;
import app.di2.AddressConverterModule;
import app.di2.AddressFactory;
import app.di2.AddressModelFactory;
import app.di2.AppStateModule;
import app.di2.AppStatesFactory;
import app.di2.ClientConverterFactory;
import app.di2.ClientFactory;
import app.di2.ClientFactory2;
import app.di2.ClientProviderFactory;
import app.di2.ConverterModule;
import app.di2.DriverModule;
import app.di2.GeofenceFactory;
import app.di2.MapConverterModule;
import app.di2.MapFactory;
import app.di2.MapModelFactory;
import app.di2.ModelFactory;
import app.di2.PermissionModule;
import app.di2.PointFactory;
import app.di2.ProfileFactory;
import app.di2.ProfileModule;
import app.di2.RepositoryAdapterFactory;
import app.di2.RepositoryFactory;
import app.di2.RepositoryModule;
import app.di2.RequestFactory;
import app.di2.SensorConverterModule;
import app.di2.SensorFactory;
import app.di2.SensorModelFactory;
import app.di2.SessionFactory;
import app.di2.TrackConverterModule;
import app.di2.UserFactory;
import app.di2.UserFactory2;
import app.di2.UserListPresenterFactory;
import app.di2.UserModule;
import app.di2.UserProviderFactory;
import app.di2.UserSearchFactory;
import app.di2.UserSearchModule;
import app.injectors.UserShowInjector;
import app.presenter.CalendarPresenter;
import app.presenter.CommandListPresenter;
import app.presenter.DeviceSearchPresenter;
import app.presenter.DriverListPresenter;
import app.presenter.GeofenceListPresenter;
import app.presenter.GroupListPresenter;
import app.presenter.PermissionPresenter;
import app.presenter.SendCommandPresenter;
import app.presenter.UserListPresenter;
import app.presenter.VendorPresenter;
import app.presenter2.TrackingApi;

import com.midavio.android.gpstracker.MILLI_UserShowActivity;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;

public final class UserShowComponent implements UserShowComponent2 {
  /**
   * User and AppStates both derive from the AppStateModule kept in builder.networkModule.
   */
  private javax.inject.Provider<User> userProvider;

  private javax.inject.Provider<AppStates> appStatesProvider;

  private ApiProvider apiProvider;

  /**
   * The fields below come in request and presenter pairs; each presenter provider is built from
   * the request provider just above it.
   */
  private javax.inject.Provider<CommandListRequest> commandListRequestProvider;

  private javax.inject.Provider<CommandListPresenter> commandListPresenterProvider;

  private javax.inject.Provider<DeviceListRequest> deviceListRequestProvider;

  private javax.inject.Provider<DeviceSearchPresenter> deviceSearchPresenterProvider;

  private javax.inject.Provider<AttributeListRequest> attributeListRequestProvider;

  /**
   * Fully qualified, unlike the other presenter types, because AttributeListPresenter is not among
   * the imports.
   */
  private javax.inject.Provider<app.presenter.AttributeListPresenter> attributePresenterProvider;

  private javax.inject.Provider<PermissionRequest> permissionRequestProvider;

  /**
   * PermissionRequest and PermissionPresenter come from the module typed ServiceModule2 in the
   * builder.
   */
  private javax.inject.Provider<PermissionPresenter> permissionPresenterProvider;

  private javax.inject.Provider<GroupListRequest> groupListRequestProvider;

  private javax.inject.Provider<GroupListPresenter> groupListPresenterProvider;

  private javax.inject.Provider<GeofenceListRequest> geofenceListRequestProvider;

  private javax.inject.Provider<GeofenceListPresenter> geofenceListPresenterProvider;

  private javax.inject.Provider<UserSearch> userSearchProvider;

  private javax.inject.Provider<UserListPresenter> userListPresenterProvider;

  /**
   * The driver pair comes from the module typed ServiceModule0.
   */
  private javax.inject.Provider<DriverListRequest> driverListRequestProvider;

  private javax.inject.Provider<DriverListPresenter> driverListPresenterProvider;

  private javax.inject.Provider<CalendarListRequest> calendarListRequestProvider;

  private javax.inject.Provider<CalendarPresenter> calendarPresenterProvider;

  private javax.inject.Provider<CommandRequest> commandRequestProvider;

  private javax.inject.Provider<SendCommandPresenter> sendCommandPresenterProvider;

  /**
   * UserRequests and VendorPresenter come from UserModule, through the same factories
   * ProfileActivitiesComponent uses.
   */
  private javax.inject.Provider<UserRequests> userRequestsProvider;

  private javax.inject.Provider<VendorPresenter> vendorPresenterProvider;

  /**
   * Read only by injectUserShow for gson(); assigned as the last step of initialize.
   */
  private AppComponent appComponent;

  @Override
  public void inject(MILLI_UserShowActivity activity) {
    injectUserShow(activity);
  }

  /**
   * Private, so construction always passes through Builder.build(), where every module is already
   * non-null.
   */
  private UserShowComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Within each pair the request provider must be assigned before its presenter provider, and
   * apiProvider before every request. A create call receives a field's value as it is at that
   * moment, so reordering would pass null.
   */
  private void initialize(final Builder builder) {
    this.userProvider = dagger.internal.DoubleCheck.provider(UserFactory2.create(builder.networkModule));
    this.appStatesProvider = dagger.internal.DoubleCheck.provider(AppStatesFactory.create(builder.networkModule));
    this.apiProvider = new ApiProvider(builder.appComponent);
    // ConverterModule feeds the command-list pair through ClientConverterFactory and
    // ClientFactory2, as in DeviceCheckApiComponent.
    this.commandListRequestProvider = dagger.internal.DoubleCheck.provider(ClientConverterFactory.create(builder.converterModule, apiProvider));
    this.commandListPresenterProvider = dagger.internal.DoubleCheck.provider(ClientFactory2.create(builder.converterModule, commandListRequestProvider));
    this.deviceListRequestProvider = dagger.internal.DoubleCheck.provider(AddressModelFactory.create(builder.addressConverterModule, apiProvider));
    this.deviceSearchPresenterProvider = dagger.internal.DoubleCheck.provider(AddressFactory.create(builder.addressConverterModule, deviceListRequestProvider));
    // RepositoryModule yields AttributeListRequest and the attribute presenter through
    // RepositoryFactory and RepositoryAdapterFactory.
    this.attributeListRequestProvider = dagger.internal.DoubleCheck.provider(RepositoryFactory.create(builder.repositoryModule, apiProvider));
    this.attributePresenterProvider = dagger.internal.DoubleCheck.provider(RepositoryAdapterFactory.create(builder.repositoryModule, attributeListRequestProvider));
    // The permission module yields PermissionRequest via ClientProviderFactory and
    // PermissionPresenter via ClientFactory.
    this.permissionRequestProvider = dagger.internal.DoubleCheck.provider(ClientProviderFactory.create(builder.permissionModule, apiProvider));
    this.permissionPresenterProvider = dagger.internal.DoubleCheck.provider(ClientFactory.create(builder.permissionModule, permissionRequestProvider));
    this.groupListRequestProvider = dagger.internal.DoubleCheck.provider(SensorModelFactory.create(builder.sensorConverterModule, apiProvider));
    this.groupListPresenterProvider = dagger.internal.DoubleCheck.provider(SensorFactory.create(builder.sensorConverterModule, groupListRequestProvider));
    // TrackConverterModule yields the geofence pair through GeofenceFactory and PointFactory.
    this.geofenceListRequestProvider = dagger.internal.DoubleCheck.provider(GeofenceFactory.create(builder.trackConverterModule, apiProvider));
    this.geofenceListPresenterProvider = dagger.internal.DoubleCheck.provider(PointFactory.create(builder.trackConverterModule, geofenceListRequestProvider));
    this.userSearchProvider = dagger.internal.DoubleCheck.provider(UserSearchFactory.create(builder.userSearchModule, apiProvider));
    this.userListPresenterProvider = dagger.internal.DoubleCheck.provider(UserListPresenterFactory.create(builder.userSearchModule, userSearchProvider));
    // The driver module yields DriverListRequest via RequestFactory and DriverListPresenter via
    // SessionFactory.
    this.driverListRequestProvider = dagger.internal.DoubleCheck.provider(RequestFactory.create(builder.driverModule, apiProvider));
    this.driverListPresenterProvider = dagger.internal.DoubleCheck.provider(SessionFactory.create(builder.driverModule, driverListRequestProvider));
    // ProfileModule yields the calendar pair through ModelFactory and ProfileFactory.
    this.calendarListRequestProvider = dagger.internal.DoubleCheck.provider(ModelFactory.create(builder.profileModule, apiProvider));
    this.calendarPresenterProvider = dagger.internal.DoubleCheck.provider(ProfileFactory.create(builder.profileModule, calendarListRequestProvider));
    // MapConverterModule yields CommandRequest and SendCommandPresenter, as in
    // DeviceCheckApiComponent.
    this.commandRequestProvider = dagger.internal.DoubleCheck.provider(MapModelFactory.create(builder.mapConverterModule, apiProvider));
    this.sendCommandPresenterProvider = dagger.internal.DoubleCheck.provider(MapFactory.create(builder.mapConverterModule, commandRequestProvider));
    this.userRequestsProvider = dagger.internal.DoubleCheck.provider(UserProviderFactory.create(builder.userModule, apiProvider));
    this.vendorPresenterProvider = dagger.internal.DoubleCheck.provider(UserFactory.create(builder.userModule, userRequestsProvider));
    this.appComponent = builder.appComponent;
  }

  /**
   * Fourteen values are set in total. On the first injection each presenter get() builds its
   * request, so TrackingApi is looked up during this method rather than at build(). A null from
   * gson() throws NullPointerException at the end, after the earlier setters have already run.
   */
  private MILLI_UserShowActivity injectUserShow(MILLI_UserShowActivity instance) {
    UserShowInjector.setCommandListPresenter(instance, commandListPresenterProvider.get());
    UserShowInjector.setDeviceSearchPresenter(instance, deviceSearchPresenterProvider.get());
    UserShowInjector.setAttributePresenter(instance, attributePresenterProvider.get());
    UserShowInjector.setPermissionPresenter(instance, permissionPresenterProvider.get());
    UserShowInjector.setGroupListPresenter(instance, groupListPresenterProvider.get());
    UserShowInjector.setGeofenceListPresenter(instance, geofenceListPresenterProvider.get());
    UserShowInjector.setUserListPresenter(instance, userListPresenterProvider.get());
    UserShowInjector.setDriverListPresenter(instance, driverListPresenterProvider.get());
    UserShowInjector.setCalendarPresenter(instance, calendarPresenterProvider.get());
    UserShowInjector.setSendCommandPresenter(instance, sendCommandPresenterProvider.get());
    UserShowInjector.setVendorPresenter(instance, vendorPresenterProvider.get());
    UserShowInjector.setUser(instance, userProvider.get());
    UserShowInjector.setAppStates(instance, appStatesProvider.get());
    UserShowInjector.setGson(instance, dagger.internal.Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Setters appear in no particular order, and several carry names unlike their fields:
   * appStateModule fills networkModule, providerModuleI fills userSearchModule, serviceModule0
   * fills driverModule and serviceModule2 fills permissionModule. Each rejects null.
   */
  public static final class Builder {
    private AppStateModule networkModule;

    private ConverterModule converterModule;

    private AddressConverterModule addressConverterModule;

    private RepositoryModule repositoryModule;

    /**
     * Typed ServiceModule2, yet build() defaults it to a PermissionModule, which therefore must be
     * a ServiceModule2 subtype for this to compile.
     */
    private ServiceModule2 permissionModule;

    private SensorConverterModule sensorConverterModule;

    private TrackConverterModule trackConverterModule;

    private UserSearchModule userSearchModule;

    /**
     * Typed ServiceModule0 and defaulted to DriverModule in build(); serviceModule0 accepts any
     * ServiceModule0.
     */
    private ServiceModule0 driverModule;

    private ProfileModule profileModule;

    private MapConverterModule mapConverterModule;

    private UserModule userModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder userModule(UserModule userModule) {
      this.userModule = dagger.internal.Preconditions.checkNotNull(userModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder repositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = dagger.internal.Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    /**
     * All twelve modules fall back to new default instances when unset. Only appComponent is
     * mandatory: builder().build() throws IllegalStateException naming AppComponent, while
     * builder().appComponent(c).build() succeeds.
     */
    public UserShowComponent2 build() {
      if(networkModule == null) {
        this.networkModule = new AppStateModule();
      }
      if(converterModule == null) {
        this.converterModule = new ConverterModule();
      }
      if(addressConverterModule == null) {
        this.addressConverterModule = new AddressConverterModule();
      }
      if(repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if(permissionModule == null) {
        // The default is a PermissionModule, stored in the ServiceModule2 field.
        this.permissionModule = new PermissionModule();
      }
      if(sensorConverterModule == null) {
        this.sensorConverterModule = new SensorConverterModule();
      }
      if(trackConverterModule == null) {
        this.trackConverterModule = new TrackConverterModule();
      }
      if(userSearchModule == null) {
        this.userSearchModule = new UserSearchModule();
      }
      if(driverModule == null) {
        // The default is a DriverModule, stored in the ServiceModule0 field.
        this.driverModule = new DriverModule();
      }
      if(profileModule == null) {
        this.profileModule = new ProfileModule();
      }
      if(mapConverterModule == null) {
        this.mapConverterModule = new MapConverterModule();
      }
      if(userModule == null) {
        this.userModule = new UserModule();
      }
      if(appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new UserShowComponent(this);
    }

    public Builder profileModule(ProfileModule profileModule) {
      this.profileModule = dagger.internal.Preconditions.checkNotNull(profileModule);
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

    public Builder addressConverterModule(AddressConverterModule addressConverterModule) {
      this.addressConverterModule = dagger.internal.Preconditions.checkNotNull(addressConverterModule);
      return this;
    }

    public Builder serviceModule0(ServiceModule0 driverModule) {
      this.driverModule = dagger.internal.Preconditions.checkNotNull(driverModule);
      return this;
    }

    public Builder trackConverterModule(TrackConverterModule trackConverterModule) {
      this.trackConverterModule = dagger.internal.Preconditions.checkNotNull(trackConverterModule);
      return this;
    }

    public Builder sensorConverterModule(SensorConverterModule sensorConverterModule) {
      this.sensorConverterModule = dagger.internal.Preconditions.checkNotNull(sensorConverterModule);
      return this;
    }

    public Builder serviceModule2(ServiceModule2 permissionModule) {
      this.permissionModule = dagger.internal.Preconditions.checkNotNull(permissionModule);
      return this;
    }

    public Builder appStateModule(AppStateModule networkModule) {
      this.networkModule = dagger.internal.Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder providerModuleI(UserSearchModule userSearchModule) {
      this.userSearchModule = dagger.internal.Preconditions.checkNotNull(userSearchModule);
      return this;
    }
  }

  /**
   * Asks AppComponent for TrackingApi on every get() and turns null into NullPointerException; the
   * request providers built on it do the caching.
   */
  private static class ApiProvider implements javax.inject.Provider<TrackingApi> {
    private final AppComponent appComponent;

    ApiProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public TrackingApi get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.trackingApi(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
