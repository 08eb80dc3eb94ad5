/*
 * Wires and injects the vendor account activity: one presenter, the current user, app states and
 * gson. The Builder requires an AppComponent and defaults both modules; initialize() builds the
 * cached user and app states providers, then a UserRequests provider reading TrackingApi through
 * the nested Provider, then a VendorPresenter provider built from it. inject() reads each provider
 * and passes the results to VendorAccountInjector.
 */
package app.di;

import app.presenter2.TrackingApi;
import app.api.request.UserRequests;
import app.di2.AppStateModule;
import app.di2.AppStatesFactory;
import app.di2.UserFactory;
import app.modules.CurrentUserFactory;
import app.di2.UserModule;
import app.di2.UserProviderFactory;
import app.injectors.VendorAccountInjector;
import app.presenter.VendorPresenter;

import com.midavio.android.gpstracker.MILLI_VendorAccountActivity;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Each instance caches one VendorPresenter; injecting two activities with the same component gives
 * both the same presenter.
 */
public final class VendorAccountComponent implements VendorAccountInjectionComponent {
  private javax.inject.Provider<AppStates> appStatesProvider;

  private javax.inject.Provider<User> userProvider;

  private AppComponent appComponent;

  private javax.inject.Provider<UserRequests> vendorAccountProvider;

  private javax.inject.Provider<VendorPresenter> vendorAccountRepositoryProvider;

  /**
   * Not cached, so each get() asks the AppComponent for the TrackingApi again.
   */
  private Provider entityProvider;

  private VendorAccountComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * vendorAccountProvider must be created before vendorAccountRepositoryProvider, which takes it
   * as an argument; entityProvider likewise precedes both. DoubleCheck delays all factory calls to
   * the first get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.userProvider = DoubleCheck.provider(CurrentUserFactory.create(builder.applicationModule));
    this.appStatesProvider =
        DoubleCheck.provider(AppStatesFactory.create(builder.applicationModule));
    // Built from builder.appComponent because the field is assigned only at the end of this
    // method.
    this.entityProvider = new Provider(builder.appComponent);
    this.vendorAccountProvider =
        DoubleCheck.provider(
            UserProviderFactory.create(builder.vendorAccountModule, entityProvider));
    this.vendorAccountRepositoryProvider =
        DoubleCheck.provider(
            UserFactory.create(builder.vendorAccountModule, vendorAccountProvider));
    this.appComponent = builder.appComponent;
  }

  /**
   * The first injection creates the UserRequests and VendorPresenter; later ones reuse them. gson
   * is asked for on each call and a null throws NullPointerException.
   */
  private MILLI_VendorAccountActivity injectVendorAccountMembers(
      MILLI_VendorAccountActivity instance) {
    VendorAccountInjector.setVendorPresenter(instance, vendorAccountRepositoryProvider.get());
    VendorAccountInjector.setUser(instance, userProvider.get());
    VendorAccountInjector.setAppStates(instance, appStatesProvider.get());
    VendorAccountInjector.setGson(
        instance,
        Preconditions.checkNotNull(
            appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(MILLI_VendorAccountActivity activity) {
    injectVendorAccountMembers(activity);
  }

  public static final class Builder {
    private AppStateModule applicationModule;

    private UserModule vendorAccountModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder appStateModule(AppStateModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * Rejects null at once; leaving it unset makes build() create a default UserModule.
     */
    public Builder userModule(UserModule vendorAccountModule) {
      this.vendorAccountModule = Preconditions.checkNotNull(vendorAccountModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Unset modules get fresh defaults; a missing appComponent throws IllegalStateException naming
     * the AppComponent class.
     */
    public VendorAccountInjectionComponent build() {
      if (applicationModule == null) {
        this.applicationModule = new AppStateModule();
      }
      if (vendorAccountModule == null) {
        this.vendorAccountModule = new UserModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new VendorAccountComponent(this);
    }
  }

  /**
   * Adapts AppComponent.trackingApi() to a javax.inject.Provider; a null result becomes a
   * NullPointerException when the request is first built rather than at build() time.
   */
  private static class Provider implements javax.inject.Provider<TrackingApi> {
    private final AppComponent appComponent;

    Provider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public TrackingApi get() {
      return Preconditions.checkNotNull(
          appComponent.trackingApi(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
