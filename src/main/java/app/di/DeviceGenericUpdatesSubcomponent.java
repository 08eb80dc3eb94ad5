package app.di;

/**
 * DeviceGenericUpdatesComponent2 under the name DeviceGenericUpdatesComponent implements.
 */
public interface DeviceGenericUpdatesSubcomponent extends DeviceGenericUpdatesComponent2 {
}
