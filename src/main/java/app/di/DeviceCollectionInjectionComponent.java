package app.di;

/**
 * DeviceCollectionComponent2 under the name DeviceCollectionComponent implements.
 */
public interface DeviceCollectionInjectionComponent extends DeviceCollectionComponent2 {
}
