package app.di2;

/**
 * ServiceModule3 (UserDevicesStateRequest and UserSettingsPresenter) under the name DashboardComponent uses.
 */
public class UserSettingsModule extends ServiceModule3 {
}
