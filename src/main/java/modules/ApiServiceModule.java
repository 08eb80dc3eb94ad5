package modules;

/**
 * DriverListModule (DriverListRequest and DriverListPresenter) as MILLI_UserActivity passes it.
 */
public class ApiServiceModule extends app.di2.DriverListModule {
}
