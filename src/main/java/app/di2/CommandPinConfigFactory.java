/*
 * Supplies CommandPinConfig on every get() by calling AppStateModule.getCommandPinConfig, which
 * reads PinConfigSender's static getter. No value is cached, and a null result makes checkNotNull
 * throw NullPointerException.
 */
package app.di2;

import com.midavio.android.gpstracker.mvp.model.utils.CommandPinConfig;

public final class CommandPinConfigFactory implements javax.inject.Provider<CommandPinConfig> {
    private final AppStateModule module;

    public CommandPinConfigFactory(AppStateModule module) {
        this.module = module;
    }

    public static CommandPinConfigFactory create(AppStateModule module) {
        return new CommandPinConfigFactory(module);
    }

    @Override
    public CommandPinConfig get() {
        return dagger.internal.Preconditions.checkNotNull(module.getCommandPinConfig(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
