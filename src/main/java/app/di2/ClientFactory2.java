/*
 * Supplies a CommandListPresenter by feeding the CommandListRequest from its provider into
 * ConverterModule.convert. Each get() therefore yields a new presenter around whatever request the
 * provider returns.
 */
package app.di2;

import app.api.request.CommandListRequest;
import app.presenter.CommandListPresenter;

public final class ClientFactory2 implements javax.inject.Provider<CommandListPresenter> {
    private final ConverterModule module;

    private final javax.inject.Provider<CommandListRequest> provider;

    public ClientFactory2(ConverterModule module, javax.inject.Provider<CommandListRequest> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ClientFactory2 create(ConverterModule module,
      javax.inject.Provider<CommandListRequest> provider) {
        return new ClientFactory2(module, provider);
    }

    @Override
    public CommandListPresenter get() {
        // If convert returned null, checkNotNull would throw NullPointerException with this
        // message.
        return dagger.internal.Preconditions.checkNotNull(module.convert(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
