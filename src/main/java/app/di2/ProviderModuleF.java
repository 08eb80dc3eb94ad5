package app.di2;

/**
 * DeviceModule under the name the activities pass; fits every DeviceModule slot.
 */
public class ProviderModuleF extends app.modules.DevicePresenterModule {
}
