/*
 * Wires and injects the notification list screen's dependencies. The Builder fills any unset
 * module with a new instance and refuses to build without an AppComponent. initialize then wraps
 * each factory in DoubleCheck, so every provider hands out one instance for the life of this
 * component. inject takes the two notification presenters, the calendar presenter, the user and
 * AppStates from those providers, and gson straight from the AppComponent. It sets each on the
 * activity through the static setters of app.injectors.NotificationCollectionInjector.
 */
package app.di;

import app.api.request.CalendarListRequest;
import app.api.request.NotificationListRequest;
import app.api.request.NotificationRequest;
import app.di2.AppStateModule;
import app.di2.AppStatesFactory;
import app.di2.FenceConverterModule;
import app.di2.ModelFactory;
import app.di2.NotificationListPresenterFactory;
import app.di2.NotificationListRequestFactory;
import app.di2.NotificationPresenterFactory;
import app.di2.NotificationRequestFactory;
import app.di2.ProfileFactory;
import app.di2.ProfileModule;
import app.di2.UserFactory2;
import app.presenter.CalendarPresenter;
import app.presenter.NotificationListPresenter;
import app.presenter2.TrackingApi;
import com.midavio.android.gpstracker.MILLI_NotificationCollectionActivity;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;

/**
 * Fills the notification list screen with its two notification presenters (the first one also
 * holds a NotificationRequest for the types and the edits), the calendar presenter, the user,
 * AppStates and gson.
 */
public final class NotificationCollectionComponent implements NotificationCollectionInjector {
    private javax.inject.Provider<User> userProvider;

    private javax.inject.Provider<AppStates> appStatesProvider;

    /**
     * Feeds only notificationPresenterProvider. It is a separate instance from
     * notificationListRequestProvider's, although both come from NotificationListRequestFactory.
     */
    private javax.inject.Provider<NotificationListRequest> notificationRequestProvider;

    /**
     * The edit request the first presenter takes alongside its list request.
     */
    private javax.inject.Provider<NotificationRequest> notificationEditRequestProvider;

    private javax.inject.Provider<NotificationListPresenter> notificationPresenterProvider;

    /**
     * Feeds only notificationListPresenterProvider.
     */
    private javax.inject.Provider<NotificationListRequest> notificationListRequestProvider;

    private javax.inject.Provider<NotificationListPresenter> notificationListPresenterProvider;

    private javax.inject.Provider<CalendarListRequest> calendarRequestProvider;

    private javax.inject.Provider<CalendarPresenter> calendarPresenterProvider;

    /**
     * Kept after initialize because inject asks it for gson on every call.
     */
    private AppComponent appComponent;

    private NotificationCollectionComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each presenter provider follows the request provider it takes.
     */
    private void initialize(final Builder builder) {
        this.appComponent = builder.appComponent;
        // One ApiProvider serves every request factory below. It looks the API up on each get
        // rather than holding it.
        ApiProvider apiProvider = new ApiProvider(builder.appComponent);
        // UserFactory2 and AppStatesFactory both read the one appStateModule. DoubleCheck makes
        // later get calls return the first result.
        this.userProvider = dagger.internal.DoubleCheck.provider(UserFactory2.create(builder.appStateModule));
        this.appStatesProvider = dagger.internal.DoubleCheck.provider(AppStatesFactory.create(builder.appStateModule));
        this.notificationRequestProvider = dagger.internal.DoubleCheck.provider(NotificationListRequestFactory.create(builder.fenceConverterModule, apiProvider));
        this.notificationEditRequestProvider = dagger.internal.DoubleCheck.provider(NotificationRequestFactory.create(builder.fenceConverterModule, apiProvider));
        // Takes the request provider fields as they stand now, so they must already be assigned
        // above; placed earlier, this line would hand the factory null.
        this.notificationPresenterProvider = dagger.internal.DoubleCheck.provider(NotificationPresenterFactory.create(builder.fenceConverterModule, notificationRequestProvider, notificationEditRequestProvider));
        this.notificationListRequestProvider = dagger.internal.DoubleCheck.provider(NotificationListRequestFactory.create(builder.fenceConverterModule, apiProvider));
        this.notificationListPresenterProvider = dagger.internal.DoubleCheck.provider(NotificationListPresenterFactory.create(builder.fenceConverterModule, notificationListRequestProvider));
        // The calendar request and presenter are the only objects built from profileModule.
        this.calendarRequestProvider = dagger.internal.DoubleCheck.provider(ModelFactory.create(builder.profileModule, apiProvider));
        this.calendarPresenterProvider = dagger.internal.DoubleCheck.provider(ProfileFactory.create(builder.profileModule, calendarRequestProvider));
    }

    @Override
    public void inject(MILLI_NotificationCollectionActivity instance) {
        // Every provider is memoized, so a second inject call, even on another activity, receives
        // the same presenter instances.
        app.injectors.NotificationCollectionInjector.setNotificationPresenter(instance, notificationPresenterProvider.get());
        app.injectors.NotificationCollectionInjector.setNotificationListPresenter(instance, notificationListPresenterProvider.get());
        app.injectors.NotificationCollectionInjector.setCalendarPresenter(instance, calendarPresenterProvider.get());
        app.injectors.NotificationCollectionInjector.setUser(instance, userProvider.get());
        // gson is not held in a provider here. checkNotNull throws a NullPointerException with
        // this message if the AppComponent returns null.
        app.injectors.NotificationCollectionInjector.setGson(instance, dagger.internal.Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
        app.injectors.NotificationCollectionInjector.setAppStates(instance, appStatesProvider.get());
    }

    /**
     * Every module except appComponent falls back to a new instance.
     */
    public static final class Builder {
        private AppStateModule appStateModule;
        private FenceConverterModule fenceConverterModule;
        private ProfileModule profileModule;
        private AppComponent appComponent;

        private Builder() {
        }

        public NotificationCollectionComponent build() {
            // An unset module gets its default at build time. A module given through its setter is
            // never null, because checkNotNull rejects null there.
            if (appStateModule == null) {
                this.appStateModule = new AppStateModule();
            }
            if (fenceConverterModule == null) {
                this.fenceConverterModule = new FenceConverterModule();
            }
            if (profileModule == null) {
                this.profileModule = new ProfileModule();
            }
            // AppComponent has no default: building without it throws IllegalStateException naming
            // app.di.AppComponent.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new NotificationCollectionComponent(this);
        }

        public Builder appStateModule(AppStateModule appStateModule) {
            this.appStateModule = dagger.internal.Preconditions.checkNotNull(appStateModule);
            return this;
        }

        public Builder fenceConverterModule(FenceConverterModule fenceConverterModule) {
            this.fenceConverterModule = dagger.internal.Preconditions.checkNotNull(fenceConverterModule);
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
    private static class ApiProvider implements javax.inject.Provider<TrackingApi> {
        private final AppComponent appComponent;

        ApiProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public TrackingApi get() {
            // Throws NullPointerException with this message if the AppComponent returns no
            // TrackingApi.
            return dagger.internal.Preconditions.checkNotNull(appComponent.trackingApi(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
