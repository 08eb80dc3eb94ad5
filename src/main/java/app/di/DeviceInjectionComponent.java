package app.di;

/**
 * DeviceComponent2 under the name DeviceComponent implements.
 */
public interface DeviceInjectionComponent extends DeviceComponent2 {
}
