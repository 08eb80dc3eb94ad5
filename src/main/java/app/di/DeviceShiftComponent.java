/*
 * Wires and caches what the device shift activity needs, then assigns it through
 * DeviceShiftMembers. The Builder gathers an AppStateModule, a ProviderModuleJ and a required
 * AppComponent. initialize turns the tracking API from AppComponent into a DeviceShiftListRequest
 * and that into a DeviceShiftPresenter, both made by ProviderModuleJ factories. Providers other
 * than ApiProvider are DoubleCheck-wrapped, so one component instance reuses the same objects for
 * every inject call.
 */
package app.di;

import app.presenter2.TrackingApi;

import com.midavio.android.gpstracker.DeviceShiftActivity;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;

import injectors.DeviceShiftMembers;

import app.di2.AppStateModule;
import app.di2.AppStatesFactory;
import app.di2.ProviderModuleJ;
import app.di2.ProvidedValueFactory20;
import app.di2.ServiceFactory0;
import app.di2.UserFactory2;

import app.presenter.DeviceShiftPresenter;

import app.api.request.DeviceShiftListRequest;

public final class DeviceShiftComponent implements DeviceShiftInjector {
  private javax.inject.Provider<User> userProvider;

  private javax.inject.Provider<AppStates> appStatesProvider;

  private AppComponent appComponent;

  private ApiProvider apiProvider;

  /**
   * Supplies the DeviceShiftListRequest made from providerModuleJ and the tracking API; cached
   * after first use.
   */
  private javax.inject.Provider<DeviceShiftListRequest> presenterProvider;

  /**
   * Supplies the DeviceShiftPresenter made from providerModuleJ and presenterProvider.
   */
  private javax.inject.Provider<DeviceShiftPresenter> viewModelProvider;

  private DeviceShiftComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.userProvider = dagger.internal.DoubleCheck.provider(UserFactory2.create(builder.appStateModule));
    this.appStatesProvider = dagger.internal.DoubleCheck.provider(AppStatesFactory.create(builder.appStateModule));
    this.apiProvider = new ApiProvider(builder.appComponent);
    this.presenterProvider = dagger.internal.DoubleCheck.provider(ServiceFactory0.create(builder.providerModuleJ, apiProvider));
    // Must come after the request provider line, because the factory takes the presenterProvider
    // field's current value and would receive null otherwise.
    this.viewModelProvider = dagger.internal.DoubleCheck.provider(ProvidedValueFactory20.create(builder.providerModuleJ, presenterProvider));
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(DeviceShiftActivity activity) {
    injectDeviceShiftActivity(activity);
  }

  /**
   * The presenter goes to setShiftStore. The order is presenter, user, JSON mapper, app states. A
   * null JSON mapper throws NullPointerException after the first two setters have run.
   */
  private DeviceShiftActivity injectDeviceShiftActivity(DeviceShiftActivity instance) {
    DeviceShiftMembers.setShiftStore(instance, viewModelProvider.get());
    DeviceShiftMembers.setUser(instance, userProvider.get());
    DeviceShiftMembers.setJsonMapper(instance, dagger.internal.Preconditions.checkNotNull(appComponent.jsonMapper(), "Cannot return null from a non-@Nullable component method"));
    DeviceShiftMembers.setAppStates(instance, appStatesProvider.get());
    return instance;
  }

  public static final class Builder {
    private AppStateModule appStateModule;

    private ProviderModuleJ providerModuleJ;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appStateModule(AppStateModule appStateModule) {
      this.appStateModule = dagger.internal.Preconditions.checkNotNull(appStateModule);
      return this;
    }

    public Builder providerModuleJ(ProviderModuleJ providerModuleJ) {
      this.providerModuleJ = dagger.internal.Preconditions.checkNotNull(providerModuleJ);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Modules left unset are created as new instances. Only AppComponent is mandatory, and without
     * it build() throws IllegalStateException whose message holds AppComponent's canonical name.
     */
    public DeviceShiftInjector build() {
      if(appStateModule == null) {
        this.appStateModule = new AppStateModule();
      }
      if(providerModuleJ == null) {
        this.providerModuleJ = new ProviderModuleJ();
      }
      if(appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DeviceShiftComponent(this);
    }
  }

  /**
   * Each get() calls appComponent.trackingApi() again; a null result throws NullPointerException
   * with the shown message.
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
