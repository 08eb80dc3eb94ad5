package app.di2;

/**
 * LoginModule under the name DaggerLoginComponent and the login screens use.
 */
public class ProviderModuleK extends LoginModule {
}
