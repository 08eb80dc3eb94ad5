package app.di2;

/**
 * UserSearchModule under the name the activities pass.
 */
public class ProviderModuleI extends UserSearchModule {
}
