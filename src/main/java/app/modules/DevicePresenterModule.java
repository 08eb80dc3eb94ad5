package app.modules;

/**
 * app.di2.DeviceModule under the name DeviceComponent and DeviceCollectionComponent use.
 */
public class DevicePresenterModule extends app.di2.DeviceModule {
}
