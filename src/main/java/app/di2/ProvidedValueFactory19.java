/*
 * Forwards to UserListPresenterFactory.create with the module and provider unchanged.
 */
package app.di2;

import app.api.request.UserSearch;
import javax.inject.Provider;

/**
 * UserListPresenterFactory under the name UserCollectionComponent uses.
 */
public final class ProvidedValueFactory19 {
    /**
     * Private, so the class is used only through create.
     */
    private ProvidedValueFactory19() {
    }

    public static UserListPresenterFactory create(UserSearchModule module,
            Provider<UserSearch> provider) {
        return UserListPresenterFactory.create(module, provider);
    }
}
