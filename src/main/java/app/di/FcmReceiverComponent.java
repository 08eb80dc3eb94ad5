/*
 * Supplies an FCM receiver data object with the current user, app states, a JSON mapper and an FCM
 * token presenter, setting each through FcmReceiverMembers. The Builder takes an AppStateModule, a
 * SettingsModule and a required AppComponent. initialize lets SettingsModule turn the tracking API
 * into a UserFcmTokenRequest and that request into an FcmTokenPresenter. Every provider except
 * ApiProvider is DoubleCheck-wrapped, so one component instance hands the same objects to each
 * injected receiver.
 */
package app.di;

import app.presenter2.TrackingApi;

import com.midavio.android.gpstracker.fcm.AppFcmReceiverData;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;

import fcm.FcmReceiverMembers;

import app.di2.AppStateModule;
import app.di2.AppStatesFactory;
import app.di2.RouteFactory;
import app.di2.SettingsFactory;
import app.di2.SettingsModule;
import app.di2.UserFactory2;

import app.presenter.FcmTokenPresenter;

import app.api.request.UserFcmTokenRequest;

public final class FcmReceiverComponent implements ComponentInterface2 {
  private javax.inject.Provider<User> userProvider;

  private javax.inject.Provider<AppStates> appStatesProvider;

  private AppComponent appComponent;

  private ApiProvider apiProvider;

  /**
   * Supplies the token request made from settingsModule and the tracking API; cached after first
   * creation.
   */
  private javax.inject.Provider<UserFcmTokenRequest> userFcmTokenRequestProvider;

  private javax.inject.Provider<FcmTokenPresenter> fcmTokenPresenterProvider;

  private FcmReceiverComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.userProvider = dagger.internal.DoubleCheck.provider(UserFactory2.create(builder.appStateModule));
    this.appStatesProvider = dagger.internal.DoubleCheck.provider(AppStatesFactory.create(builder.appStateModule));
    // Where this assignment sits does not matter: ApiProvider reads builder.appComponent itself,
    // and this field is read only during injection.
    this.appComponent = builder.appComponent;
    this.apiProvider = new ApiProvider(builder.appComponent);
    // The request is created before the presenter, whose factory receives
    // userFcmTokenRequestProvider and would get null if the lines were swapped.
    this.userFcmTokenRequestProvider = dagger.internal.DoubleCheck.provider(RouteFactory.create(builder.settingsModule, apiProvider));
    this.fcmTokenPresenterProvider = dagger.internal.DoubleCheck.provider(SettingsFactory.create(builder.settingsModule, userFcmTokenRequestProvider));
  }

  @Override
  public void inject(AppFcmReceiverData data) {
    injectAppFcmReceiverData(data);
  }

  /**
   * Sets user and app states before the JSON mapper, and the presenter last; a null JSON mapper
   * throws NullPointerException and leaves the presenter unset.
   */
  private AppFcmReceiverData injectAppFcmReceiverData(AppFcmReceiverData instance) {
    FcmReceiverMembers.setUser(instance, userProvider.get());
    FcmReceiverMembers.setAppStates(instance, appStatesProvider.get());
    FcmReceiverMembers.setJsonMapper(instance, dagger.internal.Preconditions.checkNotNull(appComponent.jsonMapper(), "Cannot return null from a non-@Nullable component method"));
    FcmReceiverMembers.setFcmTokenPresenter(instance, fcmTokenPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private AppStateModule appStateModule;

    private SettingsModule settingsModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appStateModule(AppStateModule appStateModule) {
      this.appStateModule = dagger.internal.Preconditions.checkNotNull(appStateModule);
      return this;
    }

    public Builder settingsModule(SettingsModule settingsModule) {
      this.settingsModule = dagger.internal.Preconditions.checkNotNull(settingsModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Example: with no modules set, build() creates a new AppStateModule and SettingsModule; with
     * no AppComponent it throws IllegalStateException.
     */
    public ComponentInterface2 build() {
      if(appStateModule == null) {
        this.appStateModule = new AppStateModule();
      }
      if(settingsModule == null) {
        this.settingsModule = new SettingsModule();
      }
      if(appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new FcmReceiverComponent(this);
    }
  }

  /**
   * Wraps AppComponent.trackingApi() with a non-null check on each get(); no caching happens here.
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
