/*
 * Wires and injects the vendor account transaction activity with a
 * VendorAccountTransactionPresenter, the current user, gson and app states. The Builder requires
 * an AppComponent and defaults the application and SettingsFactoryModule modules. initialize()
 * caches user and app states providers, then a VendorAccountTransactionListRequest provider that
 * reads TrackingApi through the nested Provider, then the presenter provider built from that
 * request provider. inject() reads them and hands each to
 * VendorAccountTransactionMembersInjector's static setters.
 */
package app.di;

import app.presenter2.TrackingApi;
import app.api.request.VendorAccountTransactionListRequest;
import app.di2.AppStateModule;
import app.di2.AppStatesFactory;
import app.di2.DeviceFactory;
import app.modules.VendorAccountTransactionPresenterFactory;
import app.di2.SettingsFactoryModule;
import app.modules.CurrentUserFactory;
import app.injectors.VendorAccountTransactionMembersInjector;
import app.presenter.VendorAccountTransactionPresenter;

import com.midavio.android.gpstracker.MILLI_VendorAccountTransactionActivity;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * One component caches one presenter and one request object, shared by every activity it injects.
 */
public final class VendorAccountTransactionComponent implements VendorAccountTransactionInjector {
    /**
     * Declared first but assigned after vendorAccountTransactionProvider in initialize(), since
     * its factory needs that provider.
     */
    private javax.inject.Provider<VendorAccountTransactionPresenter> vendorAccountTransactionRepositoryProvider;

    private javax.inject.Provider<AppStates> appStatesProvider;

    private javax.inject.Provider<User> userProvider;

    private AppComponent appComponent;

    private javax.inject.Provider<VendorAccountTransactionListRequest> vendorAccountTransactionProvider;

    /**
     * Not wrapped in DoubleCheck; each get() asks the AppComponent for the TrackingApi anew.
     */
    private Provider entityProvider;

    private VendorAccountTransactionComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The order entityProvider, then request provider, then presenter provider is required because
     * each factory takes the previous provider; moving a step up would pass null. No factory runs
     * until the first get().
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.userProvider = DoubleCheck.provider(CurrentUserFactory.create(builder.applicationModule));
        this.appStatesProvider =
                DoubleCheck.provider(AppStatesFactory.create(builder.applicationModule));
        // Uses builder.appComponent since the appComponent field is set only at the end.
        this.entityProvider = new Provider(builder.appComponent);
        // Both this request provider and the presenter provider below receive the same
        // vendorAccountTransactionModule instance.
        this.vendorAccountTransactionProvider =
                DoubleCheck.provider(
                        DeviceFactory.create(builder.vendorAccountTransactionModule, entityProvider));
        this.vendorAccountTransactionRepositoryProvider =
                DoubleCheck.provider(
                        VendorAccountTransactionPresenterFactory.create(builder.vendorAccountTransactionModule, vendorAccountTransactionProvider));
        this.appComponent = builder.appComponent;
    }

    /**
     * The presenter goes in through setVendorStore and gson through setJsonMapper; the first
     * injection creates the presenter and request, later ones reuse the cached pair.
     */
    private MILLI_VendorAccountTransactionActivity injectVendorAccountTransactionMembers(
            MILLI_VendorAccountTransactionActivity instance) {
        VendorAccountTransactionMembersInjector.setVendorStore(instance, vendorAccountTransactionRepositoryProvider.get());
        VendorAccountTransactionMembersInjector.setUser(instance, userProvider.get());
        // gson is not cached here; a null from the AppComponent throws NullPointerException with
        // this message.
        VendorAccountTransactionMembersInjector.setJsonMapper(
                instance,
                Preconditions.checkNotNull(
                        appComponent.gson(), "Cannot return null from a non-@Nullable component method"));
        VendorAccountTransactionMembersInjector.setAppStates(instance, appStatesProvider.get());
        return instance;
    }

    @Override
    public void inject(MILLI_VendorAccountTransactionActivity activity) {
        injectVendorAccountTransactionMembers(activity);
    }

    public static final class Builder {
        private AppStateModule applicationModule;

        private SettingsFactoryModule vendorAccountTransactionModule;

        private AppComponent appComponent;

        private Builder() {}

        public Builder applicationModule(AppStateModule applicationModule) {
            this.applicationModule = Preconditions.checkNotNull(applicationModule);
            return this;
        }

        /**
         * Rejects null immediately; omit the call to have build() supply a new
         * SettingsFactoryModule.
         */
        public Builder vendorAccountTransactionModule(SettingsFactoryModule vendorAccountTransactionModule) {
            this.vendorAccountTransactionModule = Preconditions.checkNotNull(vendorAccountTransactionModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Defaults the two modules; appComponent has no default and a missing one throws
         * IllegalStateException naming the AppComponent class.
         */
        public VendorAccountTransactionInjector build() {
            if (applicationModule == null) {
                this.applicationModule = new AppStateModule();
            }
            if (vendorAccountTransactionModule == null) {
                this.vendorAccountTransactionModule = new SettingsFactoryModule();
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new VendorAccountTransactionComponent(this);
        }
    }

    /**
     * Adapts AppComponent.trackingApi() to a javax.inject.Provider; a null return throws
     * NullPointerException when the request is first built, not at build() time.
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
