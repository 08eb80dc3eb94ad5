/*
 * Builds the dependencies for MILLI_DashboardActivity and writes them through DashboardInjector.
 * Builder.build gives each of nine modules a default when it was not set and refuses to build
 * without an AppComponent. initialize creates four providers backed only by AppStateModule. It
 * then creates eight request-presenter pairs: in each, the request is built from the shared
 * ServiceProvider's TrackingApi and the presenter from that request. injectDashboardActivity reads
 * every presenter and state value, plus the AppComponent's Gson and Picasso, and passes each to
 * its setter.
 */
package app.di;

import app.di2.ServiceModule3;
import app.injectors.DashboardInjector;

import com.midavio.android.gpstracker.MILLI_DashboardActivity;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.VendorPublicDetails;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;
import com.midavio.android.gpstracker.mvp.model.utils.CommandPinConfig;

import app.di2.UserSettingsModule;
import app.di2.SettingsModule;
import app.di2.AppSettingsModule;
import app.di2.DeviceModule;
import app.di2.StatusConverterModule;
import app.di2.UserModule;
import app.di2.AppStateModule;
import app.di2.AppStatesFactory;
import app.di2.CommandPinConfigFactory;
import app.di2.ClientConverterFactory;
import app.di2.CommandListPresenterFactory;
import app.di2.MapModelFactory;
import app.di2.MapFactory;
import app.di2.CurrentUserFactory;
import app.di2.VendorDetailsFactory;
import app.di2.UserFactory;
import app.di2.UserProviderFactory;
import app.di2.TokenFactory;
import app.di2.TokenProviderFactory;
import app.di2.StatusFactory;
import app.di2.StatusModelFactory;
import app.di2.RouteFactory;
import app.di2.SettingsFactory;
import app.di2.AppSettingsPresenterFactory;
import app.di2.DevicePresenterFactory;
import app.di2.AppRequestFactory;
import app.di2.DeviceRequestsFactory;

public final class DashboardComponent implements DashboardSubcomponent {
  /**
   * Like every Provider field in this class, this is wrapped in DoubleCheck. Its first result is
   * kept and returned for the life of this component.
   */
  private javax.inject.Provider<User> userProvider;

  private javax.inject.Provider<VendorPublicDetails> vendorDetailsProvider;

  private javax.inject.Provider<AppStates> appStatesProvider;

  private javax.inject.Provider<CommandPinConfig> commandPinConfigProvider;

  private javax.inject.Provider<app.api.request.UserDevicesStateRequest> userDevicesStateRequestProvider;

  private javax.inject.Provider<app.presenter.UserSettingsPresenter> userSettingsPresenterProvider;

  private javax.inject.Provider<app.api.request.UserFcmTokenRequest> userFcmTokenRequestProvider;

  private javax.inject.Provider<app.presenter.FcmTokenPresenter> fcmTokenPresenterProvider;

  private javax.inject.Provider<app.api.request.AppRequest> appRequestProvider;

  private javax.inject.Provider<app.presenter.AppSettingsPresenter> appSettingsPresenterProvider;

  private javax.inject.Provider<app.api.request.UserRequests> userRequestsProvider;

  private javax.inject.Provider<app.presenter.VendorPresenter> vendorPresenterProvider;

  /**
   * Holds the ReportQuery provider. pushModelProvider builds its ReportPresenter from this.
   */
  private javax.inject.Provider<app.api.request.ReportQuery> pushPresenterProvider;

  private javax.inject.Provider<app.presenter.ReportPresenter> pushModelProvider;

  private javax.inject.Provider<app.api.request.DeviceRequests> deviceRequestsProvider;

  private javax.inject.Provider<app.presenter.DevicePresenter> devicePresenterProvider;

  private javax.inject.Provider<app.api.request.CommandListRequest> commandListRequestProvider;

  private javax.inject.Provider<app.presenter.CommandListPresenter> commandListPresenterProvider;

  /**
   * Holds the CommandRequest provider. presenterSettingsProvider builds the SendCommandPresenter
   * from this.
   */
  private javax.inject.Provider<app.api.request.CommandRequest> presenterSettingsRequestProvider;

  private javax.inject.Provider<app.presenter.SendCommandPresenter> presenterSettingsProvider;

  /**
   * Shared by all eight request factories as their source of the TrackingApi.
   */
  private ServiceProvider serviceProvider;

  /**
   * Kept so that injection can ask the AppComponent directly for Gson and Picasso.
   */
  private AppComponent module;

  private DashboardComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * The providers backed only by AppStateModule come first. Each request provider needs
   * serviceProvider, and each presenter provider needs its request provider. Because create
   * receives a field's value at call time, every line must stay after the fields it reads.
   */
  private void initialize(final Builder builder) {  
    this.userProvider = dagger.internal.DoubleCheck.provider(CurrentUserFactory.create(builder.appStateModule));
    this.vendorDetailsProvider = dagger.internal.DoubleCheck.provider(VendorDetailsFactory.create(builder.appStateModule));
    this.appStatesProvider = dagger.internal.DoubleCheck.provider(AppStatesFactory.create(builder.appStateModule));
    this.commandPinConfigProvider = dagger.internal.DoubleCheck.provider(CommandPinConfigFactory.create(builder.appStateModule));
    this.serviceProvider = new ServiceProvider(builder.appComponent);
    // The ServiceModule3 stored in userSettingsModule supplies both this UserDevicesStateRequest
    // and the UserSettingsPresenter built from it on the next line.
    this.userDevicesStateRequestProvider = dagger.internal.DoubleCheck.provider(TokenProviderFactory.create(builder.userSettingsModule, this.serviceProvider));
    this.userSettingsPresenterProvider = dagger.internal.DoubleCheck.provider(TokenFactory.create(builder.userSettingsModule, this.userDevicesStateRequestProvider));
    this.userFcmTokenRequestProvider = dagger.internal.DoubleCheck.provider(RouteFactory.create(builder.settingsModule, this.serviceProvider));
    this.fcmTokenPresenterProvider = dagger.internal.DoubleCheck.provider(SettingsFactory.create(builder.settingsModule, this.userFcmTokenRequestProvider));
    this.appRequestProvider = dagger.internal.DoubleCheck.provider(AppRequestFactory.create(builder.appSettingsModule, this.serviceProvider));
    this.appSettingsPresenterProvider = dagger.internal.DoubleCheck.provider(AppSettingsPresenterFactory.create(builder.appSettingsModule, this.appRequestProvider));
    this.userRequestsProvider = dagger.internal.DoubleCheck.provider(UserProviderFactory.create(builder.userModule, this.serviceProvider));
    this.vendorPresenterProvider = dagger.internal.DoubleCheck.provider(UserFactory.create(builder.userModule, this.userRequestsProvider));
    this.pushPresenterProvider = dagger.internal.DoubleCheck.provider(StatusModelFactory.create(builder.statusConverterModule, this.serviceProvider));
    this.pushModelProvider = dagger.internal.DoubleCheck.provider(StatusFactory.create(builder.statusConverterModule, this.pushPresenterProvider));
    // Its position does not matter, since only injectDashboardActivity reads it, and that runs
    // after initialize has finished.
    this.module = builder.appComponent;
    // This device pair and the two pairs after it read only serviceProvider and their own request
    // provider. Their relative order is free as long as each presenter follows its request.
    this.deviceRequestsProvider = dagger.internal.DoubleCheck.provider(DeviceRequestsFactory.create(builder.deviceModule, this.serviceProvider));
    this.devicePresenterProvider = dagger.internal.DoubleCheck.provider(DevicePresenterFactory.create(builder.deviceModule, this.deviceRequestsProvider));
    this.commandListRequestProvider = dagger.internal.DoubleCheck.provider(ClientConverterFactory.create(builder.converterModule, this.serviceProvider));
    this.commandListPresenterProvider = dagger.internal.DoubleCheck.provider(CommandListPresenterFactory.create(builder.converterModule, this.commandListRequestProvider));
    this.presenterSettingsRequestProvider = dagger.internal.DoubleCheck.provider(MapModelFactory.create(builder.mapConverterModule, this.serviceProvider));
    this.presenterSettingsProvider = dagger.internal.DoubleCheck.provider(MapFactory.create(builder.mapConverterModule, this.presenterSettingsRequestProvider));
  }

  @Override
  public void inject(MILLI_DashboardActivity dashboardActivity) {
    injectDashboardActivity(dashboardActivity);
  }

  /**
   * The setter order also decides which presenters are built first. A presenter's first get runs
   * its factory chain, which asks ServiceProvider for the TrackingApi. Later injections through
   * this component reuse every cached presenter and state value.
   */
  private MILLI_DashboardActivity injectDashboardActivity(MILLI_DashboardActivity instance) {
    DashboardInjector.setDashboardReceiver(instance, userSettingsPresenterProvider.get());
    DashboardInjector.setDashboardAdapter(instance, fcmTokenPresenterProvider.get());
    DashboardInjector.setDashboardProvider(instance, appSettingsPresenterProvider.get());
    DashboardInjector.setDashboardCallback(instance, vendorPresenterProvider.get());
    DashboardInjector.setDashboardFilter(instance, pushModelProvider.get());
    DashboardInjector.setUser(instance, userProvider.get());
    DashboardInjector.setVendorPublicDetails(instance, vendorDetailsProvider.get());
    DashboardInjector.setCommandPinConfig(instance, commandPinConfigProvider.get());
    // Gson and Picasso are fetched from the AppComponent on each injection without caching. A null
    // from either throws NullPointerException, and the setters after it are not run.
    DashboardInjector.setJsonMapper(instance, dagger.internal.Preconditions.checkNotNull(module.gson(), "Cannot return null from a non-@Nullable component method"));
    DashboardInjector.setPicassoLoader(instance, dagger.internal.Preconditions.checkNotNull(module.picasso(), "Cannot return null from a non-@Nullable component method"));
    DashboardInjector.setAppStates(instance, appStatesProvider.get());
    DashboardInjector.setDashboardHelper(instance, devicePresenterProvider.get());
    DashboardInjector.setDashboardStore(instance, commandListPresenterProvider.get());
    DashboardInjector.setDashboardSettings(instance, presenterSettingsProvider.get());
    return instance;
  }

  public static final class Builder {
    private AppStateModule appStateModule;
      private ServiceModule3 userSettingsModule;
      private SettingsModule settingsModule;
      private AppSettingsModule appSettingsModule;
      private UserModule userModule;
      private StatusConverterModule statusConverterModule;
      private DeviceModule deviceModule;
      private app.di2.ConverterModule converterModule;
      private app.di2.MapConverterModule mapConverterModule;
        private AppComponent appComponent;
      
    private Builder() {  
    }
    
    /**
     * Each unset module gets a new default instance; userSettingsModule, declared as
     * ServiceModule3, defaults to a UserSettingsModule. Only the AppComponent has no default, so
     * building without it throws IllegalStateException.
     */
    public DashboardSubcomponent build() {  
      if (appStateModule == null) {
          this.appStateModule = new AppStateModule();
        }
        if (userSettingsModule == null) {
          this.userSettingsModule = new UserSettingsModule();
        }
        if (settingsModule == null) {
          this.settingsModule = new SettingsModule();
        }
        if (appSettingsModule == null) {
          this.appSettingsModule = new AppSettingsModule();
        }
        if (userModule == null) {
          this.userModule = new UserModule();
        }
        if (statusConverterModule == null) {
          this.statusConverterModule = new StatusConverterModule();
        }
        if (deviceModule == null) {
          this.deviceModule = new DeviceModule();
        }
        if (converterModule == null) {
          this.converterModule = new app.di2.ConverterModule();
        }
        if (mapConverterModule == null) {
          this.mapConverterModule = new app.di2.MapConverterModule();
        }
        if (appComponent == null) {
          throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
        }
        return new DashboardComponent(this);
    }
    
    public Builder appStateModule(AppStateModule appStateModule) {  
      // Every module setter throws NullPointerException on null. A module is left at its default
      // only when its setter is never called.
      this.appStateModule = dagger.internal.Preconditions.checkNotNull(appStateModule);
      return this;
    }
    
    /**
     * Sets the module behind the UserDevicesStateRequest and UserSettingsPresenter providers.
     */
    public Builder serviceModule3(ServiceModule3 userSettingsModule) {  
      this.userSettingsModule = dagger.internal.Preconditions.checkNotNull(userSettingsModule);
      return this;
    }
    
    /**
     * Sets the module behind the UserFcmTokenRequest and FcmTokenPresenter providers.
     */
    public Builder settingsModule(SettingsModule settingsModule) {  
      this.settingsModule = dagger.internal.Preconditions.checkNotNull(settingsModule);
      return this;
    }
    
    /**
     * Sets the AppSettingsModule used for the AppRequest and AppSettingsPresenter pair.
     */
    public Builder providerModuleE(AppSettingsModule appSettingsModule) {  
      this.appSettingsModule = dagger.internal.Preconditions.checkNotNull(appSettingsModule);
      return this;
    }
    
    /**
     * Sets the UserModule behind the UserRequests and VendorPresenter providers.
     */
    public Builder userModule(UserModule userModule) {  
      this.userModule = dagger.internal.Preconditions.checkNotNull(userModule);
      return this;
    }
    
    /**
     * Sets the module behind the ReportQuery and ReportPresenter providers.
     */
    public Builder statusConverterModule(StatusConverterModule statusConverterModule) {  
      this.statusConverterModule = dagger.internal.Preconditions.checkNotNull(statusConverterModule);
      return this;
    }
    
    /**
     * Sets the DeviceModule used for the DeviceRequests and DevicePresenter pair.
     */
    public Builder providerModuleF(DeviceModule deviceModule) {  
      this.deviceModule = dagger.internal.Preconditions.checkNotNull(deviceModule);
      return this;
    }
    
    /**
     * Sets the module behind the CommandListRequest and CommandListPresenter providers.
     */
    public Builder converterModule(app.di2.ConverterModule converterModule) {  
      this.converterModule = dagger.internal.Preconditions.checkNotNull(converterModule);
      return this;
    }
    
    /**
     * Sets the module behind the CommandRequest and SendCommandPresenter providers.
     */
    public Builder mapConverterModule(app.di2.MapConverterModule mapConverterModule) {  
      this.mapConverterModule = dagger.internal.Preconditions.checkNotNull(mapConverterModule);
      return this;
    }
    
    /**
     * module.PresenterModule provides nothing this component uses, so it is only checked for null.
     */
    public Builder presenterModule(module.PresenterModule presenterModule) {
      dagger.internal.Preconditions.checkNotNull(presenterModule);
      return this;
    }

    /**
     * This is the one required input. Its TrackingApi backs every request, and its Gson and
     * Picasso are injected directly.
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
      // Nothing is cached here. Every request factory that asks for the TrackingApi goes back to
      // the AppComponent, and a null result throws NullPointerException with this message.
      return dagger.internal.Preconditions.checkNotNull(appComponent.trackingApi(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
