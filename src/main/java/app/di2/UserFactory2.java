/*
 * Supplies the User on each get() from AppStateModule.getUser, which reads PinConfigSender's
 * static getter. If no User is returned there, checkNotNull throws NullPointerException.
 */
package app.di2;

import com.midavio.android.gpstracker.mvp.model.User;

public final class UserFactory2 implements javax.inject.Provider<User> {
    private final AppStateModule module;

    public UserFactory2(AppStateModule module) {
        this.module = module;
    }

    public static UserFactory2 create(AppStateModule module) {
        return new UserFactory2(module);
    }

    @Override
    public User get() {
        return dagger.internal.Preconditions.checkNotNull(module.getUser(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
