package app.di2;

/**
 * UserSearchModule under the name UserActivityComponent uses.
 */
public class UserListModule extends UserSearchModule {
}
