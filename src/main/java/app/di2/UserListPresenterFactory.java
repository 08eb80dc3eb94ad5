/*
 * Supplies UserListPresenter on each get(). It takes a search from the UserSearch provider and
 * passes it to the module's wrap, which in UserSearchModule builds a new presenter around it.
 */
package app.di2;

import app.api.request.UserSearch;
import app.presenter.UserListPresenter;
import javax.inject.Provider;

/**
 * Supplies a new UserListPresenter from UserSearchModule around the provider's UserSearch.
 */
public final class UserListPresenterFactory implements Provider<UserListPresenter> {
    private final UserSearchModule module;

    private final Provider<UserSearch> provider;

    public UserListPresenterFactory(UserSearchModule module, Provider<UserSearch> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static UserListPresenterFactory create(UserSearchModule module,
            Provider<UserSearch> provider) {
        return new UserListPresenterFactory(module, provider);
    }

    @Override
    public UserListPresenter get() {
        // The provider is asked before the module. checkNotNull throws a NullPointerException with
        // this message if an overriding wrap returns null, so get() never returns null.
        return dagger.internal.Preconditions.checkNotNull(module.wrap(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
