package app.modules;

/**
 * app.di2.ServiceModule0 (DriverListRequest and DriverListPresenter) under the name DeviceComponent uses.
 */
public class DriverListModule extends app.di2.ServiceModule0 {
}
