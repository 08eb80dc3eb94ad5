package app.di2;

/**
 * DeviceShiftListModule under the name DeviceShiftComponent uses.
 */
public class ProviderModuleJ extends DeviceShiftListModule {
}
