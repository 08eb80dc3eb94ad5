package modules;

/**
 * UserListModule (UserSearch and UserListPresenter) as MILLI_UserActivity passes it.
 */
public class ProviderModule extends app.di2.UserListModule {
}
