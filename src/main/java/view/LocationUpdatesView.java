package view;

/**
 * LocationView of the per-device map screen. The screen starts and stops its own location
 * updates in onLocationGranted / onLocationDenied (LocationPermissionActivity).
 */
public interface LocationUpdatesView extends LocationView {
}
