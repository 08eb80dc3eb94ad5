/*
 * One component injects four authentication-related activities: change-password-with-OTP, email
 * OTP, login and vendor code. All four receive the same memoized LoginPresenter, which is built
 * from a LoginRequest that in turn comes from the parent's tracking API. User, AppStates and
 * vendor public details come from one AppStateModule, and gson and picasso are read from the
 * parent AppComponent at each injection. The Builder accepts the login module under three setter
 * names.
 */
package app.di;

import app.di2.LoginModule;
import app.api.request.LoginRequest;
import app.di2.AppStateModule;
import app.di2.AppStatesFactory;
import app.di2.ProviderModuleK;
import app.di2.ServiceFactory1;
import app.di2.ServiceFactory4;
import app.di2.UserFactory2;
import app.di2.VendorDetailsFactory;
import app.injectors.ChangePasswordOtpInjector;
import app.injectors.EmailOtpInjector;
import app.injectors.VendorCodeActivity;
import app.injectors.VendorCodeInjector;
import app.presenter.LoginPresenter;
import app.presenter2.TrackingApi;

import com.midavio.android.gpstracker.LoginActivityInjector;
import com.midavio.android.gpstracker.MILLI_ChangePasswordWithOtpActivity;
import com.midavio.android.gpstracker.MILLI_EmailOtpActivity;
import com.midavio.android.gpstracker.MILLI_LoginActivity;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.VendorPublicDetails;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerLoginComponent implements AuthActivityInjector {
  private Provider<User> userProvider;

  private Provider<AppStates> appStatesProvider;

  private AppComponentProvider componentProvider;

  private Provider<LoginRequest> authPresenterProvider;

  private Provider<LoginPresenter> authPresenterProvider2;

  private AppComponent appComponent;

  /**
   * Memoized; only the login activity receives it.
   */
  private Provider<VendorPublicDetails> vendorDetailsProvider;

  private DaggerLoginComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * authPresenterProvider must be assigned before authPresenterProvider2, since ServiceFactory1
   * captures it. vendorDetailsProvider depends only on networkModule, so its place after
   * appComponent has no effect on the result.
   */
  private void initialize(final Builder builder) {
    this.userProvider = DoubleCheck.provider(UserFactory2.create(builder.networkModule));
    this.appStatesProvider =
        DoubleCheck.provider(AppStatesFactory.create(builder.networkModule));
    this.componentProvider = new AppComponentProvider(builder.appComponent);
    this.authPresenterProvider =
        DoubleCheck.provider(ServiceFactory4.create(builder.authModule, componentProvider));
    this.authPresenterProvider2 = DoubleCheck
        .provider(ServiceFactory1.create(builder.authModule, authPresenterProvider));
    this.appComponent = builder.appComponent;
    this.vendorDetailsProvider =
        DoubleCheck.provider(VendorDetailsFactory.create(builder.networkModule));
  }

  /**
   * Gets the shared presenter instance, so the presenter's state is common to every activity this
   * component injects.
   */
  private MILLI_ChangePasswordWithOtpActivity injectChangePassword(MILLI_ChangePasswordWithOtpActivity instance) {
    ChangePasswordOtpInjector.setOtpPresenter(instance, authPresenterProvider2.get());
    ChangePasswordOtpInjector.setGson(instance, Preconditions.checkNotNull(
        appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private MILLI_EmailOtpActivity injectEmailOtp(MILLI_EmailOtpActivity instance) {
    EmailOtpInjector.setLoginPresenter(instance, authPresenterProvider2.get());
    EmailOtpInjector.setGson(instance, Preconditions.checkNotNull(
        appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * This injection takes the most values: the presenter, gson, the user, picasso, vendor details
   * and AppStates. Each parent lookup throws NullPointerException with the given message if it
   * returns null.
   */
  private MILLI_LoginActivity injectLogin(MILLI_LoginActivity instance) {
    LoginActivityInjector.setNetworkCallback(instance, authPresenterProvider2.get());
    LoginActivityInjector.setSessionCallback(instance, Preconditions.checkNotNull(
        appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    LoginActivityInjector.setLoggedUser(instance, userProvider.get());
    LoginActivityInjector.setPicasso(instance, Preconditions.checkNotNull(
        appComponent.picasso(), "Cannot return null from a non-@Nullable component method"));
    LoginActivityInjector.setVendorDetails(instance, vendorDetailsProvider.get());
    LoginActivityInjector.setAppStates(instance, appStatesProvider.get());
    return instance;
  }

  /**
   * Receives the same presenter, user and AppStates instances as the login activity injected by
   * this component.
   */
  private VendorCodeActivity injectVendor(VendorCodeActivity instance) {
    VendorCodeInjector.setPresenter(instance, authPresenterProvider2.get());
    VendorCodeInjector.setProgressDialog(instance, Preconditions.checkNotNull(
        appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    VendorCodeInjector.setUser(instance, userProvider.get());
    VendorCodeInjector.setAppStates(instance, appStatesProvider.get());
    return instance;
  }

  /**
   * Each inject override only forwards to its private helper and ignores the returned instance.
   */
  @Override
  public void injectEmailOtpActivity(MILLI_EmailOtpActivity baseActivity) {
    injectEmailOtp(baseActivity);
  }

  @Override
  public void injectBaseActivity(VendorCodeActivity baseActivity) {
    injectVendor(baseActivity);
  }

  @Override
  public void injectLoginActivity(MILLI_LoginActivity baseActivity) {
    injectLogin(baseActivity);
  }

  @Override
  public void injectChangePasswordWithOtpActivity(
      MILLI_ChangePasswordWithOtpActivity baseActivity) {
    injectChangePassword(baseActivity);
  }

  public static final class Builder {
    private LoginModule authModule;

    private AppComponent appComponent;

    private AppStateModule networkModule;

    private Builder() {}

    /**
     * providerModuleK, loginModule and passwordResetModule all write the same authModule field, so
     * whichever is called last wins. A null argument throws NullPointerException.
     */
    public Builder providerModuleK(LoginModule authModule) {
      this.authModule = Preconditions.checkNotNull(authModule);
      return this;
    }

    /**
     * The names the email OTP and change-password screens use for providerModuleK.
     */
    public Builder loginModule(LoginModule loginModule) {
      return providerModuleK(loginModule);
    }

    public Builder passwordResetModule(LoginModule passwordResetModule) {
      return providerModuleK(passwordResetModule);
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
     * When no login module was set, a new ProviderModuleK is stored in the LoginModule field.
     * AppStateModule also defaults, and only a missing appComponent throws IllegalStateException.
     */
    public AuthActivityInjector build() {
      if (authModule == null) {
        this.authModule = new ProviderModuleK();
      }
      if (networkModule == null) {
        this.networkModule = new AppStateModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginComponent(this);
    }
  }

  /**
   * Not cached, so each get() calls trackingApi() again and throws NullPointerException on a null
   * result.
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
