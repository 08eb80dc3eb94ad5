package helpers;

import android.app.Activity;
import android.location.Location;

import com.midavio.android.gpstracker.mvp.model.User;

import adapters.VehicleInfoWindowAdapter;

/**
 * The vehicle info window (adapters.VehicleInfoWindowAdapter) under the name the all-devices map
 * uses; updateLocation is its updateCurrentLocation.
 */
public class LocationHelper extends VehicleInfoWindowAdapter {

    public LocationHelper(Activity activity, Location currentLocation, User user) {
        super(activity, currentLocation, user);
    }

    public void updateLocation(Location location) {
        updateCurrentLocation(location);
    }
}
