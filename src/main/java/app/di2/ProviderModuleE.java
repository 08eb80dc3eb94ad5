package app.di2;

/**
 * AppSettingsModule under the name the activities pass; fits every AppSettingsModule slot.
 */
public class ProviderModuleE extends app.modules.AppSettingsModule {
}
