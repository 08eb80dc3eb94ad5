/*
 * Builds the dependency graph for MILLI_DeviceChartActivity and pushes each value into that
 * activity. Builder collects four converter and catalog modules, an AppStateModule and the
 * required AppComponent, filling in default modules for any left unset. The private constructor
 * then wires all providers once in initialize. Each request object comes from a module plus the
 * TrackingApi that ApiProvider fetches from AppComponent, and each presenter comes from a module
 * plus its request provider. inject pulls every value and passes it to DeviceChartInjector
 * setters; every provider except ApiProvider caches its first result.
 */
package app.di;

import app.api.request.DeviceListRequest;
import app.api.request.GroupListRequest;
import app.api.request.ReportQuery;
import app.api.request.RouteRequest;
import app.di2.AddressConverterModule;
import app.di2.AddressFactory;
import app.di2.AddressModelFactory;
import app.di2.AppStateModule;
import app.di2.AppStatesFactory;
import app.di2.CatalogFactory;
import app.di2.CatalogModule;
import app.di2.ConfigFactory;
import app.di2.SensorConverterModule;
import app.di2.SensorFactory;
import app.di2.SensorModelFactory;
import app.di2.StatusConverterModule;
import app.di2.StatusFactory;
import app.di2.StatusModelFactory;
import app.di2.UserFactory2;
import app.injectors.DeviceChartInjector;
import app.presenter.DeviceSearchPresenter;
import app.presenter.GroupListPresenter;
import app.presenter.PlaybackMapPresenter;
import app.presenter.ReportPresenter;
import app.presenter2.TrackingApi;

import com.midavio.android.gpstracker.MILLI_DeviceChartActivity;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;

public final class DeviceChartComponent implements DeviceChartComponent2 {
  /**
   * User and AppStates both come from the one AppStateModule held in builder.networkModule.
   */
  private javax.inject.Provider<User> userProvider;

  private javax.inject.Provider<AppStates> appStatesProvider;

  /**
   * Read only by injectDeviceChart for gson(); the TrackingApi path goes through apiProvider
   * instead.
   */
  private AppComponent appComponent;

  /**
   * Not cached itself; only the request providers that wrap it are.
   */
  private ApiProvider apiProvider;

  private javax.inject.Provider<DeviceListRequest> deviceListRequestProvider;

  private javax.inject.Provider<DeviceSearchPresenter> deviceSearchPresenterProvider;

  private javax.inject.Provider<GroupListRequest> groupListRequestProvider;

  private javax.inject.Provider<GroupListPresenter> groupListPresenterProvider;

  private javax.inject.Provider<ReportQuery> reportQueryProvider;

  private javax.inject.Provider<ReportPresenter> reportPresenterProvider;

  private javax.inject.Provider<RouteRequest> routeRequestProvider;

  private javax.inject.Provider<PlaybackMapPresenter> playbackMapPresenterProvider;

  /**
   * Entry point declared by DeviceChartComponent2; the activity returned by injectDeviceChart is
   * dropped because the caller already holds it.
   */
  @Override
  public void inject(MILLI_DeviceChartActivity activity) {
    injectDeviceChart(activity);
  }

  /**
   * Private, so a component can only come from Builder.build(), which has already supplied default
   * modules and checked appComponent.
   */
  private DeviceChartComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each create call receives a field's current value, so apiProvider must be
   * assigned before the request providers and each request provider before the presenter built
   * from it, or null would be passed in.
   */
  private void initialize(final Builder builder) {
    // DoubleCheck.provider memoizes: the wrapped factory runs on the first get() only, and every
    // later get() on this component returns that same instance.
    this.userProvider = dagger.internal.DoubleCheck.provider(UserFactory2.create(builder.networkModule));
    this.appStatesProvider = dagger.internal.DoubleCheck.provider(AppStatesFactory.create(builder.networkModule));
    this.apiProvider = new ApiProvider(builder.appComponent);
    // The AddressConverterModule pair: DeviceListRequest is made here and feeds
    // DeviceSearchPresenter on the next line.
    this.deviceListRequestProvider = dagger.internal.DoubleCheck.provider(AddressModelFactory.create(builder.addressConverterModule, apiProvider));
    this.deviceSearchPresenterProvider = dagger.internal.DoubleCheck.provider(AddressFactory.create(builder.addressConverterModule, deviceListRequestProvider));
    // SensorConverterModule makes the group-list pair, StatusConverterModule the report pair and
    // CatalogModule the route and playback pair.
    this.groupListRequestProvider = dagger.internal.DoubleCheck.provider(SensorModelFactory.create(builder.sensorConverterModule, apiProvider));
    this.groupListPresenterProvider = dagger.internal.DoubleCheck.provider(SensorFactory.create(builder.sensorConverterModule, groupListRequestProvider));
    this.reportQueryProvider = dagger.internal.DoubleCheck.provider(StatusModelFactory.create(builder.statusConverterModule, apiProvider));
    this.reportPresenterProvider = dagger.internal.DoubleCheck.provider(StatusFactory.create(builder.statusConverterModule, reportQueryProvider));
    this.routeRequestProvider = dagger.internal.DoubleCheck.provider(CatalogFactory.create(builder.catalogModule, apiProvider));
    this.playbackMapPresenterProvider = dagger.internal.DoubleCheck.provider(ConfigFactory.create(builder.catalogModule, routeRequestProvider));
    // Assigned last, which is harmless because it is read only in injectDeviceChart, and that
    // cannot run until construction ends.
    this.appComponent = builder.appComponent;
  }

  /**
   * Providers are lazy, so objects are built by these get() calls on the first injection, not in
   * initialize. A second injection through the same component gets the same presenters, user and
   * app state back. The gson() check also runs here and throws NullPointerException if
   * AppComponent returns null.
   */
  private MILLI_DeviceChartActivity injectDeviceChart(MILLI_DeviceChartActivity instance) {
    DeviceChartInjector.setDeviceSearchPresenter(instance, deviceSearchPresenterProvider.get());
    DeviceChartInjector.setGroupListPresenter(instance, groupListPresenterProvider.get());
    DeviceChartInjector.setReportPresenter(instance, reportPresenterProvider.get());
    DeviceChartInjector.setPlaybackMapPresenter(instance, playbackMapPresenterProvider.get());
    DeviceChartInjector.setUser(instance, userProvider.get());
    DeviceChartInjector.setGson(instance, dagger.internal.Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    DeviceChartInjector.setAppStates(instance, appStatesProvider.get());
    return instance;
  }

  /**
   * Every setter rejects null through checkNotNull, so a module can be replaced but never cleared.
   */
  public static final class Builder {
    private AppStateModule networkModule;

    private AddressConverterModule addressConverterModule;

    private SensorConverterModule sensorConverterModule;

    private StatusConverterModule statusConverterModule;

    private CatalogModule catalogModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * appComponent is the only input without a default. For example, builder().build() throws
     * IllegalStateException naming AppComponent, while builder().appComponent(c).build() succeeds
     * with five freshly constructed modules.
     */
    public DeviceChartComponent2 build() {
      if(networkModule == null) {
        this.networkModule = new AppStateModule();
      }
      if(addressConverterModule == null) {
        this.addressConverterModule = new AddressConverterModule();
      }
      if(sensorConverterModule == null) {
        this.sensorConverterModule = new SensorConverterModule();
      }
      if(statusConverterModule == null) {
        this.statusConverterModule = new StatusConverterModule();
      }
      if(catalogModule == null) {
        this.catalogModule = new CatalogModule();
      }
      if(appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DeviceChartComponent(this);
    }

    public Builder networkModule(AppStateModule networkModule) {
      this.networkModule = dagger.internal.Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder addressConverterModule(AddressConverterModule addressConverterModule) {
      this.addressConverterModule = dagger.internal.Preconditions.checkNotNull(addressConverterModule);
      return this;
    }

    public Builder sensorConverterModule(SensorConverterModule sensorConverterModule) {
      this.sensorConverterModule = dagger.internal.Preconditions.checkNotNull(sensorConverterModule);
      return this;
    }

    public Builder statusConverterModule(StatusConverterModule statusConverterModule) {
      this.statusConverterModule = dagger.internal.Preconditions.checkNotNull(statusConverterModule);
      return this;
    }

    public Builder catalogModule(CatalogModule catalogModule) {
      this.catalogModule = dagger.internal.Preconditions.checkNotNull(catalogModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Looks TrackingApi up from AppComponent on every get() without caching, and turns a null result
   * into NullPointerException with the given message.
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
