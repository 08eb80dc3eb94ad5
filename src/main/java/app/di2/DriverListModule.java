package app.di2;

/**
 * ServiceModule0 (DriverListRequest and DriverListPresenter) under the name UserActivityComponent uses.
 */
public class DriverListModule extends ServiceModule0 {
}
