/*
 * Builds the dependencies for MILLI_UserActivity and writes them through UserInjector.
 * Builder.build defaults fourteen modules and requires an AppComponent. initialize creates the
 * user and app-state providers from AppStateModule. It then creates thirteen request-presenter
 * pairs: each request gets the TrackingApi from one shared ServiceProvider, and each presenter is
 * built from its request. injectUserActivity reads all thirteen presenters, the user, the app
 * states and the AppComponent's Gson, and passes each to its setter.
 */
package app.di;

import app.injectors.UserInjector;

import com.midavio.android.gpstracker.MILLI_UserActivity;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;

import app.di2.AppStateModule;
import app.di2.AppStatesFactory;
import app.di2.ClientFactory;
import app.di2.ClientProviderFactory;
import app.di2.UserListPresenterFactory;
import app.di2.UserListModule;
import app.di2.UserSearchFactory;
import app.di2.PermissionModule;
import app.di2.StatusConverterModule;
import app.di2.StatusFactory;
import app.di2.StatusModelFactory;
import app.di2.UserFactory;
import app.di2.CurrentUserFactory;
import app.di2.UserModule;
import app.di2.UserProviderFactory;

public final class UserActivityComponent implements UserComponent {
  /**
   * Every Provider field in this class is DoubleCheck-wrapped. The first get creates the value,
   * and that value is reused for the life of this component.
   */
  private javax.inject.Provider<User> userProvider;

  private javax.inject.Provider<AppStates> appStatesProvider;

  /**
   * Created by UserProviderFactory from userModule. UserFactory builds the VendorPresenter from
   * it.
   */
  private javax.inject.Provider<app.api.request.UserRequests> userRequestsProvider;

  private javax.inject.Provider<app.presenter.VendorPresenter> vendorPresenterProvider;

  /**
   * Created from converterModule by ClientConverterFactory, and consumed by
   * CommandListPresenterFactory.
   */
  private javax.inject.Provider<app.api.request.CommandListRequest> commandListRequestProvider;

  private javax.inject.Provider<app.presenter.CommandListPresenter> commandListPresenterProvider;

  /**
   * The DeviceListRequest is built by AddressModelFactory from addressConverterModule, and
   * deviceSearchPresenterProvider is built on top of it.
   */
  private javax.inject.Provider<app.api.request.DeviceListRequest> deviceListRequestProvider;

  private javax.inject.Provider<app.presenter.DeviceSearchPresenter> deviceSearchPresenterProvider;

  /**
   * Created from repositoryModule by RepositoryFactory. RepositoryAdapterFactory then builds the
   * AttributeListPresenter from it.
   */
  private javax.inject.Provider<app.api.request.AttributeListRequest> attributeListRequestProvider;

  private javax.inject.Provider<app.presenter.AttributeListPresenter> attributeListPresenterProvider;

  /**
   * Created from permissionModule by ClientProviderFactory, and consumed by ClientFactory for the
   * PermissionPresenter.
   */
  private javax.inject.Provider<app.api.request.PermissionRequest> permissionRequestProvider;

  private javax.inject.Provider<app.presenter.PermissionPresenter> permissionPresenterProvider;

  /**
   * The GroupListRequest comes from sensorConverterModule through SensorModelFactory.
   * SensorFactory builds the presenter from it.
   */
  private javax.inject.Provider<app.api.request.GroupListRequest> groupListRequestProvider;

  private javax.inject.Provider<app.presenter.GroupListPresenter> groupListPresenterProvider;

  /**
   * Created from trackConverterModule by GeofenceFactory. PointFactory builds the
   * GeofenceListPresenter from it.
   */
  private javax.inject.Provider<app.api.request.GeofenceListRequest> geofenceListRequestProvider;

  private javax.inject.Provider<app.presenter.GeofenceListPresenter> geofenceListPresenterProvider;

  /**
   * Created from fenceConverterModule by NotificationListRequestFactory, and consumed by
   * NotificationListPresenterFactory.
   */
  private javax.inject.Provider<app.api.request.NotificationListRequest> notificationListRequestProvider;

  private javax.inject.Provider<app.presenter.NotificationListPresenter> notificationListPresenterProvider;

  /**
   * The UserSearch is built from userListModule and feeds the UserListPresenter below.
   */
  private javax.inject.Provider<app.api.request.UserSearch> userSearchProvider;

  private javax.inject.Provider<app.presenter.UserListPresenter> userListPresenterProvider;

  /**
   * The DriverListRequest comes from driverListModule through RequestFactory. SessionFactory
   * builds the DriverListPresenter from it.
   */
  private javax.inject.Provider<app.api.request.DriverListRequest> driverListRequestProvider;

  private javax.inject.Provider<app.presenter.DriverListPresenter> driverListPresenterProvider;

  /**
   * Created from profileModule by ModelFactory. ProfileFactory builds the CalendarPresenter from
   * it.
   */
  private javax.inject.Provider<app.api.request.CalendarListRequest> calendarListRequestProvider;

  private javax.inject.Provider<app.presenter.CalendarPresenter> calendarPresenterProvider;

  /**
   * Holds the ReportQuery provider. pushModelProvider builds the ReportPresenter from it.
   */
  private javax.inject.Provider<app.api.request.ReportQuery> pushPresenterProvider;

  private javax.inject.Provider<app.presenter.ReportPresenter> pushModelProvider;

  /**
   * Holds the CommandRequest provider. mapModelProvider builds the SendCommandPresenter from it.
   */
  private javax.inject.Provider<app.api.request.CommandRequest> mapPresenterProvider;

  private javax.inject.Provider<app.presenter.SendCommandPresenter> mapModelProvider;

  /**
   * A single instance of this serves as the TrackingApi source for all thirteen request factories.
   */
  private ServiceProvider serviceProvider;

  /**
   * Kept only so that injection can fetch Gson from the AppComponent.
   */
  private AppComponent module;

  private UserActivityComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * The AppStateModule providers come first. serviceProvider must be set before any request
   * provider, and each request provider before its presenter, because create receives the field's
   * value at call time and a still-null field would be passed on as null.
   */
  private void initialize(final Builder builder) {  
    this.userProvider = dagger.internal.DoubleCheck.provider(CurrentUserFactory.create(builder.appStateModule));
    this.appStatesProvider = dagger.internal.DoubleCheck.provider(AppStatesFactory.create(builder.appStateModule));
    // Shared by all the request factories below.
    this.serviceProvider = new ServiceProvider(builder.appComponent);
    this.userRequestsProvider = dagger.internal.DoubleCheck.provider(UserProviderFactory.create(builder.userModule, this.serviceProvider));
    this.vendorPresenterProvider = dagger.internal.DoubleCheck.provider(UserFactory.create(builder.userModule, this.userRequestsProvider));
    this.commandListRequestProvider = dagger.internal.DoubleCheck.provider(app.di2.ClientConverterFactory.create(builder.converterModule, this.serviceProvider));
    this.commandListPresenterProvider = dagger.internal.DoubleCheck.provider(app.di2.CommandListPresenterFactory.create(builder.converterModule, this.commandListRequestProvider));
    this.deviceListRequestProvider = dagger.internal.DoubleCheck.provider(app.di2.AddressModelFactory.create(builder.addressConverterModule, this.serviceProvider));
    this.deviceSearchPresenterProvider = dagger.internal.DoubleCheck.provider(app.di2.AddressFactory.create(builder.addressConverterModule, this.deviceListRequestProvider));
    this.attributeListRequestProvider = dagger.internal.DoubleCheck.provider(app.di2.RepositoryFactory.create(builder.repositoryModule, this.serviceProvider));
    this.attributeListPresenterProvider = dagger.internal.DoubleCheck.provider(app.di2.RepositoryAdapterFactory.create(builder.repositoryModule, this.attributeListRequestProvider));
    this.permissionRequestProvider = dagger.internal.DoubleCheck.provider(ClientProviderFactory.create(builder.permissionModule, this.serviceProvider));
    this.permissionPresenterProvider = dagger.internal.DoubleCheck.provider(ClientFactory.create(builder.permissionModule, this.permissionRequestProvider));
    this.groupListRequestProvider = dagger.internal.DoubleCheck.provider(app.di2.SensorModelFactory.create(builder.sensorConverterModule, this.serviceProvider));
    this.groupListPresenterProvider = dagger.internal.DoubleCheck.provider(app.di2.SensorFactory.create(builder.sensorConverterModule, this.groupListRequestProvider));
    this.geofenceListRequestProvider = dagger.internal.DoubleCheck.provider(app.di2.GeofenceFactory.create(builder.trackConverterModule, this.serviceProvider));
    this.geofenceListPresenterProvider = dagger.internal.DoubleCheck.provider(app.di2.PointFactory.create(builder.trackConverterModule, this.geofenceListRequestProvider));
    this.notificationListRequestProvider = dagger.internal.DoubleCheck.provider(app.di2.NotificationListRequestFactory.create(builder.fenceConverterModule, this.serviceProvider));
    this.notificationListPresenterProvider = dagger.internal.DoubleCheck.provider(app.di2.NotificationListPresenterFactory.create(builder.fenceConverterModule, this.notificationListRequestProvider));
    this.userSearchProvider = dagger.internal.DoubleCheck.provider(UserSearchFactory.create(builder.userListModule, this.serviceProvider));
    this.userListPresenterProvider = dagger.internal.DoubleCheck.provider(UserListPresenterFactory.create(builder.userListModule, this.userSearchProvider));
    this.driverListRequestProvider = dagger.internal.DoubleCheck.provider(app.di2.RequestFactory.create(builder.driverListModule, this.serviceProvider));
    this.driverListPresenterProvider = dagger.internal.DoubleCheck.provider(app.di2.SessionFactory.create(builder.driverListModule, this.driverListRequestProvider));
    this.calendarListRequestProvider = dagger.internal.DoubleCheck.provider(app.di2.ModelFactory.create(builder.profileModule, this.serviceProvider));
    this.calendarPresenterProvider = dagger.internal.DoubleCheck.provider(app.di2.ProfileFactory.create(builder.profileModule, this.calendarListRequestProvider));
    // Here the map pair is created before the status pair, unlike the field order. Either order
    // works, since neither pair reads the other.
    this.mapPresenterProvider = dagger.internal.DoubleCheck.provider(app.di2.MapModelFactory.create(builder.mapConverterModule, this.serviceProvider));
    this.mapModelProvider = dagger.internal.DoubleCheck.provider(app.di2.MapFactory.create(builder.mapConverterModule, this.mapPresenterProvider));
    this.pushPresenterProvider = dagger.internal.DoubleCheck.provider(StatusModelFactory.create(builder.statusConverterModule, this.serviceProvider));
    this.pushModelProvider = dagger.internal.DoubleCheck.provider(StatusFactory.create(builder.statusConverterModule, this.pushPresenterProvider));
    // Read only by injectUserActivity, after initialize has finished.
    this.module = builder.appComponent;
  }

  @Override
  public void inject(MILLI_UserActivity userActivity) {
    injectUserActivity(userActivity);
  }

  /**
   * Each presenter's first get runs its factory chain, which asks ServiceProvider for the
   * TrackingApi. Later injections through this component reuse every cached presenter, the user
   * and the app states.
   */
  private MILLI_UserActivity injectUserActivity(MILLI_UserActivity instance) {
    UserInjector.setVendorPresenter(instance, vendorPresenterProvider.get());
    UserInjector.setCommandListPresenter(instance, commandListPresenterProvider.get());
    UserInjector.setDeviceSearchPresenter(instance, deviceSearchPresenterProvider.get());
    UserInjector.setAttributePresenter(instance, attributeListPresenterProvider.get());
    UserInjector.setPermissionPresenter(instance, permissionPresenterProvider.get());
    UserInjector.setGroupListPresenter(instance, groupListPresenterProvider.get());
    UserInjector.setGeofenceListPresenter(instance, geofenceListPresenterProvider.get());
    UserInjector.setNotificationPresenter(instance, notificationListPresenterProvider.get());
    UserInjector.setUserListPresenter(instance, userListPresenterProvider.get());
    UserInjector.setDriverListPresenter(instance, driverListPresenterProvider.get());
    UserInjector.setCalendarPresenter(instance, calendarPresenterProvider.get());
    // mapModelProvider yields the SendCommandPresenter, and pushModelProvider yields the
    // ReportPresenter.
    UserInjector.setSendCommandPresenter(instance, mapModelProvider.get());
    UserInjector.setReportPresenter(instance, pushModelProvider.get());
    UserInjector.setUser(instance, userProvider.get());
    UserInjector.setAppStates(instance, appStatesProvider.get());
    // Gson is fetched from the AppComponent on every injection. A null result throws
    // NullPointerException after all the other setters have run.
    UserInjector.setGson(instance, dagger.internal.Preconditions.checkNotNull(module.gson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private AppStateModule appStateModule;
      private UserModule userModule;
      private app.di2.ConverterModule converterModule;
      private app.di2.AddressConverterModule addressConverterModule;
      private app.di2.RepositoryModule repositoryModule;
      private PermissionModule permissionModule;
      private app.di2.SensorConverterModule sensorConverterModule;
      private app.di2.TrackConverterModule trackConverterModule;
      private app.di2.FenceConverterModule fenceConverterModule;
      private UserListModule userListModule;
      private app.di2.DriverListModule driverListModule;
      private app.di2.ProfileModule profileModule;
      private app.di2.MapConverterModule mapConverterModule;
      private StatusConverterModule statusConverterModule;
        private AppComponent appComponent;
      
    private Builder() {  
    }
    
    /**
     * Every module left unset gets a new default instance. Only the AppComponent is required, and
     * without it build throws IllegalStateException naming that type.
     */
    public UserComponent build() {  
      if (appStateModule == null) {
          this.appStateModule = new AppStateModule();
        }
        if (userModule == null) {
          this.userModule = new UserModule();
        }
        if (converterModule == null) {
          this.converterModule = new app.di2.ConverterModule();
        }
        if (addressConverterModule == null) {
          this.addressConverterModule = new app.di2.AddressConverterModule();
        }
        if (repositoryModule == null) {
          this.repositoryModule = new app.di2.RepositoryModule();
        }
        if (permissionModule == null) {
          this.permissionModule = new PermissionModule();
        }
        if (sensorConverterModule == null) {
          this.sensorConverterModule = new app.di2.SensorConverterModule();
        }
        if (trackConverterModule == null) {
          this.trackConverterModule = new app.di2.TrackConverterModule();
        }
        if (fenceConverterModule == null) {
          this.fenceConverterModule = new app.di2.FenceConverterModule();
        }
        if (userListModule == null) {
          this.userListModule = new UserListModule();
        }
        if (driverListModule == null) {
          this.driverListModule = new app.di2.DriverListModule();
        }
        if (profileModule == null) {
          this.profileModule = new app.di2.ProfileModule();
        }
        if (mapConverterModule == null) {
          this.mapConverterModule = new app.di2.MapConverterModule();
        }
        if (statusConverterModule == null) {
          this.statusConverterModule = new StatusConverterModule();
        }
        if (appComponent == null) {
          throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
        }
        return new UserActivityComponent(this);
    }
    
    /**
     * Each module setter throws NullPointerException on null. A module stays at its default only
     * when its setter is never called.
     */
    public Builder appStateModule(AppStateModule appStateModule) {  
      this.appStateModule = dagger.internal.Preconditions.checkNotNull(appStateModule);
      return this;
    }
    
    /**
     * Sets the UserModule behind the UserRequests and VendorPresenter pair.
     */
    public Builder userModule(UserModule userModule) {  
      this.userModule = dagger.internal.Preconditions.checkNotNull(userModule);
      return this;
    }
    
    public Builder converterModule(app.di2.ConverterModule converterModule) {  
      this.converterModule = dagger.internal.Preconditions.checkNotNull(converterModule);
      return this;
    }
    
    /**
     * Sets the module behind the DeviceListRequest and DeviceSearchPresenter pair.
     */
    public Builder addressConverterModule(app.di2.AddressConverterModule addressConverterModule) {  
      this.addressConverterModule = dagger.internal.Preconditions.checkNotNull(addressConverterModule);
      return this;
    }
    
    /**
     * Sets the module behind the AttributeListRequest and AttributeListPresenter pair.
     */
    public Builder repositoryModule(app.di2.RepositoryModule repositoryModule) {  
      this.repositoryModule = dagger.internal.Preconditions.checkNotNull(repositoryModule);
      return this;
    }
    
    /**
     * Sets the PermissionModule used for the PermissionRequest and PermissionPresenter pair.
     */
    public Builder serviceModule(PermissionModule permissionModule) {  
      this.permissionModule = dagger.internal.Preconditions.checkNotNull(permissionModule);
      return this;
    }
    
    /**
     * Sets the module behind the GroupListRequest and GroupListPresenter pair.
     */
    public Builder sensorConverterModule(app.di2.SensorConverterModule sensorConverterModule) {  
      this.sensorConverterModule = dagger.internal.Preconditions.checkNotNull(sensorConverterModule);
      return this;
    }
    
    public Builder trackConverterModule(app.di2.TrackConverterModule trackConverterModule) {  
      this.trackConverterModule = dagger.internal.Preconditions.checkNotNull(trackConverterModule);
      return this;
    }
    
    public Builder fenceConverterModule(app.di2.FenceConverterModule fenceConverterModule) {  
      this.fenceConverterModule = dagger.internal.Preconditions.checkNotNull(fenceConverterModule);
      return this;
    }
    
    /**
     * Sets the UserListModule behind the UserSearch and UserListPresenter pair.
     */
    public Builder providerModule(UserListModule userListModule) {  
      this.userListModule = dagger.internal.Preconditions.checkNotNull(userListModule);
      return this;
    }
    
    /**
     * Sets the DriverListModule behind the DriverListRequest and DriverListPresenter pair.
     */
    public Builder apiServiceModule(app.di2.DriverListModule driverListModule) {  
      this.driverListModule = dagger.internal.Preconditions.checkNotNull(driverListModule);
      return this;
    }
    
    /**
     * Sets the module behind the CalendarListRequest and CalendarPresenter pair.
     */
    public Builder profileModule(app.di2.ProfileModule profileModule) {  
      this.profileModule = dagger.internal.Preconditions.checkNotNull(profileModule);
      return this;
    }
    
    /**
     * Sets the module behind the CommandRequest and SendCommandPresenter pair.
     */
    public Builder mapConverterModule(app.di2.MapConverterModule mapConverterModule) {  
      this.mapConverterModule = dagger.internal.Preconditions.checkNotNull(mapConverterModule);
      return this;
    }
    
    /**
     * Sets the module behind the ReportQuery and ReportPresenter pair.
     */
    public Builder statusConverterModule(StatusConverterModule statusConverterModule) {  
      this.statusConverterModule = dagger.internal.Preconditions.checkNotNull(statusConverterModule);
      return this;
    }
    
    /**
     * This is the one input with no default. Its TrackingApi backs every request, and its Gson is
     * injected directly.
     */
    public Builder appComponent(AppComponent appComponent) {  
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
  
  // Hands the app component's TrackingApi to the module factories.
  private static class ServiceProvider implements javax.inject.Provider<app.presenter2.TrackingApi> {
    private final AppComponent appComponent;
  
    ServiceProvider(AppComponent appComponent) {  
      this.appComponent = appComponent;
    }
  
    @Override 
    public app.presenter2.TrackingApi get() {  
      // This class does no caching. Each get asks the AppComponent again, and a null result throws
      // NullPointerException with this message.
      return dagger.internal.Preconditions.checkNotNull(appComponent.trackingApi(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
