/*
 * Creates and caches the objects a device search activity needs and sets them on it through
 * DeviceSearchMembers. The Builder takes an AppStateModule, an AddressConverterModule and a
 * required AppComponent. In initialize, the tracking API from AppComponent feeds a
 * DeviceListRequest, and that request feeds a DeviceSearchPresenter; AddressConverterModule
 * factories make both. DoubleCheck wraps every provider except ApiProvider, so each component
 * instance reuses one user, app states, request and presenter across inject calls.
 */
package app.di;

import app.presenter2.TrackingApi;

import com.midavio.android.gpstracker.MILLI_DeviceSearchActivity;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;

import injectors.DeviceSearchMembers;

import app.di2.AddressConverterModule;
import app.di2.AddressFactory;
import app.di2.AddressModelFactory;
import app.di2.AppStateModule;
import app.di2.AppStatesFactory;
import app.di2.UserFactory2;

import app.presenter.DeviceSearchPresenter;

import app.api.request.DeviceListRequest;

public final class DeviceSearchComponent implements DeviceSearchInjector {
  private javax.inject.Provider<User> userProvider;

  private javax.inject.Provider<AppStates> appStatesProvider;

  private AppComponent appComponent;

  private ApiProvider apiProvider;

  /**
   * Supplies the DeviceListRequest built from addressConverterModule and the tracking API; the
   * first instance is kept.
   */
  private javax.inject.Provider<DeviceListRequest> presenterProvider;

  /**
   * Supplies the DeviceSearchPresenter built from the same module and presenterProvider.
   */
  private javax.inject.Provider<DeviceSearchPresenter> viewModelProvider;

  private DeviceSearchComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.userProvider = dagger.internal.DoubleCheck.provider(UserFactory2.create(builder.appStateModule));
    this.appStatesProvider = dagger.internal.DoubleCheck.provider(AppStatesFactory.create(builder.appStateModule));
    this.apiProvider = new ApiProvider(builder.appComponent);
    this.presenterProvider = dagger.internal.DoubleCheck.provider(AddressModelFactory.create(builder.addressConverterModule, apiProvider));
    // Runs after the request provider is assigned, since AddressFactory receives the
    // presenterProvider field and would get null if the lines were swapped.
    this.viewModelProvider = dagger.internal.DoubleCheck.provider(AddressFactory.create(builder.addressConverterModule, presenterProvider));
    // Stored for the JSON mapper lookup during injection; ApiProvider already holds its own
    // reference taken from the builder.
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(MILLI_DeviceSearchActivity activity) {
    injectDeviceSearchActivity(activity);
  }

  /**
   * Sets presenter, user, JSON mapper and app states. The JSON mapper is fetched from appComponent
   * on each call. A null result throws NullPointerException with the shown message after the
   * presenter and user are already set, leaving app states unset.
   */
  private MILLI_DeviceSearchActivity injectDeviceSearchActivity(MILLI_DeviceSearchActivity instance) {
    DeviceSearchMembers.setDeviceSearchPresenter(instance, viewModelProvider.get());
    DeviceSearchMembers.setUser(instance, userProvider.get());
    DeviceSearchMembers.setJsonMapper(instance, dagger.internal.Preconditions.checkNotNull(appComponent.jsonMapper(), "Cannot return null from a non-@Nullable component method"));
    DeviceSearchMembers.setAppStates(instance, appStatesProvider.get());
    return instance;
  }

  public static final class Builder {
    private AppStateModule appStateModule;

    private AddressConverterModule addressConverterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appStateModule(AppStateModule appStateModule) {
      this.appStateModule = dagger.internal.Preconditions.checkNotNull(appStateModule);
      return this;
    }

    public Builder addressConverterModule(AddressConverterModule addressConverterModule) {
      this.addressConverterModule = dagger.internal.Preconditions.checkNotNull(addressConverterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Example: builder().appComponent(c).build() fills in a new AppStateModule and
     * AddressConverterModule, while builder().build() throws IllegalStateException because
     * AppComponent has no default.
     */
    public DeviceSearchInjector build() {
      if(appStateModule == null) {
        this.appStateModule = new AppStateModule();
      }
      if(addressConverterModule == null) {
        this.addressConverterModule = new AddressConverterModule();
      }
      if(appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DeviceSearchComponent(this);
    }
  }

  /**
   * Unmemoized bridge from AppComponent.trackingApi() to a Provider; a null API raises
   * NullPointerException on get().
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
