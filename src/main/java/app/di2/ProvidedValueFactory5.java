/*
 * Adapts ProviderModuleC.wrap into a Provider, turning the GroupRequest from the given provider
 * into a GroupEditPresenter on every get().
 */
package app.di2;

import app.api.request.GroupRequest;
import app.presenter.GroupEditPresenter;
import javax.inject.Provider;

/**
 * Supplies a new GroupEditPresenter around the provider's GroupRequest.
 */
public final class ProvidedValueFactory5 implements Provider<GroupEditPresenter> {
    private final ProviderModuleC module;

    private final Provider<GroupRequest> provider;

    public ProvidedValueFactory5(ProviderModuleC module, Provider<GroupRequest> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ProvidedValueFactory5 create(ProviderModuleC module,
            Provider<GroupRequest> provider) {
        return new ProvidedValueFactory5(module, provider);
    }

    @Override
    public GroupEditPresenter get() {
        // Caches nothing between calls; a null presenter from the module throws
        // NullPointerException with the given message.
        return dagger.internal.Preconditions.checkNotNull(module.wrap(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
