/*
 * Injects the current user, app states and the AppComponent's gson into the expired-or-to-expire
 * device activity. The Builder needs an AppComponent and defaults the application module;
 * initialize() caches the user and app states providers with DoubleCheck, and inject() reads them
 * plus a fresh gson and passes all three to DeviceExpiredInjector.
 */
package app.di;

import app.di2.AppStateModule;
import app.di2.AppStatesFactory;
import app.modules.CurrentUserFactory;
import app.injectors.DeviceExpiredInjector;

import com.midavio.android.gpstracker.MILLI_DeviceExpiredOrToExpireActivity;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Unlike the other device components this one has no request or presenter chain and no TrackingApi
 * provider.
 */
public final class DeviceExpiredComponent implements DeviceExpiredOrToExpireInjector {
    private javax.inject.Provider<User> userProvider;

    private javax.inject.Provider<AppStates> appStatesProvider;

    private AppComponent appComponent;

    private DeviceExpiredComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // Both providers are created from the same application module and cached, so every
        // injection from one component receives the same User and AppStates.
        this.userProvider = DoubleCheck.provider(CurrentUserFactory.create(builder.applicationModule));
        this.appStatesProvider =
                DoubleCheck.provider(AppStatesFactory.create(builder.applicationModule));
        this.appComponent = builder.appComponent;
    }

    /**
     * gson is fetched from the AppComponent on each call and checked: a null throws
     * NullPointerException with the given message.
     */
    private MILLI_DeviceExpiredOrToExpireActivity injectDeviceExpiredMembers(
            MILLI_DeviceExpiredOrToExpireActivity instance) {
        DeviceExpiredInjector.setCurrentUser(instance, userProvider.get());
        DeviceExpiredInjector.setSession(
                instance,
                Preconditions.checkNotNull(
                        appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
        DeviceExpiredInjector.setAppStates(instance, appStatesProvider.get());
        return instance;
    }

    @Override
    public void inject(MILLI_DeviceExpiredOrToExpireActivity activity) {
        injectDeviceExpiredMembers(activity);
    }

    public static final class Builder {
        private AppStateModule applicationModule;

        private AppComponent appComponent;

        private Builder() {}

        /**
         * Rejects null immediately; leave it unset to get a default AppStateModule from build().
         */
        public Builder applicationModule(AppStateModule applicationModule) {
            this.applicationModule = Preconditions.checkNotNull(applicationModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Only appComponent is mandatory; without it build() throws IllegalStateException naming
         * the AppComponent class.
         */
        public DeviceExpiredOrToExpireInjector build() {
            if (applicationModule == null) {
                this.applicationModule = new AppStateModule();
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DeviceExpiredComponent(this);
        }
    }
}
