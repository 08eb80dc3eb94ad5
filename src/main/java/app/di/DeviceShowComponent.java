/*
 * Creates and caches the collaborators of the device show activity and sets them through
 * DeviceShowInjector. The Builder holds eight optional modules and a required AppComponent.
 * initialize builds seven request and presenter pairs: for each pair, one module turns the shared
 * tracking API from ApiProvider into a request object, and the same module turns that request
 * provider into a presenter. All providers except ApiProvider are wrapped by DoubleCheck, so each
 * component instance creates every object at most once. The JSON mapper is fetched from
 * AppComponent on each injection.
 */
package app.di;

import app.presenter2.TrackingApi;

import com.midavio.android.gpstracker.MILLI_DeviceShowActivity;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;

import app.injectors.DeviceShowInjector;

import app.di2.AppStateModule;
import app.di2.AppStatesFactory;
import app.di2.ClientConverterFactory;
import app.di2.ClientFactory;
import app.di2.ClientFactory2;
import app.di2.ClientProviderFactory;
import app.di2.ConverterModule;
import app.di2.GeofenceFactory;
import app.di2.MapConverterModule;
import app.di2.MapFactory;
import app.di2.MapModelFactory;
import app.di2.PointFactory;
import app.di2.ProviderModuleF;
import app.di2.ProvidedValueFactory12;
import app.di2.ProvidedValueFactory15;
import app.di2.RepositoryAdapterFactory;
import app.di2.RepositoryFactory;
import app.di2.RepositoryModule;
import app.di2.RequestFactory;
import app.di2.ServiceModule0;
import app.di2.ServiceModule2;
import app.di2.SessionFactory;
import app.di2.TrackConverterModule;
import app.di2.UserFactory2;

import app.presenter.CommandListPresenter;
import app.presenter.DevicePresenter;
import app.presenter.DriverListPresenter;
import app.presenter.GeofenceListPresenter;
import app.presenter.PermissionPresenter;
import app.presenter.SendCommandPresenter;

import app.api.request.AttributeListRequest;
import app.api.request.CommandListRequest;
import app.api.request.CommandRequest;
import app.api.request.DeviceRequests;
import app.api.request.DriverListRequest;
import app.api.request.GeofenceListRequest;
import app.api.request.PermissionRequest;

public final class DeviceShowComponent implements ComponentInterface3 {
  /**
   * User and app states both come from the single appStateModule supplied by the Builder and are
   * cached per component.
   */
  private javax.inject.Provider<User> userProvider;

  private javax.inject.Provider<AppStates> appStatesProvider;

  private AppComponent appComponent;

  private ApiProvider apiProvider;

  /**
   * The fields below come in request and presenter pairs; each presenter provider is built from
   * the request provider just above it and from the same module.
   */
  private javax.inject.Provider<DeviceRequests> deviceRequestsProvider;

  private javax.inject.Provider<DevicePresenter> devicePresenterProvider;

  private javax.inject.Provider<GeofenceListRequest> geofenceListRequestProvider;

  private javax.inject.Provider<GeofenceListPresenter> geofenceListPresenterProvider;

  private javax.inject.Provider<DriverListRequest> driverListRequestProvider;

  private javax.inject.Provider<DriverListPresenter> driverListPresenterProvider;

  private javax.inject.Provider<CommandListRequest> commandListRequestProvider;

  private javax.inject.Provider<CommandListPresenter> commandListPresenterProvider;

  private javax.inject.Provider<AttributeListRequest> attributeListRequestProvider;

  private javax.inject.Provider<app.presenter.AttributeListPresenter> attributePresenterProvider;

  private javax.inject.Provider<PermissionRequest> permissionRequestProvider;

  private javax.inject.Provider<PermissionPresenter> permissionPresenterProvider;

  private javax.inject.Provider<CommandRequest> commandRequestProvider;

  private javax.inject.Provider<SendCommandPresenter> sendCommandPresenterProvider;

  private DeviceShowComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.userProvider = dagger.internal.DoubleCheck.provider(UserFactory2.create(builder.appStateModule));
    this.appStatesProvider = dagger.internal.DoubleCheck.provider(AppStatesFactory.create(builder.appStateModule));
    this.apiProvider = new ApiProvider(builder.appComponent);
    // Device pair from providerModuleF. In every pair the request line comes first, because the
    // presenter factory receives the request provider field as it is at that moment; reordering
    // would pass null.
    this.deviceRequestsProvider = dagger.internal.DoubleCheck.provider(ProvidedValueFactory15.create(builder.providerModuleF, apiProvider));
    this.devicePresenterProvider = dagger.internal.DoubleCheck.provider(ProvidedValueFactory12.create(builder.providerModuleF, deviceRequestsProvider));
    // Geofence list pair from trackConverterModule.
    this.geofenceListRequestProvider = dagger.internal.DoubleCheck.provider(GeofenceFactory.create(builder.trackConverterModule, apiProvider));
    this.geofenceListPresenterProvider = dagger.internal.DoubleCheck.provider(PointFactory.create(builder.trackConverterModule, geofenceListRequestProvider));
    // Driver list pair from serviceModule0.
    this.driverListRequestProvider = dagger.internal.DoubleCheck.provider(RequestFactory.create(builder.serviceModule0, apiProvider));
    this.driverListPresenterProvider = dagger.internal.DoubleCheck.provider(SessionFactory.create(builder.serviceModule0, driverListRequestProvider));
    // Command list pair from converterModule.
    this.commandListRequestProvider = dagger.internal.DoubleCheck.provider(ClientConverterFactory.create(builder.converterModule, apiProvider));
    this.commandListPresenterProvider = dagger.internal.DoubleCheck.provider(ClientFactory2.create(builder.converterModule, commandListRequestProvider));
    // Attribute list pair from repositoryModule.
    this.attributeListRequestProvider = dagger.internal.DoubleCheck.provider(RepositoryFactory.create(builder.repositoryModule, apiProvider));
    this.attributePresenterProvider = dagger.internal.DoubleCheck.provider(RepositoryAdapterFactory.create(builder.repositoryModule, attributeListRequestProvider));
    // Permission pair from serviceModule2.
    this.permissionRequestProvider = dagger.internal.DoubleCheck.provider(ClientProviderFactory.create(builder.serviceModule2, apiProvider));
    this.permissionPresenterProvider = dagger.internal.DoubleCheck.provider(ClientFactory.create(builder.serviceModule2, permissionRequestProvider));
    // Send-command pair from mapConverterModule, built on the CommandRequest.
    this.commandRequestProvider = dagger.internal.DoubleCheck.provider(MapModelFactory.create(builder.mapConverterModule, apiProvider));
    this.sendCommandPresenterProvider = dagger.internal.DoubleCheck.provider(MapFactory.create(builder.mapConverterModule, commandRequestProvider));
    // Used only by injectDeviceShowActivity for the JSON mapper; the request factories reach
    // AppComponent through apiProvider instead.
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(MILLI_DeviceShowActivity activity) {
    injectDeviceShowActivity(activity);
  }

  /**
   * Presenters go to setters named helper, loader, adapter, settings, store, provider and filter,
   * in the order the pairs were built: device, geofence list, driver list, command list,
   * attribute, permission, send command. A second inject with the same component gives the second
   * activity the same presenter instances. If appComponent.jsonMapper() returns null,
   * NullPointerException is thrown after the other nine setters have run.
   */
  private MILLI_DeviceShowActivity injectDeviceShowActivity(MILLI_DeviceShowActivity instance) {
    DeviceShowInjector.setDeviceShowHelper(instance, devicePresenterProvider.get());
    DeviceShowInjector.setDeviceShowLoader(instance, geofenceListPresenterProvider.get());
    DeviceShowInjector.setDeviceShowAdapter(instance, driverListPresenterProvider.get());
    DeviceShowInjector.setDeviceShowSettings(instance, commandListPresenterProvider.get());
    DeviceShowInjector.setDeviceShowStore(instance, attributePresenterProvider.get());
    DeviceShowInjector.setDeviceShowProvider(instance, permissionPresenterProvider.get());
    DeviceShowInjector.setDeviceShowFilter(instance, sendCommandPresenterProvider.get());
    DeviceShowInjector.setUser(instance, userProvider.get());
    DeviceShowInjector.setAppStates(instance, appStatesProvider.get());
    DeviceShowInjector.setJsonMapper(instance, dagger.internal.Preconditions.checkNotNull(appComponent.jsonMapper(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Each module setter stores a non-null module and returns the builder; passing null throws
   * NullPointerException at that call rather than at build().
   */
  public static final class Builder {
    private AppStateModule appStateModule;

    private ProviderModuleF providerModuleF;

    private TrackConverterModule trackConverterModule;

    private ServiceModule0 serviceModule0;

    private ConverterModule converterModule;

    private RepositoryModule repositoryModule;

    private ServiceModule2 serviceModule2;

    private MapConverterModule mapConverterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appStateModule(AppStateModule appStateModule) {
      this.appStateModule = dagger.internal.Preconditions.checkNotNull(appStateModule);
      return this;
    }

    public Builder providerModuleF(ProviderModuleF providerModuleF) {
      this.providerModuleF = dagger.internal.Preconditions.checkNotNull(providerModuleF);
      return this;
    }

    public Builder trackConverterModule(TrackConverterModule trackConverterModule) {
      this.trackConverterModule = dagger.internal.Preconditions.checkNotNull(trackConverterModule);
      return this;
    }

    public Builder serviceModule0(ServiceModule0 serviceModule0) {
      this.serviceModule0 = dagger.internal.Preconditions.checkNotNull(serviceModule0);
      return this;
    }

    public Builder converterModule(ConverterModule converterModule) {
      this.converterModule = dagger.internal.Preconditions.checkNotNull(converterModule);
      return this;
    }

    public Builder repositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = dagger.internal.Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    public Builder serviceModule2(ServiceModule2 serviceModule2) {
      this.serviceModule2 = dagger.internal.Preconditions.checkNotNull(serviceModule2);
      return this;
    }

    public Builder mapConverterModule(MapConverterModule mapConverterModule) {
      this.mapConverterModule = dagger.internal.Preconditions.checkNotNull(mapConverterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Example: setting only appComponent makes build() create all eight modules new, and setting a
     * custom trackConverterModule keeps it while creating the other seven. Without appComponent,
     * build() throws IllegalStateException after the defaults are filled in.
     */
    public ComponentInterface3 build() {
      if(appStateModule == null) {
        this.appStateModule = new AppStateModule();
      }
      if(providerModuleF == null) {
        this.providerModuleF = new ProviderModuleF();
      }
      if(trackConverterModule == null) {
        this.trackConverterModule = new TrackConverterModule();
      }
      if(serviceModule0 == null) {
        this.serviceModule0 = new ServiceModule0();
      }
      if(converterModule == null) {
        this.converterModule = new ConverterModule();
      }
      if(repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if(serviceModule2 == null) {
        this.serviceModule2 = new ServiceModule2();
      }
      if(mapConverterModule == null) {
        this.mapConverterModule = new MapConverterModule();
      }
      if(appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DeviceShowComponent(this);
    }
  }

  /**
   * Bridges AppComponent.trackingApi() into a Provider without caching; all seven request
   * factories receive this same instance.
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
