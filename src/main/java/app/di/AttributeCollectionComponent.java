/*
 * Injects a MILLI_AttributeCollectionActivity with an attribute presenter, a User, AppStates and
 * the Gson of a required AppComponent. initialize chains the component's TrackingApi, wrapped by
 * ServiceProvider, into an AttributeListRequest and that into the presenter, each cached by
 * DoubleCheck, while User and AppStates come from the AppStateModule. The Builder defaults both
 * modules but rejects a missing AppComponent.
 */
package app.di;

import app.api.request.AttributeListRequest;
import app.di2.AppStateModule;
import app.di2.AppStatesFactory;
import app.di2.RepositoryAdapterFactory;
import app.di2.RepositoryFactory;
import app.di2.RepositoryModule;
import app.di2.UserFactory2;
import app.injectors.AttributeInjector;
import app.presenter.AttributePresenter;
import app.presenter2.TrackingApi;
import com.midavio.android.gpstracker.MILLI_AttributeCollectionActivity;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AttributeCollectionComponent implements AttributeCollectionInjector {
  private AppComponent appComponent;

  private Provider<? extends AttributePresenter> attributePresenter;

  private Provider<User> userProvider;

  private Provider<AppStates> appStatesProvider;

  /**
   * Holds no cache of its own; the DoubleCheck around attributeRepository keeps that repository's
   * factory from running more than once.
   */
  private ServiceProvider serviceProvider;

  private Provider<AttributeListRequest> attributeRepository;

  private AttributeCollectionComponent(Builder builder) {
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
    this.attributeRepository =
        DoubleCheck.provider(
            RepositoryFactory.create(builder.attributeModule, serviceProvider));
    // The presenter factory receives the repository provider, so the repository assignment must
    // come first.
    this.attributePresenter =
        DoubleCheck.provider(
            RepositoryAdapterFactory.create(builder.attributeModule, attributeRepository));
    this.appComponent = builder.appComponent;
  }

  /**
   * The presenter is created on the first injection; later injections through this component reuse
   * the same presenter, User and AppStates instances.
   */
  private MILLI_AttributeCollectionActivity populateAttributeCollectionActivity(
      MILLI_AttributeCollectionActivity instance) {
    AttributeInjector.setPresenter(instance, attributePresenter.get());
    AttributeInjector.setUser(instance, userProvider.get());
    // Throws NullPointerException with this message if the AppComponent returns a null Gson.
    AttributeInjector.setGson(
        instance,
        Preconditions.checkNotNull(
            appComponent.getGson(),
            "Cannot return null from a non-@Nullable component method"));
    AttributeInjector.setAppStates(instance, appStatesProvider.get());
    return instance;
  }

  @Override
  public void injectAttributeCollectionActivity(MILLI_AttributeCollectionActivity activity) {
    populateAttributeCollectionActivity(activity);
  }

  public static final class Builder {
    private AppStateModule appModule;

    private RepositoryModule attributeModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both modules are defaulted before the AppComponent check, which throws IllegalStateException
     * naming AppComponent when none was set.
     */
    public AttributeCollectionInjector build() {
      if (appModule == null) {
        this.appModule = new AppStateModule();
      }
      if (attributeModule == null) {
        this.attributeModule = new RepositoryModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new AttributeCollectionComponent(this);
    }

    public Builder appStateModule(AppStateModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder repositoryModule(RepositoryModule attributeModule) {
      this.attributeModule = Preconditions.checkNotNull(attributeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Exposes AppComponent.getApiService() as a Provider so module factories can depend on the
   * TrackingApi; get() throws NullPointerException if the component returns null.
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
