package app.modules;

/**
 * app.di2.AppSettingsModule under the name DeviceComponent uses.
 */
public class AppSettingsModule extends app.di2.AppSettingsModule {
}
