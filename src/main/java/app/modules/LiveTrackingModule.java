package app.modules;

/**
 * app.di2.LiveTrackingModule under the name DeviceComponent uses.
 */
public class LiveTrackingModule extends app.di2.LiveTrackingModule {
}
