/*
 * Injects MILLI_UserCollectionActivity with a user list presenter, a User, AppStates and the Gson
 * of a required AppComponent. initialize turns the AppComponent's TrackingApi, wrapped by
 * ServiceProvider, into a UserSearch repository and that into a UserListPresenter, both from the
 * same ProviderModuleI and cached by DoubleCheck, while User and AppStates come from the
 * AppStateModule. The Builder defaults both modules and rejects a missing AppComponent.
 */
package app.di;

import app.api.request.UserSearch;
import app.di2.AppStateModule;
import app.di2.AppStatesFactory;
import app.di2.ProvidedValueFactory19;
import app.di2.ProviderModuleI;
import app.di2.ServiceFactory3;
import app.di2.UserFactory2;
import app.injectors.UserCollectionActivityInjector;
import app.presenter.UserListPresenter;
import app.presenter2.TrackingApi;
import com.midavio.android.gpstracker.MILLI_UserCollectionActivity;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UserCollectionComponent implements UserCollectionInjector {
  private AppComponent appComponent;

  private Provider<UserListPresenter> userPresenter;

  private Provider<User> userProvider;

  private Provider<AppStates> appStatesProvider;

  /**
   * Keeps no cache; the DoubleCheck around userRepository limits its factory to one run per
   * component.
   */
  private ServiceProvider serviceProvider;

  private Provider<UserSearch> userRepository;

  private UserCollectionComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.userProvider = DoubleCheck.provider(UserFactory2.create(builder.appModule));
    this.appStatesProvider = DoubleCheck.provider(AppStatesFactory.create(builder.appModule));
    this.serviceProvider = new ServiceProvider(builder.appComponent);
    this.userRepository =
        DoubleCheck.provider(
            ServiceFactory3.create(builder.userModule, serviceProvider));
    // The presenter factory receives userRepository, so that provider must be assigned on the
    // lines above.
    this.userPresenter =
        DoubleCheck.provider(
            ProvidedValueFactory19.create(builder.userModule, userRepository));
    this.appComponent = builder.appComponent;
  }

  private MILLI_UserCollectionActivity populateUserCollectionActivity(
      MILLI_UserCollectionActivity instance) {
    // The UserListPresenter goes into the user store slot; it is created on the first injection
    // and reused afterwards.
    UserCollectionActivityInjector.setUserStore(instance, userPresenter.get());
    UserCollectionActivityInjector.setUser(instance, userProvider.get());
    // Throws NullPointerException with this message when the AppComponent returns a null Gson.
    UserCollectionActivityInjector.setJsonMapper(
        instance,
        Preconditions.checkNotNull(
            appComponent.getGson(), "Cannot return null from a non-@Nullable component method"));
    UserCollectionActivityInjector.setAppStates(instance, appStatesProvider.get());
    return instance;
  }

  @Override
  public void injectUserCollectionActivity(MILLI_UserCollectionActivity activity) {
    populateUserCollectionActivity(activity);
  }

  public static final class Builder {
    private AppStateModule appModule;

    private ProviderModuleI userModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * AppStateModule and ProviderModuleI default to new instances; a missing AppComponent throws
     * IllegalStateException naming AppComponent.
     */
    public UserCollectionInjector build() {
      if (appModule == null) {
        this.appModule = new AppStateModule();
      }
      if (userModule == null) {
        this.userModule = new ProviderModuleI();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new UserCollectionComponent(this);
    }

    public Builder appStateModule(AppStateModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Replaces the default ProviderModuleI that build() would create; both the repository and
     * presenter bindings then use this module.
     */
    public Builder providerModuleI(ProviderModuleI userModule) {
      this.userModule = Preconditions.checkNotNull(userModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.getApiService() to the Provider the UserSearch factory expects; get()
   * throws NullPointerException on a null service.
   */
  private static class ServiceProvider implements Provider<TrackingApi> {
    private final AppComponent component;

    ServiceProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public TrackingApi get() {
      return Preconditions.checkNotNull(
          component.getApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
