/*
 * Supplies the group activity with a group edit presenter, the user, AppStates and gson, taken
 * from a parent AppComponent and two modules. The ProviderModuleC module yields a GroupRequest
 * from the parent's tracking API, and that request is then wrapped into the presenter. Both steps
 * are memoized with DoubleCheck, so one component instance reuses the same objects across
 * injections.
 */
package app.di;

import app.api.request.GroupRequest;
import app.di2.AppStateModule;
import app.di2.AppStatesFactory;
import app.di2.ProviderModuleC;
import app.di2.ProvidedValueFactory5;
import app.di2.ProvidedValueFactory8;
import app.di2.UserFactory2;
import app.presenter.GroupEditPresenter;
import app.presenter2.TrackingApi;

import com.midavio.android.gpstracker.MILLI_GroupActivity;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerGroupComponent implements GroupComponent {
  private Provider<User> userProvider;

  private Provider<AppStates> appStatesProvider;

  private AppComponentProvider componentProvider;

  private Provider<GroupRequest> groupPresenterProvider;

  private Provider<GroupEditPresenter> groupPresenterProvider2;

  private AppComponent appComponent;

  private DaggerGroupComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The request provider must be assigned before the presenter provider, because
   * ProvidedValueFactory5 captures it. The user and AppStates both come from the same
   * AppStateModule instance.
   */
  private void initialize(final Builder builder) {
    this.userProvider = DoubleCheck.provider(UserFactory2.create(builder.networkModule));
    this.appStatesProvider =
        DoubleCheck.provider(AppStatesFactory.create(builder.networkModule));
    this.componentProvider = new AppComponentProvider(builder.appComponent);
    this.groupPresenterProvider =
        DoubleCheck.provider(ProvidedValueFactory8.create(builder.groupModule, componentProvider));
    this.groupPresenterProvider2 = DoubleCheck
        .provider(ProvidedValueFactory5.create(builder.groupModule, groupPresenterProvider));
    this.appComponent = builder.appComponent;
  }

  /**
   * The first injection creates the presenter, user and AppStates, and later ones receive the
   * cached instances. gson() is read from the parent each time and must not be null, otherwise
   * NullPointerException is thrown.
   */
  private MILLI_GroupActivity injectMembers(MILLI_GroupActivity instance) {
    app.injectors.GroupActivityInjector.setPresenter(instance, groupPresenterProvider2.get());
    app.injectors.GroupActivityInjector.setUser(instance, userProvider.get());
    app.injectors.GroupActivityInjector.setAppStates(instance, appStatesProvider.get());
    app.injectors.GroupActivityInjector.setGson(instance, Preconditions.checkNotNull(
        appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void injectGroupActivity(MILLI_GroupActivity groupActivity) {
    injectMembers(groupActivity);
  }

  public static final class Builder {
    private ProviderModuleC groupModule;

    private AppComponent appComponent;

    private AppStateModule networkModule;

    private Builder() {}

    public Builder providerModuleC(ProviderModuleC groupModule) {
      this.groupModule = Preconditions.checkNotNull(groupModule);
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
     * Both modules default to new instances when unset, while appComponent is mandatory and its
     * absence throws IllegalStateException.
     */
    public GroupComponent build() {
      if (groupModule == null) {
        this.groupModule = new ProviderModuleC();
      }
      if (networkModule == null) {
        this.networkModule = new AppStateModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGroupComponent(this);
    }
  }

  /**
   * Wraps the parent without caching, so each get() calls trackingApi() again and rejects a null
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
