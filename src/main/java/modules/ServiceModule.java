package modules;

/**
 * PermissionModule (PermissionRequest and PermissionPresenter) as MILLI_UserActivity passes it.
 */
public class ServiceModule extends app.di2.PermissionModule {
}
