/*
 * Builds and caches what the vendor billing scheduler transaction activity needs and sets it
 * through VendorBillingInjector. The Builder takes an AppStateModule, an EventConverterModule and
 * a required AppComponent. initialize has EventConverterModule turn the tracking API into a
 * VendorBillingSchedulerTransactionListRequest and that into a
 * VendorBillingSchedulerTransactionPresenter. All providers except ApiProvider are
 * DoubleCheck-wrapped, so each component instance reuses one user, app states, request and
 * presenter across inject calls.
 */
package app.di;

import app.presenter2.TrackingApi;

import com.midavio.android.gpstracker.MILLI_VendorBillingSchedulerTransactionActivity;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;

import app.injectors.VendorBillingInjector;

import app.di2.AppStateModule;
import app.di2.AppStatesFactory;
import app.di2.EventConverterModule;
import app.di2.EventFactory;
import app.di2.TripConverterFactory;
import app.di2.UserFactory2;

import app.presenter.VendorBillingSchedulerTransactionPresenter;

import app.api.request.VendorBillingSchedulerTransactionListRequest;

public final class VendorBillingSchedulerComponent2 implements VendorBillingSchedulerTransactionInjector {
  private javax.inject.Provider<User> userProvider;

  private javax.inject.Provider<AppStates> appStatesProvider;

  private AppComponent appComponent;

  private ApiProvider apiProvider;

  /**
   * Supplies the list request made from eventConverterModule and the tracking API.
   */
  private javax.inject.Provider<VendorBillingSchedulerTransactionListRequest> presenterProvider;

  /**
   * Supplies the presenter made from eventConverterModule and presenterProvider; cached after
   * first creation.
   */
  private javax.inject.Provider<VendorBillingSchedulerTransactionPresenter> viewModelProvider;

  private VendorBillingSchedulerComponent2(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.userProvider = dagger.internal.DoubleCheck.provider(UserFactory2.create(builder.appStateModule));
    this.appStatesProvider = dagger.internal.DoubleCheck.provider(AppStatesFactory.create(builder.appStateModule));
    this.apiProvider = new ApiProvider(builder.appComponent);
    // Must run before the next line, since EventFactory receives the presenterProvider field and
    // would get null otherwise.
    this.presenterProvider = dagger.internal.DoubleCheck.provider(TripConverterFactory.create(builder.eventConverterModule, apiProvider));
    this.viewModelProvider = dagger.internal.DoubleCheck.provider(EventFactory.create(builder.eventConverterModule, presenterProvider));
    // Kept for the JSON mapper lookup on each injection; ApiProvider already took its own
    // reference from the builder.
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(MILLI_VendorBillingSchedulerTransactionActivity activity) {
    injectVendorBillingSchedulerTransactionActivity(activity);
  }

  /**
   * The JSON mapper from appComponent is passed to setSession, and the user to setCurrentUser. The
   * order is presenter, user, JSON mapper, app states; a null JSON mapper throws
   * NullPointerException and leaves app states unset on the activity.
   */
  private MILLI_VendorBillingSchedulerTransactionActivity injectVendorBillingSchedulerTransactionActivity(MILLI_VendorBillingSchedulerTransactionActivity instance) {
    VendorBillingInjector.setPresenter(instance, viewModelProvider.get());
    VendorBillingInjector.setCurrentUser(instance, userProvider.get());
    VendorBillingInjector.setSession(instance, dagger.internal.Preconditions.checkNotNull(appComponent.jsonMapper(), "Cannot return null from a non-@Nullable component method"));
    VendorBillingInjector.setAppStates(instance, appStatesProvider.get());
    return instance;
  }

  public static final class Builder {
    private AppStateModule appStateModule;

    private EventConverterModule eventConverterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appStateModule(AppStateModule appStateModule) {
      this.appStateModule = dagger.internal.Preconditions.checkNotNull(appStateModule);
      return this;
    }

    public Builder eventConverterModule(EventConverterModule eventConverterModule) {
      this.eventConverterModule = dagger.internal.Preconditions.checkNotNull(eventConverterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Defaults both modules when they are missing and requires AppComponent. For example,
     * builder().appComponent(c).build() returns a component with a new AppStateModule and a new
     * EventConverterModule.
     */
    public VendorBillingSchedulerTransactionInjector build() {
      if(appStateModule == null) {
        this.appStateModule = new AppStateModule();
      }
      if(eventConverterModule == null) {
        this.eventConverterModule = new EventConverterModule();
      }
      if(appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new VendorBillingSchedulerComponent2(this);
    }
  }

  /**
   * Uncached adapter from AppComponent.trackingApi() to Provider, rejecting null with
   * NullPointerException on each get().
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
