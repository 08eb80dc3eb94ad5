/*
 * Assembles the geofence collection activity's dependencies from a parent AppComponent and four
 * modules. The Builder fills in any module left unset, and the constructor runs initialize once,
 * linking each request provider into the presenter provider that consumes it. Every provider
 * except the one that reads from the parent is wrapped in DoubleCheck, so one component instance
 * creates each object on first use and reuses it after that. inject can only run on a built
 * component; it pulls every value and hands it to the activity's setters.
 */
package app.di;

import app.api.request.CalendarListRequest;
import app.api.request.GeofenceListRequest;
import app.api.request.GeofenceRequest;
import app.di2.AppStateModule;
import app.di2.AppStatesFactory;
import app.di2.GeofenceFactory;
import app.di2.ModelFactory;
import app.di2.PointFactory;
import app.di2.ProfileFactory;
import app.di2.ProfileModule;
import app.di2.TrackConverterModule;
import app.di2.TripFactory;
import app.di2.UserFactory2;
import app.di2.ZoneConverterModule;
import app.di2.ZoneFactory;
import app.injectors.GeofenceCollectionInjector;
import app.presenter.CalendarPresenter;
import app.presenter.GeofenceEditPresenter;
import app.presenter.GeofenceListPresenter;
import app.presenter2.TrackingApi;

import com.midavio.android.gpstracker.MILLI_GeofenceCollectionActivity;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerGeofenceCollectionComponent implements GeofenceCollectionComponent {
  private Provider<User> userProvider;

  private Provider<AppStates> appStatesProvider;

  private AppComponentProvider componentProvider;

  /**
   * Memoized request that PointFactory receives when building the list presenter; it is created
   * the first time that presenter is needed.
   */
  private Provider<GeofenceListRequest> mainPresenterProvider;

  private Provider<GeofenceListPresenter> geofenceCollectionPresenterProvider;

  private Provider<GeofenceRequest> geofenceListPresenterProvider;

  private Provider<GeofenceEditPresenter> geofenceListPresenterProvider2;

  private Provider<CalendarListRequest> geofenceMapPresenterProvider;

  private Provider<CalendarPresenter> geofenceMapPresenterProvider2;

  /**
   * Kept only so injectMembers can read gson(); initialize itself never calls it.
   */
  private AppComponent appComponent;

  private DaggerGeofenceCollectionComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each factory captures the provider object passed to it.
   * componentProvider must exist before the three request providers, and each request provider
   * must exist before the presenter provider built from it. User and AppStates both come from the
   * same AppStateModule instance.
   */
  private void initialize(final Builder builder) {
    this.userProvider = DoubleCheck.provider(UserFactory2.create(builder.networkModule));
    this.appStatesProvider =
        DoubleCheck.provider(AppStatesFactory.create(builder.networkModule));
    this.componentProvider = new AppComponentProvider(builder.appComponent);
    this.mainPresenterProvider = DoubleCheck.provider(
        GeofenceFactory.create(builder.presenterModule, componentProvider));
    this.geofenceCollectionPresenterProvider = DoubleCheck
        .provider(PointFactory.create(builder.presenterModule, mainPresenterProvider));
    this.geofenceListPresenterProvider =
        DoubleCheck.provider(TripFactory.create(builder.viewModule, componentProvider));
    this.geofenceListPresenterProvider2 = DoubleCheck
        .provider(ZoneFactory.create(builder.viewModule, geofenceListPresenterProvider));
    this.geofenceMapPresenterProvider =
        DoubleCheck.provider(ModelFactory.create(builder.geofenceModule, componentProvider));
    this.geofenceMapPresenterProvider2 = DoubleCheck
        .provider(ProfileFactory.create(builder.geofenceModule, geofenceMapPresenterProvider));
    // Assigned last and read only by injectMembers, so a null check here is unnecessary: build
    // already refused a missing parent.
    this.appComponent = builder.appComponent;
  }

  /**
   * The first get() on each DoubleCheck provider creates the object, and later calls return that
   * same instance, so two activities injected by one component share presenters, user and
   * AppStates. gson() is not cached and is asked for again on each injection. A null result raises
   * NullPointerException with the given message.
   */
  private MILLI_GeofenceCollectionActivity injectMembers(MILLI_GeofenceCollectionActivity instance) {
    GeofenceCollectionInjector.setGeofenceListPresenter(instance,
        geofenceCollectionPresenterProvider.get());
    GeofenceCollectionInjector.setGeofenceEditPresenter(instance,
        geofenceListPresenterProvider2.get());
    GeofenceCollectionInjector.setCalendarPresenter(instance,
        geofenceMapPresenterProvider2.get());
    GeofenceCollectionInjector.setUser(instance, userProvider.get());
    GeofenceCollectionInjector.setJsonParser(instance, Preconditions.checkNotNull(
        appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    GeofenceCollectionInjector.setAppStates(instance, appStatesProvider.get());
    return instance;
  }

  @Override
  public void inject(MILLI_GeofenceCollectionActivity groupCollectionActivity) {
    injectMembers(groupCollectionActivity);
  }

  /**
   * Collects modules before construction. Each setter rejects null with NullPointerException and
   * returns the builder for chaining, and calling a setter twice keeps only the later module.
   */
  public static final class Builder {
    private TrackConverterModule presenterModule;

    private ZoneConverterModule viewModule;

    private ProfileModule geofenceModule;

    private AppComponent appComponent;

    private AppStateModule networkModule;

    private Builder() {}

    public Builder trackConverterModule(TrackConverterModule presenterModule) {
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    public Builder zoneConverterModule(ZoneConverterModule viewModule) {
      this.viewModule = Preconditions.checkNotNull(viewModule);
      return this;
    }

    public Builder profileModule(ProfileModule geofenceModule) {
      this.geofenceModule = Preconditions.checkNotNull(geofenceModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder appStateModule(AppStateModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * Only appComponent is mandatory. For example, builder().appComponent(c).build() produces a
     * component backed by new default TrackConverterModule, ZoneConverterModule, ProfileModule and
     * AppStateModule instances.
     */
    public GeofenceCollectionComponent build() {
      if (presenterModule == null) {
        this.presenterModule = new TrackConverterModule();
      }
      if (viewModule == null) {
        this.viewModule = new ZoneConverterModule();
      }
      if (geofenceModule == null) {
        this.geofenceModule = new ProfileModule();
      }
      if (networkModule == null) {
        this.networkModule = new AppStateModule();
      }
      // Checked after the defaults are filled in, so a missing parent fails with
      // IllegalStateException naming AppComponent's canonical class name.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGeofenceCollectionComponent(this);
    }
  }

  /**
   * Adapts the parent component to a Provider so factories can accept it. It is not wrapped in
   * DoubleCheck, so every get() calls appComponent.trackingApi() again and throws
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
