package app.modules;

/**
 * app.di2.ServiceModule2 (PermissionRequest and PermissionPresenter) under the name DeviceComponent uses.
 */
public class PermissionModule extends app.di2.ServiceModule2 {
}
