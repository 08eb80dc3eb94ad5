package app.di2;

/**
 * ServiceModule2 (PermissionRequest and PermissionPresenter) under the name several components use.
 */
public class PermissionModule extends ServiceModule2 {
}
