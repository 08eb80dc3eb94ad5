/*
 * Wires and injects the vendor billing scheduler activity with a VendorBillingSchedulerPresenter,
 * the current user, gson and app states. The Builder requires an AppComponent and defaults the
 * application module and a ReportConverterModule. initialize() caches user and app states
 * providers, then a VendorBillingSchedulerListRequest provider that reads TrackingApi through the
 * nested Provider, and a presenter provider built from that request provider. inject() reads each
 * and passes it to VendorBillingSchedulerMembersInjector's static setters.
 */
package app.di;

import app.presenter2.TrackingApi;
import app.api.request.VendorBillingSchedulerListRequest;
import app.di2.AlarmFactory;
import app.di2.AppStateModule;
import app.di2.AppStatesFactory;
import app.di2.DeviceConverterFactory;
import app.di2.ReportConverterModule;
import app.modules.CurrentUserFactory;
import app.injectors.VendorBillingSchedulerMembersInjector;
import app.presenter.VendorBillingSchedulerPresenter;

import com.midavio.android.gpstracker.MILLI_VendorBillingSchedulerActivity;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Caches per instance: one component hands the same presenter and request to every activity it
 * injects.
 */
public final class VendorBillingSchedulerComponent implements VendorBillingSchedulerInjector {
    private javax.inject.Provider<AppStates> appStatesProvider;

    private javax.inject.Provider<User> userProvider;

    private AppComponent appComponent;

    /**
     * Declared before its request provider but assigned after it, because AlarmFactory takes that
     * provider as an argument.
     */
    private javax.inject.Provider<VendorBillingSchedulerPresenter> vendorBillingSchedulerRepositoryProvider;

    private javax.inject.Provider<VendorBillingSchedulerListRequest> vendorBillingSchedulerProvider;

    /**
     * Not cached; each get() calls AppComponent.trackingApi() again and checks the result for
     * null.
     */
    private Provider entityProvider;

    private VendorBillingSchedulerComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * entityProvider, then the request provider, then the presenter provider: each factory needs
     * the one before it, so a different order would hand a factory null. DoubleCheck postpones
     * every factory call to the first get().
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.userProvider = DoubleCheck.provider(CurrentUserFactory.create(builder.applicationModule));
        this.appStatesProvider =
                DoubleCheck.provider(AppStatesFactory.create(builder.applicationModule));
        // Built from builder.appComponent because the field is only assigned at the end of this
        // method.
        this.entityProvider = new Provider(builder.appComponent);
        // DeviceConverterFactory and AlarmFactory share the same vendorBillingSchedulerModule
        // instance from the builder.
        this.vendorBillingSchedulerProvider =
                DoubleCheck.provider(
                        DeviceConverterFactory.create(
                                builder.vendorBillingSchedulerModule, entityProvider));
        this.vendorBillingSchedulerRepositoryProvider =
                DoubleCheck.provider(
                        AlarmFactory.create(
                                builder.vendorBillingSchedulerModule, vendorBillingSchedulerProvider));
        this.appComponent = builder.appComponent;
    }

    /**
     * The presenter goes in through setBillingStore and gson through setJsonMapper; the first call
     * builds the presenter and request, later calls reuse them.
     */
    private MILLI_VendorBillingSchedulerActivity injectVendorBillingSchedulerMembers(
            MILLI_VendorBillingSchedulerActivity instance) {
        VendorBillingSchedulerMembersInjector.setBillingStore(
                instance, vendorBillingSchedulerRepositoryProvider.get());
        VendorBillingSchedulerMembersInjector.setUser(instance, userProvider.get());
        // gson is fetched on each injection; a null throws NullPointerException with this message
        // rather than being stored.
        VendorBillingSchedulerMembersInjector.setJsonMapper(
                instance,
                Preconditions.checkNotNull(
                        appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
        VendorBillingSchedulerMembersInjector.setAppStates(instance, appStatesProvider.get());
        return instance;
    }

    @Override
    public void inject(MILLI_VendorBillingSchedulerActivity activity) {
        injectVendorBillingSchedulerMembers(activity);
    }

    public static final class Builder {
        private AppStateModule applicationModule;

        private ReportConverterModule vendorBillingSchedulerModule;

        private AppComponent appComponent;

        private Builder() {}

        public Builder applicationModule(AppStateModule applicationModule) {
            this.applicationModule = Preconditions.checkNotNull(applicationModule);
            return this;
        }

        /**
         * Rejects null at once; leave it unset for build() to create a default
         * ReportConverterModule.
         */
        public Builder vendorBillingSchedulerModule(
                ReportConverterModule vendorBillingSchedulerModule) {
            this.vendorBillingSchedulerModule = Preconditions.checkNotNull(vendorBillingSchedulerModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Unset modules get fresh defaults; only a missing appComponent stops the build, with
         * IllegalStateException naming the AppComponent class.
         */
        public VendorBillingSchedulerInjector build() {
            if (applicationModule == null) {
                this.applicationModule = new AppStateModule();
            }
            if (vendorBillingSchedulerModule == null) {
                this.vendorBillingSchedulerModule = new ReportConverterModule();
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new VendorBillingSchedulerComponent(this);
        }
    }

    /**
     * Adapts AppComponent.trackingApi() to a javax.inject.Provider; a null return surfaces as
     * NullPointerException when the request is first built, not during build().
     */
    private static class Provider implements javax.inject.Provider<TrackingApi> {
        private final AppComponent appComponent;

        Provider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public TrackingApi get() {
            return Preconditions.checkNotNull(
                    appComponent.trackingApi(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
