/*
 * Builds the dependencies for MILLI_DeviceGenericUpdatesActivity and writes them through
 * DeviceGenericUpdatesInjector. Builder.build defaults six modules and requires an AppComponent.
 * initialize creates the user and app-state providers from AppStateModule. It then creates five
 * request-presenter pairs (device, geofence list, notification list, permission and calendar),
 * with each request drawing the TrackingApi through one ServiceProvider. Injection reads every
 * presenter, the user, the app states and the AppComponent's Gson.
 */
package app.di;

import app.di2.ServiceModule2;
import app.injectors.DeviceGenericUpdatesInjector;

import com.midavio.android.gpstracker.MILLI_DeviceGenericUpdatesActivity;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;

import app.di2.AppStateModule;
import app.di2.AppStatesFactory;
import app.di2.ClientFactory;
import app.di2.ClientProviderFactory;
import app.di2.ModelFactory;
import app.di2.ProfileFactory;
import app.di2.ProfileModule;
import app.di2.CurrentUserFactory;

public final class DeviceGenericUpdatesComponent implements DeviceGenericUpdatesSubcomponent {
  /**
   * DoubleCheck-wrapped: the first get creates the User and later gets return it.
   */
  private javax.inject.Provider<User> userProvider;

  private javax.inject.Provider<AppStates> appStatesProvider;

  private javax.inject.Provider<app.api.request.DeviceRequests> deviceRequestsProvider;

  private javax.inject.Provider<app.presenter.DevicePresenter> devicePresenterProvider;

  /**
   * Created by GeofenceFactory from trackConverterModule. PointFactory then builds the
   * GeofenceListPresenter from this provider.
   */
  private javax.inject.Provider<app.api.request.GeofenceListRequest> geofenceListRequestProvider;

  private javax.inject.Provider<app.presenter.GeofenceListPresenter> geofenceListPresenterProvider;

  /**
   * Created by NotificationListRequestFactory from fenceConverterModule, and consumed by
   * notificationListPresenterProvider.
   */
  private javax.inject.Provider<app.api.request.NotificationListRequest> notificationListRequestProvider;

  private javax.inject.Provider<app.presenter.NotificationListPresenter> notificationListPresenterProvider;

  /**
   * Supplied by the ServiceModule2 held in permissionModule, through ClientProviderFactory.
   */
  private javax.inject.Provider<app.api.request.PermissionRequest> permissionRequestProvider;

  private javax.inject.Provider<app.presenter.PermissionPresenter> permissionPresenterProvider;

  /**
   * Created by ModelFactory from profileModule. ProfileFactory builds the CalendarPresenter from
   * it.
   */
  private javax.inject.Provider<app.api.request.CalendarListRequest> calendarListRequestProvider;

  private javax.inject.Provider<app.presenter.CalendarPresenter> calendarPresenterProvider;

  private ServiceProvider serviceProvider;

  /**
   * Kept so that injection can fetch Gson from the AppComponent at injection time.
   */
  private AppComponent module;

  private DeviceGenericUpdatesComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * The AppStateModule providers depend on nothing else. Each request provider needs
   * serviceProvider, and each presenter needs its request provider. Because create receives the
   * current field value, these lines must not move above what they read.
   */
  private void initialize(final Builder builder) {  
    this.userProvider = dagger.internal.DoubleCheck.provider(CurrentUserFactory.create(builder.appStateModule));
    this.appStatesProvider = dagger.internal.DoubleCheck.provider(AppStatesFactory.create(builder.appStateModule));
    // A single ServiceProvider instance is shared by all five request factories.
    this.serviceProvider = new ServiceProvider(builder.appComponent);
    this.deviceRequestsProvider = dagger.internal.DoubleCheck.provider(app.di2.DeviceRequestsFactory.create(builder.deviceModule, this.serviceProvider));
    this.devicePresenterProvider = dagger.internal.DoubleCheck.provider(app.di2.DevicePresenterFactory.create(builder.deviceModule, this.deviceRequestsProvider));
    this.geofenceListRequestProvider = dagger.internal.DoubleCheck.provider(app.di2.GeofenceFactory.create(builder.trackConverterModule, this.serviceProvider));
    this.geofenceListPresenterProvider = dagger.internal.DoubleCheck.provider(app.di2.PointFactory.create(builder.trackConverterModule, this.geofenceListRequestProvider));
    this.notificationListRequestProvider = dagger.internal.DoubleCheck.provider(app.di2.NotificationListRequestFactory.create(builder.fenceConverterModule, this.serviceProvider));
    this.notificationListPresenterProvider = dagger.internal.DoubleCheck.provider(app.di2.NotificationListPresenterFactory.create(builder.fenceConverterModule, this.notificationListRequestProvider));
    // permissionModule is declared as ServiceModule2. Unless serviceModule2 was called, build put
    // a PermissionModule in it.
    this.permissionRequestProvider = dagger.internal.DoubleCheck.provider(ClientProviderFactory.create(builder.permissionModule, this.serviceProvider));
    this.permissionPresenterProvider = dagger.internal.DoubleCheck.provider(ClientFactory.create(builder.permissionModule, this.permissionRequestProvider));
    this.calendarListRequestProvider = dagger.internal.DoubleCheck.provider(ModelFactory.create(builder.profileModule, this.serviceProvider));
    this.calendarPresenterProvider = dagger.internal.DoubleCheck.provider(ProfileFactory.create(builder.profileModule, this.calendarListRequestProvider));
    this.module = builder.appComponent;
  }

  @Override
  public void inject(MILLI_DeviceGenericUpdatesActivity deviceGenericUpdatesActivity) {
    injectDeviceGenericUpdatesActivity(deviceGenericUpdatesActivity);
  }

  /**
   * Each presenter's first get builds it through its factory chain. After that, every injection
   * through this component receives the same instances, along with the same user and app states.
   */
  private MILLI_DeviceGenericUpdatesActivity injectDeviceGenericUpdatesActivity(MILLI_DeviceGenericUpdatesActivity instance) {
    DeviceGenericUpdatesInjector.setDevicePresenter(instance, devicePresenterProvider.get());
    DeviceGenericUpdatesInjector.setGeofenceListPresenter(instance, geofenceListPresenterProvider.get());
    DeviceGenericUpdatesInjector.setNotificationPresenter(instance, notificationListPresenterProvider.get());
    DeviceGenericUpdatesInjector.setPermissionPresenter(instance, permissionPresenterProvider.get());
    DeviceGenericUpdatesInjector.setCalendarPresenter(instance, calendarPresenterProvider.get());
    DeviceGenericUpdatesInjector.setUser(instance, userProvider.get());
    DeviceGenericUpdatesInjector.setAppStates(instance, appStatesProvider.get());
    // Gson is not cached and is fetched from the AppComponent every time. A null result throws
    // NullPointerException after the earlier setters have already run.
    DeviceGenericUpdatesInjector.setGson(instance, dagger.internal.Preconditions.checkNotNull(module.gson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private AppStateModule appStateModule;
      private app.di2.DeviceModule deviceModule;
      private app.di2.TrackConverterModule trackConverterModule;
      private app.di2.FenceConverterModule fenceConverterModule;
      private ServiceModule2 permissionModule;
      private ProfileModule profileModule;
        private AppComponent appComponent;
      
    private Builder() {  
    }
    
    /**
     * Any module left unset gets a new default instance. A missing AppComponent throws
     * IllegalStateException, because every request needs its TrackingApi.
     */
    public DeviceGenericUpdatesSubcomponent build() {  
      if (appStateModule == null) {
          this.appStateModule = new AppStateModule();
        }
        if (deviceModule == null) {
          this.deviceModule = new app.di2.DeviceModule();
        }
        if (trackConverterModule == null) {
          this.trackConverterModule = new app.di2.TrackConverterModule();
        }
        if (fenceConverterModule == null) {
          this.fenceConverterModule = new app.di2.FenceConverterModule();
        }
        // The field is typed ServiceModule2, so the default PermissionModule is stored under that
        // type. A module passed to serviceModule2 takes its place.
        if (permissionModule == null) {
          this.permissionModule = new app.di2.PermissionModule();
        }
        if (profileModule == null) {
          this.profileModule = new ProfileModule();
        }
        if (appComponent == null) {
          throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
        }
        return new DeviceGenericUpdatesComponent(this);
    }
    
    public Builder appStateModule(AppStateModule appStateModule) {  
      this.appStateModule = dagger.internal.Preconditions.checkNotNull(appStateModule);
      return this;
    }
    
    /**
     * Sets the DeviceModule used for the DeviceRequests and DevicePresenter pair; null throws
     * NullPointerException.
     */
    public Builder providerModuleF(app.di2.DeviceModule deviceModule) {  
      this.deviceModule = dagger.internal.Preconditions.checkNotNull(deviceModule);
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
     * Replaces the default PermissionModule for the permission pair; null throws
     * NullPointerException.
     */
    public Builder serviceModule2(ServiceModule2 permissionModule) {  
      this.permissionModule = dagger.internal.Preconditions.checkNotNull(permissionModule);
      return this;
    }
    
    public Builder profileModule(ProfileModule profileModule) {  
      this.profileModule = dagger.internal.Preconditions.checkNotNull(profileModule);
      return this;
    }
    
    /**
     * This is the required input. build throws if it is never set, and null is rejected here.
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
      // Not cached here. Each call asks the AppComponent again, and a null result throws
      // NullPointerException with this message.
      return dagger.internal.Preconditions.checkNotNull(appComponent.trackingApi(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
