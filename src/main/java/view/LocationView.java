/*
 * View contract for Android location data: a Location or its Address, plus unavailable and
 * progress signals kept apart from the BaseView ones.
 */
package view;

import android.location.Address;
import android.location.Location;

/**
 * Location view interface.
 */
public interface LocationView extends BaseView {
    void showLocation(Location location);
    void showLocationUnavailable();
    void showAddress(Address address);
    void showLocationProgress();
}
