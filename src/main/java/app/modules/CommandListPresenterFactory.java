/*
 * Lets DeviceComponent and DeviceCollectionComponent build the command list presenter factory from
 * this package.
 */
package app.modules;

import app.api.request.CommandListRequest;
import app.di2.ClientFactory2;
import app.di2.ConverterModule;
import javax.inject.Provider;

/**
 * app.di2.ClientFactory2 (CommandListPresenter) under the name DeviceComponent and DeviceCollectionComponent use.
 */
public final class CommandListPresenterFactory {
    private CommandListPresenterFactory() {
    }

    public static ClientFactory2 create(ConverterModule module,
            Provider<CommandListRequest> provider) {
        // The method reference adapts the javax Provider to the parameter type
        // ClientFactory2.create expects. Each call on it calls provider.get().
        return ClientFactory2.create(module, provider::get);
    }
}
