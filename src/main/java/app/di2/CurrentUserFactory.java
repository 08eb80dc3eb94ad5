package app.di2;

/**
 * UserFactory2 (the signed-in User from AppStateModule) under the name the components use.
 */
public final class CurrentUserFactory {
    private CurrentUserFactory() {
    }

    public static UserFactory2 create(AppStateModule module) {
        return UserFactory2.create(module);
    }
}
