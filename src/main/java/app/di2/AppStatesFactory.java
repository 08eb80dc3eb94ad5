/*
 * Supplies AppStates from AppStateModule.getAppStates on each get(). A null value from
 * PinConfigSender becomes a NullPointerException via checkNotNull rather than being passed on.
 */
package app.di2;

import com.midavio.android.gpstracker.mvp.model.utils.AppStates;

public final class AppStatesFactory implements javax.inject.Provider<AppStates> {
    private final AppStateModule module;

    public AppStatesFactory(AppStateModule module) {
        this.module = module;
    }

    public static AppStatesFactory create(AppStateModule module) {
        return new AppStatesFactory(module);
    }

    @Override
    public AppStates get() {
        return dagger.internal.Preconditions.checkNotNull(module.getAppStates(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
