package app.di2;

import app.api.request.CommandListRequest;
import javax.inject.Provider;

/**
 * ClientFactory2 (CommandListPresenter from ConverterModule.convert) under the name the components use.
 */
public final class CommandListPresenterFactory {
    private CommandListPresenterFactory() {
    }

    public static ClientFactory2 create(ConverterModule module,
            Provider<CommandListRequest> provider) {
        return ClientFactory2.create(module, provider::get);
    }
}
