/*
 * Injects MILLI_FuelCalculationActivity and MILLI_ServerActivity from one shared set of bindings.
 * initialize turns the AppComponent's TrackingApi, wrapped by ServiceProvider, into an AppRequest
 * and that into an AppSettingsPresenter, both cached by DoubleCheck, and takes User and AppStates
 * from the AppStateModule. Because the caches belong to the component instance, both activities
 * injected through one component receive the same presenter, User and AppStates objects, while
 * Gson is fetched from the AppComponent on each injection.
 */
package app.di;

import app.api.request.AppRequest;
import app.injectors.FuelCalculationInjector;
import app.injectors.ServerActivityInjector;
import app.di2.AppStateModule;
import app.di2.AppStatesFactory;
import app.di2.ProvidedValueFactory11;
import app.di2.ProvidedValueFactory14;
import app.di2.ProviderModuleE;
import app.di2.UserFactory2;
import app.presenter.AppSettingsPresenter;
import app.presenter2.TrackingApi;
import com.midavio.android.gpstracker.MILLI_FuelCalculationActivity;
import com.midavio.android.gpstracker.MILLI_ServerActivity;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FuelServerComponent implements ServerFuelInjector {
  private AppComponent appComponent;

  private Provider<AppSettingsPresenter> fuelPresenter;

  private Provider<User> userProvider;

  private Provider<AppStates> appStatesProvider;

  /**
   * Holds no cache itself; the DoubleCheck around fuelRepository keeps the repository factory from
   * running more than once.
   */
  private ServiceProvider serviceProvider;

  private Provider<AppRequest> fuelRepository;

  private FuelServerComponent(Builder builder) {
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
    this.fuelRepository =
        DoubleCheck.provider(
            ProvidedValueFactory14.create(builder.fuelModule, serviceProvider));
    // The presenter factory receives fuelRepository, so that provider must be assigned first.
    this.fuelPresenter =
        DoubleCheck.provider(
            ProvidedValueFactory11.create(
                builder.fuelModule, fuelRepository));
    this.appComponent = builder.appComponent;
  }

  /**
   * The presenter is created on the first injection of either activity and reused for every later
   * one from this component.
   */
  private MILLI_FuelCalculationActivity populateFuelCalculationActivity(
      MILLI_FuelCalculationActivity instance) {
    FuelCalculationInjector.setAppSettingsPresenter(instance, fuelPresenter.get());
    FuelCalculationInjector.setUser(instance, userProvider.get());
    FuelCalculationInjector.setAppStates(instance, appStatesProvider.get());
    FuelCalculationInjector.setGson(
        instance,
        Preconditions.checkNotNull(
            appComponent.getGson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private MILLI_ServerActivity populateServerActivity(MILLI_ServerActivity instance) {
    // Receives the same AppSettingsPresenter instance that populateFuelCalculationActivity
    // injects, here under the setter name setPresenter.
    ServerActivityInjector.setPresenter(instance, fuelPresenter.get());
    ServerActivityInjector.setUser(instance, userProvider.get());
    ServerActivityInjector.setAppStates(instance, appStatesProvider.get());
    // The view helper slot is given the AppComponent's Gson, null-checked the same way as in the
    // fuel calculation screen.
    ServerActivityInjector.setViewHelper(
        instance,
        Preconditions.checkNotNull(
            appComponent.getGson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void injectServerActivity(MILLI_ServerActivity activity) {
    populateServerActivity(activity);
  }

  @Override
  public void injectFuelCalculationActivity(MILLI_FuelCalculationActivity activity) {
    populateFuelCalculationActivity(activity);
  }

  public static final class Builder {
    private AppStateModule appModule;

    private ProviderModuleE fuelModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * ProviderModuleE and AppStateModule default to new instances; a missing AppComponent throws
     * IllegalStateException naming AppComponent.
     */
    public ServerFuelInjector build() {
      if (appModule == null) {
        this.appModule = new AppStateModule();
      }
      if (fuelModule == null) {
        this.fuelModule = new ProviderModuleE();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new FuelServerComponent(this);
    }

    public Builder appStateModule(AppStateModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Replaces the default ProviderModuleE that build() would otherwise create; null throws
     * NullPointerException.
     */
    public Builder providerModuleE(ProviderModuleE fuelModule) {
      this.fuelModule = Preconditions.checkNotNull(fuelModule);
      return this;
    }

    /**
     * SettingsModule provides nothing this component uses, so it is only checked for null.
     */
    public Builder settingsModule(app.di2.SettingsModule settingsModule) {
      Preconditions.checkNotNull(settingsModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.getApiService() to the Provider the repository factory expects; get()
   * throws NullPointerException with this message on a null service.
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
