package app.map;

import android.app.Activity;
import android.location.Location;

import com.midavio.android.gpstracker.mvp.model.User;

import adapters.VehicleInfoWindowAdapter;

/**
 * The vehicle info window (adapters.VehicleInfoWindowAdapter) under the name the event map uses;
 * fetch is its updateCurrentLocation.
 */
public class AddressFetcher extends VehicleInfoWindowAdapter {

    public AddressFetcher(Activity activity, Location currentLocation, User user) {
        super(activity, currentLocation, user);
    }

    public void fetch(Location location) {
        updateCurrentLocation(location);
    }
}
