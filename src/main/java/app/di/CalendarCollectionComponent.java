/*
 * Builds the dependencies for CalendarCollectionActivity and writes them into its fields.
 * Builder.build fills in default AppStateModule and ProfileModule instances but requires an
 * AppComponent. initialize then chains providers: the AppComponent's TrackingApi feeds a
 * CalendarListRequest, which feeds a CalendarPresenter. inject reads that presenter, the current
 * user, the app states and the AppComponent's Gson, and hands each one to
 * CalendarCollectionInjector.
 */
package app.di;

import app.injectors.CalendarCollectionInjector;

import com.midavio.android.gpstracker.CalendarCollectionActivity;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;

import app.di2.AppStateModule;
import app.di2.AppStatesFactory;
import app.di2.ProfileModule;
import app.di2.CurrentUserFactory;

public final class CalendarCollectionComponent implements CalendarCollectionSubcomponent {
  /**
   * Wrapped in DoubleCheck, so the first get creates the User and every later get on this
   * component returns that same instance.
   */
  private javax.inject.Provider<User> userProvider;

  private javax.inject.Provider<AppStates> appStatesProvider;

  private javax.inject.Provider<app.api.request.CalendarListRequest> calendarListRequestProvider;

  private javax.inject.Provider<app.presenter.CalendarPresenter> calendarPresenterProvider;

  private ServiceProvider serviceProvider;

  private AppComponent module;

  /**
   * Private, so instances come only from Builder.build, which has already defaulted the modules
   * and checked for the AppComponent.
   */
  private CalendarCollectionComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    this.userProvider = dagger.internal.DoubleCheck.provider(CurrentUserFactory.create(builder.appStateModule));
    this.appStatesProvider = dagger.internal.DoubleCheck.provider(AppStatesFactory.create(builder.appStateModule));
    this.serviceProvider = new ServiceProvider(builder.appComponent);
    // Order matters here: create receives whatever the field holds at the moment of the call.
    // serviceProvider must therefore be set before this line, and calendarListRequestProvider
    // before the next one.
    this.calendarListRequestProvider = dagger.internal.DoubleCheck.provider(app.di2.ModelFactory.create(builder.profileModule, this.serviceProvider));
    this.calendarPresenterProvider = dagger.internal.DoubleCheck.provider(app.di2.ProfileFactory.create(builder.profileModule, this.calendarListRequestProvider));
    this.module = builder.appComponent;
  }

  @Override
  public void inject(CalendarCollectionActivity calendarCollectionActivity) {
    injectCalendarCollectionActivity(calendarCollectionActivity);
  }

  /**
   * Cached providers make repeated injections through one component share the same presenter, user
   * and app states. Gson, by contrast, is requested from the AppComponent on every call, and a
   * null result throws NullPointerException.
   */
  private CalendarCollectionActivity injectCalendarCollectionActivity(CalendarCollectionActivity instance) {
    CalendarCollectionInjector.setCalendarStore(instance, calendarPresenterProvider.get());
    CalendarCollectionInjector.setUser(instance, userProvider.get());
    CalendarCollectionInjector.setJsonMapper(instance, dagger.internal.Preconditions.checkNotNull(module.gson(), "Cannot return null from a non-@Nullable component method"));
    CalendarCollectionInjector.setAppStates(instance, appStatesProvider.get());
    return instance;
  }

  public static final class Builder {
    private AppStateModule appStateModule;
      private ProfileModule profileModule;
        private AppComponent appComponent;
      
    private Builder() {  
    }
    
    /**
     * Unset modules get fresh defaults. A missing AppComponent throws IllegalStateException naming
     * its type, because the TrackingApi and Gson can only come from it.
     */
    public CalendarCollectionSubcomponent build() {  
      if (appStateModule == null) {
          this.appStateModule = new AppStateModule();
        }
        if (profileModule == null) {
          this.profileModule = new ProfileModule();
        }
        if (appComponent == null) {
          throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
        }
        return new CalendarCollectionComponent(this);
    }
    
    public Builder appStateModule(AppStateModule appStateModule) {  
      // A null argument throws NullPointerException here instead of falling back to the default at
      // build time.
      this.appStateModule = dagger.internal.Preconditions.checkNotNull(appStateModule);
      return this;
    }
    
    public Builder profileModule(ProfileModule profileModule) {  
      this.profileModule = dagger.internal.Preconditions.checkNotNull(profileModule);
      return this;
    }
    
    public Builder appComponent(AppComponent appComponent) {  
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
  
  // Hands the app component's TrackingApi to the module factories.
  private static class ServiceProvider implements javax.inject.Provider<app.presenter2.TrackingApi> {
    private final AppComponent appComponent;
  
    ServiceProvider(AppComponent appComponent) {  
      this.appComponent = appComponent;
    }
  
    @Override 
    public app.presenter2.TrackingApi get() {  
      // No caching happens in this class. Each get asks the AppComponent again, and a null result
      // throws NullPointerException with this message.
      return dagger.internal.Preconditions.checkNotNull(appComponent.trackingApi(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
