/*
 * Builds a white, padded, vertical card of text lines for a vehicle marker's info window, and
 * remembers the marker it last built one for. The card holds the title in bold, an address, and
 * the straight-line distance from currentLocation when that is set. The address is the snippet, or
 * else the result of a Geocoder lookup. updateCurrentLocation swaps the location and re-shows the
 * open window, which makes the map call getInfoContents again, so the distance line is recomputed.
 */
package adapters;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.utils.EmptyChecks;
import com.midavio.android.gpstracker.utils.FormatUtils;

import java.io.IOException;
import java.util.List;

/**
 * Info window of a vehicle marker: its title, its address (the marker's snippet, else looked up
 * with the Geocoder) and its distance from the user's current location, in the user's distance
 * unit. A new current location refreshes the open window.
 */
public class VehicleInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

    private final Activity activity;
    private final User user;
    /**
     * May be null; in that case the distance line is left out.
     */
    private Location currentLocation;
    /**
     * The last marker getInfoContents ran for; null until the first window opens.
     */
    private Marker shownMarker;

    public VehicleInfoWindowAdapter(Activity activity, Location currentLocation, User user) {
        this.activity = activity;
        this.currentLocation = currentLocation;
        this.user = user;
    }

    public void updateCurrentLocation(Location location) {
        currentLocation = location;
        // Re-renders only while that marker's window is still open, so a location update never
        // reopens a closed window.
        if (shownMarker != null && shownMarker.isInfoWindowShown()) {
            shownMarker.showInfoWindow();
        }
    }

    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        shownMarker = marker;
        LatLng position = marker.getPosition();
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        // 8 dp converted to pixels and rounded: at density 2.0 this is 16 px, at 1.5 it is 12 px.
        int padding = Math.round(8 * activity.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        if (EmptyChecks.isNotBlank(marker.getTitle())) {
            addLine(layout, marker.getTitle()).setTypeface(Typeface.DEFAULT_BOLD);
        }
        // A blank snippet falls through to the Geocoder. If that also finds nothing, no address
        // line is added.
        String address = EmptyChecks.isNotBlank(marker.getSnippet()) ? marker.getSnippet() : lookUpAddress(position);
        if (EmptyChecks.isNotBlank(address)) {
            addLine(layout, address);
        }
        if (currentLocation != null) {
            // distanceBetween writes the distance in metres into the first slot. formatDistance
            // gets the user along with it to format the value.
            float[] meters = new float[1];
            Location.distanceBetween(currentLocation.getLatitude(), currentLocation.getLongitude(),
                    position.latitude, position.longitude, meters);
            addLine(layout, "Distance from you: " + FormatUtils.formatDistance(user, meters[0], true));
        }
        return layout;
    }

    /**
     * Appends one black text line to the card and returns it, so the caller can style it as the
     * title does.
     */
    private TextView addLine(LinearLayout layout, String text) {
        TextView line = new TextView(activity);
        line.setTextColor(Color.BLACK);
        line.setText(text);
        layout.addView(line);
        return line;
    }

    /** The first address line the Geocoder knows for the point, or null. */
    private String lookUpAddress(LatLng position) {
        try {
            List<Address> addresses = new Geocoder(activity).getFromLocation(position.latitude, position.longitude, 1);
            if (!addresses.isEmpty()) {
                return addresses.get(0).getAddressLine(0);
            }
        } catch (IOException | IllegalArgumentException e) {
            // no geocoder service or no address for this point
        }
        return null;
    }
}
