/*
 * Builds and injects the dependencies of MILLI_UserSearchActivity. Builder takes an AppStateModule
 * and a UserSearchModule, defaulting either, and requires AppComponent. initialize chains
 * TrackingApi into a cached UserSearch and then into a cached UserListPresenter. inject passes
 * that presenter, the user, the gson() value and app states to UserSearchActivityInjector.
 */
package app.di;

import app.api.request.UserSearch;
import app.di2.AppStateModule;
import app.di2.AppStatesFactory;
import app.di2.UserFactory2;
import app.di2.UserListPresenterFactory;
import app.di2.UserSearchFactory;
import app.di2.UserSearchModule;
import app.injectors.UserSearchActivityInjector;
import app.presenter.UserListPresenter;
import app.presenter2.TrackingApi;

import com.midavio.android.gpstracker.MILLI_UserSearchActivity;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;

public final class UserSearchComponent implements UserSearchComponent2 {
  private javax.inject.Provider<User> userProvider;

  private javax.inject.Provider<AppStates> appStatesProvider;

  /**
   * Not cached; every get() looks TrackingApi up from AppComponent.
   */
  private ApiProvider apiProvider;

  private javax.inject.Provider<UserSearch> userSearchProvider;

  private javax.inject.Provider<UserListPresenter> userListPresenterProvider;

  private AppComponent appComponent;

  @Override
  public void inject(MILLI_UserSearchActivity activity) {
    injectUserSearch(activity);
  }

  private UserSearchComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * userSearchProvider must be assigned before userListPresenterProvider, which receives it, and
   * apiProvider before both.
   */
  private void initialize(final Builder builder) {
    this.userProvider = dagger.internal.DoubleCheck.provider(UserFactory2.create(builder.networkModule));
    this.appStatesProvider = dagger.internal.DoubleCheck.provider(AppStatesFactory.create(builder.networkModule));
    this.apiProvider = new ApiProvider(builder.appComponent);
    this.userSearchProvider = dagger.internal.DoubleCheck.provider(UserSearchFactory.create(builder.userSearchModule, apiProvider));
    this.userListPresenterProvider = dagger.internal.DoubleCheck.provider(UserListPresenterFactory.create(builder.userSearchModule, userSearchProvider));
    this.appComponent = builder.appComponent;
  }

  /**
   * The first call to userListPresenterProvider.get() builds the UserSearch as well; later
   * injections through this component reuse both. A null from gson() throws NullPointerException
   * here.
   */
  private MILLI_UserSearchActivity injectUserSearch(MILLI_UserSearchActivity instance) {
    UserSearchActivityInjector.setUserListPresenter(instance, userListPresenterProvider.get());
    UserSearchActivityInjector.setUser(instance, userProvider.get());
    UserSearchActivityInjector.setGson(instance, dagger.internal.Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    UserSearchActivityInjector.setAppStates(instance, appStatesProvider.get());
    return instance;
  }

  public static final class Builder {
    private AppStateModule networkModule;

    private UserSearchModule userSearchModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Unset modules get new defaults; appComponent alone is mandatory and its absence throws
     * IllegalStateException.
     */
    public UserSearchComponent2 build() {
      if(networkModule == null) {
        this.networkModule = new AppStateModule();
      }
      if(userSearchModule == null) {
        this.userSearchModule = new UserSearchModule();
      }
      if(appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new UserSearchComponent(this);
    }

    public Builder appStateModule(AppStateModule networkModule) {
      this.networkModule = dagger.internal.Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * Sets the UserSearchModule even though the method is named providerModuleI; null is rejected.
     */
    public Builder providerModuleI(UserSearchModule userSearchModule) {
      this.userSearchModule = dagger.internal.Preconditions.checkNotNull(userSearchModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Returns AppComponent.trackingApi() on each get() and rejects a null result.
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
