package app.di2;

import app.api.request.CommandListRequest;
import app.presenter.CommandListPresenter;

/**
 * Each get() yields a new CommandListPresenter, because ConverterModule.convert always constructs
 * one.
 */
public final class ClientFactory2 implements od.a_2<CommandListPresenter> {
    private final ConverterModule module;

    private final od.a_2<CommandListRequest> provider;

    public ClientFactory2(ConverterModule module, od.a_2<CommandListRequest> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ClientFactory2 create(ConverterModule module,
      od.a_2<CommandListRequest> provider) {
        return new ClientFactory2(module, provider);
    }

    @Override
    public CommandListPresenter get() {
        // Whether presenters share a request depends solely on provider.
        return ec.b_2.b(module.convert(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
