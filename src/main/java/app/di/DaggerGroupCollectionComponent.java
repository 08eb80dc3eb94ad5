/*
 * Assembles the group collection activity's eight presenters, plus the user, AppStates and gson,
 * from a parent AppComponent and nine modules. Each presenter is built in two steps: one factory
 * makes a request object from the parent's tracking API, and a second factory wraps that request
 * into the presenter, with both factories using the same module. All of these providers are
 * memoized with DoubleCheck, so one component instance creates each object once and reuses it.
 * inject pulls every value and passes it to the matching activity setter.
 */
package app.di;

import app.api.request.AttributeListRequest;
import app.api.request.CommandListRequest;
import app.api.request.DriverListRequest;
import app.api.request.GeofenceListRequest;
import app.api.request.GroupListRequest;
import app.api.request.GroupRequest;
import app.api.request.NotificationListRequest;
import app.api.request.PermissionRequest;
import app.di2.AppStateModule;
import app.di2.AppStatesFactory;
import app.di2.ClientConverterFactory;
import app.di2.ClientFactory;
import app.di2.ClientFactory2;
import app.di2.ClientProviderFactory;
import app.di2.ConverterModule;
import app.di2.FenceConverterModule;
import app.di2.GeofenceFactory;
import app.di2.PointFactory;
import app.di2.ProviderModuleC;
import app.di2.ProvidedValueFactory1;
import app.di2.ProvidedValueFactory2;
import app.di2.ProvidedValueFactory5;
import app.di2.ProvidedValueFactory8;
import app.di2.RepositoryAdapterFactory;
import app.di2.RepositoryFactory;
import app.di2.RepositoryModule;
import app.di2.RequestFactory;
import app.di2.SensorConverterModule;
import app.di2.SensorFactory;
import app.di2.SensorModelFactory;
import app.di2.ServiceModule0;
import app.di2.ServiceModule2;
import app.di2.SessionFactory;
import app.di2.TrackConverterModule;
import app.di2.UserFactory2;
import app.injectors.GroupCollectionInjector;
import app.presenter.CommandListPresenter;
import app.presenter.AttributeListPresenter;
import app.presenter.DriverListPresenter;
import app.presenter.GeofenceListPresenter;
import app.presenter.GroupEditPresenter;
import app.presenter.GroupListPresenter;
import app.presenter.NotificationListPresenter;
import app.presenter.PermissionPresenter;
import app.presenter2.TrackingApi;

import com.midavio.android.gpstracker.MILLI_GroupCollectionActivity;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerGroupCollectionComponent implements GroupCollectionComponent {
  private Provider<User> userProvider;

  private Provider<AppStates> appStatesProvider;

  /**
   * Shared by all eight request factories; each of them reads the tracking API through it.
   */
  private AppComponentProvider componentProvider;

  /**
   * Each request provider in this list is read only by the presenter provider declared right after
   * it. For example, groupCollectionPresenterProvider feeds groupCollectionPresenterProvider2.
   */
  private Provider<GroupListRequest> groupCollectionPresenterProvider;

  private Provider<GroupListPresenter> groupCollectionPresenterProvider2;

  private Provider<GroupRequest> groupListPresenterProvider;

  private Provider<GroupEditPresenter> groupListPresenterProvider2;

  private Provider<GeofenceListRequest> groupMapPresenterProvider;

  private Provider<GeofenceListPresenter> groupMapPresenterProvider2;

  private Provider<DriverListRequest> deviceListPresenterProvider;

  private Provider<DriverListPresenter> deviceListPresenterProvider2;

  private Provider<AttributeListRequest> devicePresenterProvider;

  private Provider<AttributeListPresenter> devicePresenterProvider2;

  private Provider<PermissionRequest> vendorPresenterProvider;

  private Provider<PermissionPresenter> vendorPresenterProvider2;

  private Provider<CommandListRequest> billingPresenterProvider;

  private Provider<CommandListPresenter> billingPresenterProvider2;

  private Provider<NotificationListRequest> schedulerPresenterProvider;

  private Provider<NotificationListPresenter> schedulerPresenterProvider2;

  /**
   * Kept only for the gson() lookup in injectMembers.
   */
  private AppComponent appComponent;

  private DaggerGroupCollectionComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The mapping of module to pair is: moduleE for the group list, moduleF for group edit, moduleD
   * for the geofence list, moduleC for the driver list, moduleA for attributes, moduleH for
   * permissions, moduleB for commands and moduleG for notifications. In every pair the request
   * provider must be assigned before its presenter provider, because the presenter factory
   * captures the request provider object. componentProvider must likewise exist before any request
   * factory runs.
   */
  private void initialize(final Builder builder) {
    this.userProvider = DoubleCheck.provider(UserFactory2.create(builder.networkModule));
    this.appStatesProvider =
        DoubleCheck.provider(AppStatesFactory.create(builder.networkModule));
    this.componentProvider = new AppComponentProvider(builder.appComponent);
    this.groupCollectionPresenterProvider = DoubleCheck.provider(
        SensorModelFactory.create(builder.moduleE, componentProvider));
    this.groupCollectionPresenterProvider2 = DoubleCheck.provider(
        SensorFactory.create(builder.moduleE, groupCollectionPresenterProvider));
    this.groupListPresenterProvider =
        DoubleCheck.provider(ProvidedValueFactory8.create(builder.moduleF, componentProvider));
    this.groupListPresenterProvider2 = DoubleCheck.provider(
        ProvidedValueFactory5.create(builder.moduleF, groupListPresenterProvider));
    // This is the same GeofenceFactory and PointFactory pair the geofence collection component
    // uses, fed by a TrackConverterModule, so both screens build their geofence list presenter the
    // same way.
    this.groupMapPresenterProvider = DoubleCheck.provider(
        GeofenceFactory.create(builder.moduleD, componentProvider));
    this.groupMapPresenterProvider2 = DoubleCheck.provider(
        PointFactory.create(builder.moduleD, groupMapPresenterProvider));
    this.deviceListPresenterProvider = DoubleCheck.provider(
        RequestFactory.create(builder.moduleC, componentProvider));
    this.deviceListPresenterProvider2 = DoubleCheck.provider(
        SessionFactory.create(builder.moduleC, deviceListPresenterProvider));
    this.devicePresenterProvider = DoubleCheck.provider(
        RepositoryFactory.create(builder.moduleA, componentProvider));
    this.devicePresenterProvider2 = DoubleCheck.provider(
        RepositoryAdapterFactory.create(builder.moduleA, devicePresenterProvider));
    this.vendorPresenterProvider =
        DoubleCheck.provider(ClientProviderFactory.create(builder.moduleH, componentProvider));
    this.vendorPresenterProvider2 =
        DoubleCheck.provider(ClientFactory.create(builder.moduleH, vendorPresenterProvider));
    this.billingPresenterProvider = DoubleCheck.provider(
        ClientConverterFactory.create(builder.moduleB, componentProvider));
    this.billingPresenterProvider2 =
        DoubleCheck.provider(ClientFactory2.create(builder.moduleB, billingPresenterProvider));
    this.schedulerPresenterProvider = DoubleCheck.provider(
        ProvidedValueFactory2.create(builder.moduleG, componentProvider));
    this.schedulerPresenterProvider2 = DoubleCheck.provider(
        ProvidedValueFactory1.create(builder.moduleG, schedulerPresenterProvider));
    // Assigned last; initialize reads the parent only through componentProvider.
    this.appComponent = builder.appComponent;
  }

  /**
   * Every get() on a DoubleCheck provider returns the instance cached on first use, so repeated
   * injections on one component hand out the same presenters, user and AppStates. gson() is asked
   * for again on each call, and a null result throws NullPointerException with the given message.
   */
  private MILLI_GroupCollectionActivity injectMembers(MILLI_GroupCollectionActivity instance) {
    GroupCollectionInjector.setGroupListPresenter(instance, groupCollectionPresenterProvider2.get());
    GroupCollectionInjector.setGroupEditPresenter(instance, groupListPresenterProvider2.get());
    GroupCollectionInjector.setGeofenceListPresenter(instance, groupMapPresenterProvider2.get());
    GroupCollectionInjector.setDriverListPresenter(instance, deviceListPresenterProvider2.get());
    GroupCollectionInjector.setAttributePresenter(instance, devicePresenterProvider2.get());
    GroupCollectionInjector.setPermissionPresenter(instance, vendorPresenterProvider2.get());
    GroupCollectionInjector.setCommandListPresenter(instance, billingPresenterProvider2.get());
    GroupCollectionInjector.setNotificationListPresenter(instance, schedulerPresenterProvider2.get());
    GroupCollectionInjector.setUser(instance, userProvider.get());
    // The only value that is not memoized by this component; it comes straight from the parent
    // each time.
    GroupCollectionInjector.setGson(instance, Preconditions.checkNotNull(
        appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    GroupCollectionInjector.setAppStates(instance, appStatesProvider.get());
    return instance;
  }

  @Override
  public void inject(MILLI_GroupCollectionActivity groupCollectionActivity) {
    injectMembers(groupCollectionActivity);
  }

  /**
   * Field names do not follow the setter names: for example providerModuleC stores into moduleF
   * and serviceModule0 stores into moduleC. Each setter rejects null with NullPointerException and
   * keeps only the last value given.
   */
  public static final class Builder {
    private AppComponent appComponent;

    private AppStateModule networkModule;

    private ServiceModule0 moduleC;

    private ProviderModuleC moduleF;

    private TrackConverterModule moduleD;

    private SensorConverterModule moduleE;

    private ConverterModule moduleB;

    private RepositoryModule moduleA;

    private ServiceModule2 moduleH;

    private FenceConverterModule moduleG;

    private Builder() {}

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder appStateModule(AppStateModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder providerModuleC(ProviderModuleC moduleF) {
      this.moduleF = Preconditions.checkNotNull(moduleF);
      return this;
    }

    public Builder serviceModule0(ServiceModule0 moduleC) {
      this.moduleC = Preconditions.checkNotNull(moduleC);
      return this;
    }

    public Builder trackConverterModule(TrackConverterModule moduleD) {
      this.moduleD = Preconditions.checkNotNull(moduleD);
      return this;
    }

    public Builder sensorConverterModule(SensorConverterModule moduleE) {
      this.moduleE = Preconditions.checkNotNull(moduleE);
      return this;
    }

    public Builder converterModule(ConverterModule moduleB) {
      this.moduleB = Preconditions.checkNotNull(moduleB);
      return this;
    }

    public Builder repositoryModule(RepositoryModule moduleA) {
      this.moduleA = Preconditions.checkNotNull(moduleA);
      return this;
    }

    public Builder serviceModule2(ServiceModule2 moduleH) {
      this.moduleH = Preconditions.checkNotNull(moduleH);
      return this;
    }

    public Builder fenceConverterModule(FenceConverterModule moduleG) {
      this.moduleG = Preconditions.checkNotNull(moduleG);
      return this;
    }

    /**
     * All nine modules fall back to new default instances, so builder().appComponent(c).build() is
     * enough. Only the parent component is mandatory.
     */
    public GroupCollectionComponent build() {
      if (networkModule == null) {
        this.networkModule = new AppStateModule();
      }
      if (moduleF == null) {
        this.moduleF = new ProviderModuleC();
      }
      if (moduleC == null) {
        this.moduleC = new ServiceModule0();
      }
      if (moduleD == null) {
        this.moduleD = new TrackConverterModule();
      }
      if (moduleE == null) {
        this.moduleE = new SensorConverterModule();
      }
      if (moduleB == null) {
        this.moduleB = new ConverterModule();
      }
      if (moduleA == null) {
        this.moduleA = new RepositoryModule();
      }
      if (moduleH == null) {
        this.moduleH = new ServiceModule2();
      }
      if (moduleG == null) {
        this.moduleG = new FenceConverterModule();
      }
      // Tested after the defaults, so a missing parent is the sole way build fails, with an
      // IllegalStateException naming AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGroupCollectionComponent(this);
    }
  }

  /**
   * Not memoized: each get() calls appComponent.trackingApi() again and throws
   * NullPointerException if that returns null.
   */
  private static class AppComponentProvider implements Provider<TrackingApi> {
    private final AppComponent appComponent;

    AppComponentProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public TrackingApi get() {
      return Preconditions.checkNotNull(appComponent.trackingApi(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
