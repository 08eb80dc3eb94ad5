package app.di2;

/**
 * ServiceModule0 (DriverListRequest and DriverListPresenter) under the name UserShowComponent uses.
 */
public class DriverModule extends ServiceModule0 {
}
