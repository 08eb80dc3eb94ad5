/*
 * Builds the objects a fuel calculation activity needs and sets them on it through static setters
 * of DeviceFuelCalculationMembers. The Builder collects an AppStateModule, a ProviderModuleF and a
 * required AppComponent. initialize then chains providers so the tracking API from AppComponent
 * feeds a DeviceRequests object, which in turn feeds a DevicePresenter. Every provider except
 * ApiProvider is wrapped by DoubleCheck, so one component instance creates its user, app states,
 * requests and presenter at most once and hands the same objects to each injected activity.
 */
package app.di;

import app.presenter2.TrackingApi;

import com.midavio.android.gpstracker.MILLI_DeviceFuelCalculationActivity;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;

import injectors.DeviceFuelCalculationMembers;

import app.di2.AppStateModule;
import app.di2.AppStatesFactory;
import app.di2.ProviderModuleF;
import app.di2.ProvidedValueFactory12;
import app.di2.ProvidedValueFactory15;
import app.di2.UserFactory2;

import app.presenter.DevicePresenter;

import app.api.request.DeviceRequests;

public final class DeviceFuelCalculationComponent implements DeviceFuelCalculationInjector {
  /**
   * Both this and appStatesProvider are built from the same appStateModule instance taken from the
   * Builder.
   */
  private javax.inject.Provider<User> userProvider;

  private javax.inject.Provider<AppStates> appStatesProvider;

  private AppComponent appComponent;

  private ApiProvider apiProvider;

  /**
   * Supplies the DeviceRequests object made from providerModuleF and the tracking API; DoubleCheck
   * keeps the first instance.
   */
  private javax.inject.Provider<DeviceRequests> presenterProvider;

  /**
   * Supplies the DevicePresenter made from providerModuleF and presenterProvider; later get()
   * calls return the first instance.
   */
  private javax.inject.Provider<DevicePresenter> viewModelProvider;

  private DeviceFuelCalculationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.userProvider = dagger.internal.DoubleCheck.provider(UserFactory2.create(builder.appStateModule));
    this.appStatesProvider = dagger.internal.DoubleCheck.provider(AppStatesFactory.create(builder.appStateModule));
    // ApiProvider reads builder.appComponent directly, so it does not depend on this.appComponent
    // being assigned first.
    this.apiProvider = new ApiProvider(builder.appComponent);
    this.presenterProvider = dagger.internal.DoubleCheck.provider(ProvidedValueFactory15.create(builder.providerModuleF, apiProvider));
    // Must follow the previous line, because the factory receives the presenterProvider field as
    // it is now; swapping the two lines would pass null.
    this.viewModelProvider = dagger.internal.DoubleCheck.provider(ProvidedValueFactory12.create(builder.providerModuleF, presenterProvider));
    // Kept for the JSON mapper lookup done on each injection.
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(MILLI_DeviceFuelCalculationActivity activity) {
    injectDeviceFuelCalculationActivity(activity);
  }

  /**
   * Sets presenter, user, app states and JSON mapper in that order. Injecting two activities with
   * one component gives both the same presenter, user and app states. The JSON mapper is requested
   * from appComponent on every call, and a null result throws NullPointerException with the shown
   * message after the other three setters have already run.
   */
  private MILLI_DeviceFuelCalculationActivity injectDeviceFuelCalculationActivity(MILLI_DeviceFuelCalculationActivity instance) {
    DeviceFuelCalculationMembers.setDevicePresenter(instance, viewModelProvider.get());
    DeviceFuelCalculationMembers.setUser(instance, userProvider.get());
    DeviceFuelCalculationMembers.setAppStates(instance, appStatesProvider.get());
    DeviceFuelCalculationMembers.setJsonMapper(instance, dagger.internal.Preconditions.checkNotNull(appComponent.jsonMapper(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Collects modules and the parent AppComponent; each setter rejects null with
   * NullPointerException at that call and returns the builder for chaining.
   */
  public static final class Builder {
    private AppStateModule appStateModule;

    private ProviderModuleF providerModuleF;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appStateModule(AppStateModule appStateModule) {
      this.appStateModule = dagger.internal.Preconditions.checkNotNull(appStateModule);
      return this;
    }

    public Builder providerModule(ProviderModuleF providerModuleF) {
      this.providerModuleF = dagger.internal.Preconditions.checkNotNull(providerModuleF);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Missing modules are created with their no-argument constructors, but AppComponent has no
     * default. For example, calling build() with only appStateModule set creates a new
     * ProviderModuleF and then throws IllegalStateException naming AppComponent.
     */
    public DeviceFuelCalculationInjector build() {
      if(appStateModule == null) {
        this.appStateModule = new AppStateModule();
      }
      if(providerModuleF == null) {
        this.providerModuleF = new ProviderModuleF();
      }
      if(appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DeviceFuelCalculationComponent(this);
    }
  }

  /**
   * Adapts AppComponent.trackingApi() to a Provider without caching: each get() asks appComponent
   * again and fails with NullPointerException on a null result.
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
