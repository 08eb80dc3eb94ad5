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

    private javax.inject.Provider<NotificationListRequest> notificationRequestProvider;

    private javax.inject.Provider<NotificationRequest> notificationEditRequestProvider;

    private javax.inject.Provider<NotificationListPresenter> notificationPresenterProvider;

    private javax.inject.Provider<NotificationListRequest> notificationListRequestProvider;

    private javax.inject.Provider<NotificationListPresenter> notificationListPresenterProvider;

    private javax.inject.Provider<CalendarListRequest> calendarRequestProvider;

    private javax.inject.Provider<CalendarPresenter> calendarPresenterProvider;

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
        ApiProvider apiProvider = new ApiProvider(builder.appComponent);
        this.userProvider = ec.a_2.a(UserFactory2.create(builder.appStateModule));
        this.appStatesProvider = ec.a_2.a(AppStatesFactory.create(builder.appStateModule));
        this.notificationRequestProvider = ec.a_2.a(NotificationListRequestFactory.create(builder.fenceConverterModule, apiProvider));
        this.notificationEditRequestProvider = ec.a_2.a(NotificationRequestFactory.create(builder.fenceConverterModule, apiProvider));
        this.notificationPresenterProvider = ec.a_2.a(NotificationPresenterFactory.create(builder.fenceConverterModule, notificationRequestProvider, notificationEditRequestProvider));
        this.notificationListRequestProvider = ec.a_2.a(NotificationListRequestFactory.create(builder.fenceConverterModule, apiProvider));
        this.notificationListPresenterProvider = ec.a_2.a(NotificationListPresenterFactory.create(builder.fenceConverterModule, notificationListRequestProvider));
        this.calendarRequestProvider = ec.a_2.a(ModelFactory.create(builder.profileModule, apiProvider));
        this.calendarPresenterProvider = ec.a_2.a(ProfileFactory.create(builder.profileModule, calendarRequestProvider));
    }

    @Override
    public void inject(MILLI_NotificationCollectionActivity instance) {
        app.injectors.NotificationCollectionInjector.setNotificationPresenter(instance, notificationPresenterProvider.get());
        app.injectors.NotificationCollectionInjector.setNotificationListPresenter(instance, notificationListPresenterProvider.get());
        app.injectors.NotificationCollectionInjector.setCalendarPresenter(instance, calendarPresenterProvider.get());
        app.injectors.NotificationCollectionInjector.setUser(instance, userProvider.get());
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
            if (appStateModule == null) {
                this.appStateModule = new AppStateModule();
            }
            if (fenceConverterModule == null) {
                this.fenceConverterModule = new FenceConverterModule();
            }
            if (profileModule == null) {
                this.profileModule = new ProfileModule();
            }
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
            return dagger.internal.Preconditions.checkNotNull(appComponent.trackingApi(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
