/*
 * Wires one shared set of providers for five activities: splash, user access calendar, vendor
 * profile, report week calendar and profile. Builder supplies an AppStateModule and a UserModule,
 * with defaults for either, and requires AppComponent. initialize builds cached providers for the
 * user, app states, vendor details, UserRequests and the VendorPresenter made from it. Each public
 * inject method forwards to a private one that sets only the values its activity needs. Because
 * the providers are cached per component, activities injected through the same instance receive
 * the same VendorPresenter, User and AppStates objects.
 */
package app.di;

import app.api.request.UserRequests;
import app.di2.AppStateModule;
import app.di2.AppStatesFactory;
import app.di2.UserFactory;
import app.di2.UserFactory2;
import app.di2.UserModule;
import app.di2.UserProviderFactory;
import app.di2.VendorDetailsFactory;
import app.injectors.ProfileInjector;
import app.injectors.ReportWeekCalendarInjector;
import app.injectors.UserAccessCalendarInjector;
import app.injectors.VendorProfileInjector;
import app.presenter.VendorPresenter;
import app.presenter2.TrackingApi;

import com.midavio.android.gpstracker.MILLI_ProfileActivity;
import com.midavio.android.gpstracker.MILLI_ReportWeekCalendarActivity;
import com.midavio.android.gpstracker.MILLI_SplashActivity;
import com.midavio.android.gpstracker.MILLI_UserAccessCalendarActivity;
import com.midavio.android.gpstracker.MILLI_VendorProfileActivity;
import com.midavio.android.gpstracker.SplashActivityInjector;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.VendorPublicDetails;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;

public final class ProfileActivitiesComponent implements ProfileActivitiesComponent2 {
  private javax.inject.Provider<User> userProvider;

  private javax.inject.Provider<AppStates> appStatesProvider;

  private ApiProvider apiProvider;

  /**
   * Holds UserRequests despite its name; it is the input to viewModelProvider.
   */
  private javax.inject.Provider<UserRequests> repositoryProvider;

  /**
   * Holds the VendorPresenter handed to the splash, user access calendar, vendor profile and
   * profile activities.
   */
  private javax.inject.Provider<VendorPresenter> viewModelProvider;

  private AppComponent appComponent;

  /**
   * Built from networkModule alone; only the splash injection reads it.
   */
  private javax.inject.Provider<VendorPublicDetails> vendorDetailsProvider;

  /**
   * The five overrides below map one-to-one onto the private inject methods and discard their
   * return values.
   */
  @Override public void injectSplash(MILLI_SplashActivity activity) {
    injectSplashActivity(activity);
  }

  @Override public void injectUserAccessCalendar(MILLI_UserAccessCalendarActivity activity) {
    injectUserAccessCalendarActivity(activity);
  }

  @Override
  public void injectVendorProfile(MILLI_VendorProfileActivity vendorProfileActivity) {
    injectVendorProfileActivity(vendorProfileActivity);
  }

  @Override public void injectReportWeekCalendar(MILLI_ReportWeekCalendarActivity activity) {
    injectReportWeekCalendarActivity(activity);
  }

  @Override public void injectProfile(MILLI_ProfileActivity activity) {
    injectProfileActivity(activity);
  }

  /**
   * Only Builder.build() calls this, after defaults are filled and appComponent is checked.
   */
  private ProfileActivitiesComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * apiProvider must be set before repositoryProvider, and repositoryProvider before
   * viewModelProvider, since each create call receives the field value at that moment.
   * vendorDetailsProvider depends only on networkModule, so its place at the end is safe.
   */
  private void initialize(final Builder builder) {
    this.userProvider = dagger.internal.DoubleCheck.provider(UserFactory2.create(builder.networkModule));
    this.appStatesProvider = dagger.internal.DoubleCheck.provider(AppStatesFactory.create(builder.networkModule));
    this.apiProvider = new ApiProvider(builder.appComponent);
    // UserProviderFactory turns the UserModule plus TrackingApi into the UserRequests provider.
    this.repositoryProvider =
        dagger.internal.DoubleCheck.provider(UserProviderFactory.create(builder.dataModule, apiProvider));
    this.viewModelProvider = dagger.internal.DoubleCheck.provider(UserFactory.create(builder.dataModule, repositoryProvider));
    this.appComponent = builder.appComponent;
    this.vendorDetailsProvider =
        dagger.internal.DoubleCheck.provider(VendorDetailsFactory.create(builder.networkModule));
  }

  /**
   * Profile receives the presenter, user, app states, gson() and picasso(); both AppComponent
   * values are checked for null on every call.
   */
  private MILLI_ProfileActivity injectProfileActivity(MILLI_ProfileActivity instance) {
    ProfileInjector.setVendorPresenter(instance, viewModelProvider.get());
    ProfileInjector.setUser(instance, userProvider.get());
    ProfileInjector.setAppStates(instance, appStatesProvider.get());
    ProfileInjector.setGson(
        instance,
        dagger.internal.Preconditions.checkNotNull(
            appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    ProfileInjector.setPicasso(
        instance,
        dagger.internal.Preconditions.checkNotNull(
            appComponent.picasso(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Needs only the user and gson(). Injecting this activity alone never triggers the
   * VendorPresenter factory, so no UserRequests or TrackingApi lookup happens.
   */
  private MILLI_ReportWeekCalendarActivity injectReportWeekCalendarActivity(MILLI_ReportWeekCalendarActivity instance) {
    ReportWeekCalendarInjector.setUser(instance, userProvider.get());
    ReportWeekCalendarInjector.setJsonMapper(
        instance,
        dagger.internal.Preconditions.checkNotNull(
            appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The VendorPresenter goes in through setTimerCallback and the gson() value through
   * setSessionCallback. This is the only injection that adds vendor details.
   */
  private MILLI_SplashActivity injectSplashActivity(MILLI_SplashActivity instance) {
    SplashActivityInjector.setTimerCallback(instance, viewModelProvider.get());
    SplashActivityInjector.setLoggedUser(instance, userProvider.get());
    SplashActivityInjector.setAppStates(instance, appStatesProvider.get());
    SplashActivityInjector.setSessionCallback(
        instance,
        dagger.internal.Preconditions.checkNotNull(
            appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    SplashActivityInjector.setPicasso(
            instance,
            dagger.internal.Preconditions.checkNotNull(
                    appComponent.picasso(), "Cannot return null from a non-@Nullable component method"));
    SplashActivityInjector.setVendorDetails(instance, vendorDetailsProvider.get());
    return instance;
  }

  /**
   * The gson() value is passed to setNavigator here; the presenter, user and app states follow the
   * same pattern as the other activities.
   */
  private MILLI_UserAccessCalendarActivity injectUserAccessCalendarActivity(MILLI_UserAccessCalendarActivity instance) {
    UserAccessCalendarInjector.setPresenter(instance, viewModelProvider.get());
    UserAccessCalendarInjector.setUser(instance, userProvider.get());
    UserAccessCalendarInjector.setAppStates(instance, appStatesProvider.get());
    UserAccessCalendarInjector.setNavigator(
        instance,
        dagger.internal.Preconditions.checkNotNull(
            appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Vendor profile takes the same five values as the profile activity, with gson() passed through
   * setSession.
   */
  private MILLI_VendorProfileActivity injectVendorProfileActivity(MILLI_VendorProfileActivity instance) {
    VendorProfileInjector.setPresenter(instance, viewModelProvider.get());
    VendorProfileInjector.setUser(instance, userProvider.get());
    VendorProfileInjector.setAppStates(instance, appStatesProvider.get());
    VendorProfileInjector.setSession(
        instance,
        dagger.internal.Preconditions.checkNotNull(
            appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    VendorProfileInjector.setPicasso(
        instance,
        dagger.internal.Preconditions.checkNotNull(
            appComponent.picasso(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The public setters are named appStateModule and userModule, not after the networkModule and
   * dataModule fields they fill.
   */
  public static final class Builder {
    private AppStateModule networkModule;

    private UserModule dataModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Missing modules become new default instances; only a missing appComponent stops the build,
     * with IllegalStateException.
     */
    public ProfileActivitiesComponent2 build() {
      if (networkModule == null) {
        this.networkModule = new AppStateModule();
      }
      if (dataModule == null) {
        this.dataModule = new UserModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ProfileActivitiesComponent(this);
    }

    public Builder appStateModule(AppStateModule networkModule) {
      this.networkModule = dagger.internal.Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder userModule(UserModule dataModule) {
      this.dataModule = dagger.internal.Preconditions.checkNotNull(dataModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each get() asks AppComponent for TrackingApi afresh and throws NullPointerException if it
   * returns null.
   */
  private static class ApiProvider implements javax.inject.Provider<TrackingApi> {
    private final AppComponent appComponent;

    ApiProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public TrackingApi get() {
      return dagger.internal.Preconditions.checkNotNull(
          appComponent.trackingApi(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
