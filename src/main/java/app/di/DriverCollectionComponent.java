/*
 * Builds and caches the driver list and driver save objects for the driver collection activity and
 * sets them through DriverCollectionInjector. The Builder takes an AppStateModule, a
 * ServiceModule0, a ListModule and a required AppComponent. initialize creates two chains from the
 * same tracking API: ServiceModule0 turns it into a DriverListRequest and then a
 * DriverListPresenter, and ListModule turns it into a DriverRequest and then a
 * DriverSavePresenter. DoubleCheck wraps all providers except ApiProvider, so repeated injections
 * from one component share the same instances.
 */
package app.di;

import app.presenter2.TrackingApi;

import com.midavio.android.gpstracker.MILLI_DriverCollectionActivity;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;

import app.injectors.DriverCollectionInjector;

import app.di2.AppStateModule;
import app.di2.AppStatesFactory;
import app.di2.ListFactory;
import app.di2.ListModule;
import app.di2.ListRequestFactory;
import app.di2.RequestFactory;
import app.di2.ServiceModule0;
import app.di2.SessionFactory;
import app.di2.UserFactory2;

import app.presenter.DriverListPresenter;
import app.presenter.DriverSavePresenter;

import app.api.request.DriverListRequest;
import app.api.request.DriverRequest;

public final class DriverCollectionComponent implements ComponentInterface {
  private javax.inject.Provider<User> userProvider;

  private javax.inject.Provider<AppStates> appStatesProvider;

  private AppComponent appComponent;

  private ApiProvider apiProvider;

  /**
   * List chain: request made from serviceModule0 and the API, cached on first get().
   */
  private javax.inject.Provider<DriverListRequest> driverListRequestProvider;

  /**
   * Built from serviceModule0 and driverListRequestProvider.
   */
  private javax.inject.Provider<DriverListPresenter> driverListPresenterProvider;

  /**
   * Save chain: request made from listModule and the API.
   */
  private javax.inject.Provider<DriverRequest> driverRequestProvider;

  /**
   * Built from listModule and driverRequestProvider.
   */
  private javax.inject.Provider<DriverSavePresenter> driverSavePresenterProvider;

  private DriverCollectionComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.userProvider = dagger.internal.DoubleCheck.provider(UserFactory2.create(builder.appStateModule));
    this.appStatesProvider = dagger.internal.DoubleCheck.provider(AppStatesFactory.create(builder.appStateModule));
    this.apiProvider = new ApiProvider(builder.appComponent);
    // Each request provider is assigned before its presenter provider, because the presenter
    // factory takes the field's current value; swapping them would pass null.
    this.driverListRequestProvider = dagger.internal.DoubleCheck.provider(RequestFactory.create(builder.serviceModule0, apiProvider));
    this.driverListPresenterProvider = dagger.internal.DoubleCheck.provider(SessionFactory.create(builder.serviceModule0, driverListRequestProvider));
    this.driverRequestProvider = dagger.internal.DoubleCheck.provider(ListRequestFactory.create(builder.listModule, apiProvider));
    this.driverSavePresenterProvider = dagger.internal.DoubleCheck.provider(ListFactory.create(builder.listModule, driverRequestProvider));
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(MILLI_DriverCollectionActivity activity) {
    injectDriverCollectionActivity(activity);
  }

  /**
   * The JSON mapper from appComponent goes to setGson. It is looked up on every call, and a null
   * result throws NullPointerException after both presenters and the user have been set, leaving
   * app states unset.
   */
  private MILLI_DriverCollectionActivity injectDriverCollectionActivity(MILLI_DriverCollectionActivity instance) {
    DriverCollectionInjector.setDriverListPresenter(instance, driverListPresenterProvider.get());
    DriverCollectionInjector.setDriverSavePresenter(instance, driverSavePresenterProvider.get());
    DriverCollectionInjector.setUser(instance, userProvider.get());
    DriverCollectionInjector.setGson(instance, dagger.internal.Preconditions.checkNotNull(appComponent.jsonMapper(), "Cannot return null from a non-@Nullable component method"));
    DriverCollectionInjector.setAppStates(instance, appStatesProvider.get());
    return instance;
  }

  public static final class Builder {
    private AppStateModule appStateModule;

    private ServiceModule0 serviceModule0;

    private ListModule listModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appStateModule(AppStateModule appStateModule) {
      this.appStateModule = dagger.internal.Preconditions.checkNotNull(appStateModule);
      return this;
    }

    public Builder serviceModule0(ServiceModule0 serviceModule0) {
      this.serviceModule0 = dagger.internal.Preconditions.checkNotNull(serviceModule0);
      return this;
    }

    public Builder listModule(ListModule listModule) {
      this.listModule = dagger.internal.Preconditions.checkNotNull(listModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Fills unset modules with new instances, then requires AppComponent. For example,
     * builder().serviceModule0(m).appComponent(c).build() keeps m and creates a new AppStateModule
     * and a new ListModule.
     */
    public ComponentInterface build() {
      if(appStateModule == null) {
        this.appStateModule = new AppStateModule();
      }
      if(serviceModule0 == null) {
        this.serviceModule0 = new ServiceModule0();
      }
      if(listModule == null) {
        this.listModule = new ListModule();
      }
      if(appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DriverCollectionComponent(this);
    }
  }

  /**
   * Not cached: each get() calls appComponent.trackingApi() and rejects a null result with
   * NullPointerException. Both request factories share this one instance.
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
