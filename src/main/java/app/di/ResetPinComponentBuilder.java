/*
 * Wires the reset-pin and reset-password screens. A Builder gathers two modules and an
 * AppComponent, the private constructor turns them into memoized providers, and each inject call
 * pushes values into a screen through its injector's static setters. Building must go through
 * Builder.build(), which fills in missing modules before the constructor reads them. Because every
 * provider is wrapped in DoubleCheck, one component hands the same User, AppStates and
 * PasswordResetPresenter to every screen it injects, and a second build() gives a fresh set.
 */
package app.di;

import app.api.request.UserPasswordRequest;
import app.di2.AppStateModule;
import app.di2.AppStatesFactory;
import app.di2.PasswordResetPresenterFactory;
import app.di2.ProviderModuleH;
import app.di2.UserFactory2;
import app.di2.UserPasswordRequestFactory;
import app.presenter.PasswordResetPresenter;
import app.presenter2.TrackingApi;
import com.midavio.android.gpstracker.MILLI_ResetPasswordActivity;
import com.midavio.android.gpstracker.MILLI_ResetPinActivity;
import com.midavio.android.gpstracker.ResetPasswordActivityInjector;
import com.midavio.android.gpstracker.ResetPinActivityInjector;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;

/**
 * Fills the reset-pin and reset-password screens with the PasswordResetPresenter, the user,
 * AppStates and gson. The providers are created once, when the component is constructed; gson is
 * read from the AppComponent on every injection.
 */
public final class ResetPinComponentBuilder implements ResetActivitiesInjector {
    private javax.inject.Provider<User> userProvider;

    private javax.inject.Provider<AppStates> appStatesProvider;

    private javax.inject.Provider<UserPasswordRequest> userPasswordRequestProvider;

    /**
     * Built on top of userPasswordRequestProvider, so the presenter's request is created on the
     * first get() and reused afterwards along with the presenter.
     */
    private javax.inject.Provider<PasswordResetPresenter> passwordResetPresenterProvider;

    /**
     * Kept only for gson() in the inject methods; trackingApi() is reached through the ApiProvider
     * built in initialize.
     */
    private AppComponent appComponent;

    /**
     * Only Builder.build() calls this, after it has defaulted the modules and checked
     * appComponent, so initialize never sees a null dependency.
     */
    private ResetPinComponentBuilder(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builder values are read once here, so changing the Builder afterwards does not affect this
     * component.
     */
    private void initialize(final Builder builder) {
        this.appComponent = builder.appComponent;
        this.userProvider = dagger.internal.DoubleCheck.provider(UserFactory2.create(builder.appStateModule));
        this.appStatesProvider = dagger.internal.DoubleCheck.provider(AppStatesFactory.create(builder.appStateModule));
        this.userPasswordRequestProvider = dagger.internal.DoubleCheck.provider(UserPasswordRequestFactory.create(builder.providerModuleH, new ApiProvider(builder.appComponent)));
        // Must stay after the line above, because it captures the current value of
        // userPasswordRequestProvider, which would still be null if the two lines were swapped.
        this.passwordResetPresenterProvider = dagger.internal.DoubleCheck.provider(PasswordResetPresenterFactory.create(builder.providerModuleH, userPasswordRequestProvider));
    }

    @Override
    public void injectResetPin(MILLI_ResetPinActivity instance) {
        ResetPinActivityInjector.setAppStates(instance, appStatesProvider.get());
        // A null from gson() throws NullPointerException here, at injection time, not when the
        // component is built.
        ResetPinActivityInjector.setSessionCallback(instance, dagger.internal.Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
        // The presenter goes into the network-callback slot, and both screens get the same cached
        // presenter from this component.
        ResetPinActivityInjector.setNetworkCallback(instance, passwordResetPresenterProvider.get());
        ResetPinActivityInjector.setLoggedUser(instance, userProvider.get());
    }

    @Override
    public void injectResetPassword(MILLI_ResetPasswordActivity instance) {
        // Mirrors injectResetPin value for value, but through ResetPasswordActivityInjector.
        ResetPasswordActivityInjector.setAppStates(instance, appStatesProvider.get());
        ResetPasswordActivityInjector.setSessionCallback(instance, dagger.internal.Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
        ResetPasswordActivityInjector.setNetworkCallback(instance, passwordResetPresenterProvider.get());
        ResetPasswordActivityInjector.setLoggedUser(instance, userProvider.get());
    }

    /**
     * The names the two screens call.
     */
    public void inject(MILLI_ResetPinActivity instance) {
        injectResetPin(instance);
    }

    public void injectResetPasswordActivity(MILLI_ResetPasswordActivity instance) {
        injectResetPassword(instance);
    }

    /**
     * Both modules fall back to a new instance; appComponent must be set.
     */
    public static final class Builder {
        private AppStateModule appStateModule;
        private ProviderModuleH providerModuleH;
        private AppComponent appComponent;

        private Builder() {
        }

        public ResetPinComponentBuilder build() {
            // Defaults are created here, not in the Builder's constructor, so a module already set
            // through a setter is never replaced.
            if (appStateModule == null) {
                this.appStateModule = new AppStateModule();
            }
            if (providerModuleH == null) {
                this.providerModuleH = new ProviderModuleH();
            }
            // Checked after the defaults, so a missing appComponent still fails even when both
            // modules were supplied; the message holds AppComponent's canonical name.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            // Each build() returns a new component with its own cached instances, though builds
            // from one Builder share the same module objects.
            return new ResetPinComponentBuilder(this);
        }

        public Builder appStateModule(AppStateModule appStateModule) {
            // checkNotNull rejects null at once, so passing null cannot be used to ask for the
            // default module.
            this.appStateModule = dagger.internal.Preconditions.checkNotNull(appStateModule);
            return this;
        }

        public Builder providerModuleH(ProviderModuleH providerModuleH) {
            this.providerModuleH = dagger.internal.Preconditions.checkNotNull(providerModuleH);
            return this;
        }

        /**
         * The name the reset-password screen uses for providerModuleH.
         */
        public Builder resetPasswordModule(ProviderModuleH resetPasswordModule) {
            return providerModuleH(resetPasswordModule);
        }

        public Builder appComponent(AppComponent appComponent) {
            // A null argument throws immediately instead of at build().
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
            // Not cached: each get() asks the AppComponent again, and a null trackingApi() throws
            // NullPointerException.
            return dagger.internal.Preconditions.checkNotNull(appComponent.trackingApi(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
