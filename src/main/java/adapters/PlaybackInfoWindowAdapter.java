/*
 * Builds the inside of the route playback info windows, choosing by the marker's tag type.
 * getInfoWindow returns null, so the map keeps its default frame and asks getInfoContents for the
 * contents. A null from getInfoContents leaves the map's default title-and-snippet contents. Event
 * and stop tags inflate the same layout: the event branch hands it to EventInfoWindowViewHolder,
 * while the stop branch fills four text views itself and hides the rest.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.midavio.android.gpstracker.R;
import com.midavio.android.gpstracker.holders.EventInfoWindowViewHolder;
import com.midavio.android.gpstracker.mvp.model.EventInfoWindowData;
import com.midavio.android.gpstracker.mvp.model.StopInfoWindowData;
import com.midavio.android.gpstracker.utils.FormatUtils;

/**
 * Info windows of the route playback markers: an event marker (tag EventInfoWindowData) shows the
 * event card, a stop marker (tag StopInfoWindowData) the stop's address, time and duration. Other
 * markers (start, end, course arrows) keep the default window with their title.
 */
public class PlaybackInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

    private final Context context;

    public PlaybackInfoWindowAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        Object tag = marker.getTag();
        if (tag instanceof EventInfoWindowData) {
            View view = LayoutInflater.from(context).inflate(R.layout.milli_info_window_event, null);
            // The holder is not kept; only the view it was built on is returned.
            new EventInfoWindowViewHolder(context, view, (EventInfoWindowData) tag);
            return view;
        }
        if (tag instanceof StopInfoWindowData) {
            StopInfoWindowData data = (StopInfoWindowData) tag;
            // Stops reuse the event layout. The header, address, time and extra-text views take
            // the stop's header, its address, its fix time in the stop's time zone, and its
            // duration.
            View view = LayoutInflater.from(context).inflate(R.layout.milli_info_window_event, null);
            ((TextView) view.findViewById(R.id.dialogHeader)).setText(data.getHeader());
            ((TextView) view.findViewById(R.id.txtAddress)).setText(data.getStopPosition().getAddress());
            ((TextView) view.findViewById(R.id.txtEventTime)).setText(context.getString(R.string.milli_stoppedSince)
                    + ": " + FormatUtils.formatTimeInZone(data.getTimeZone(), data.getStopPosition().getFixTime()));
            ((TextView) view.findViewById(R.id.txtExtraText)).setText(context.getString(R.string.milli_duration)
                    + ": " + FormatUtils.formatHoursMinutes(data.getStopDuration()));
            // The stop branch sets no text on these four views, so they are hidden and take no
            // space in the window.
            view.findViewById(R.id.txtAlarmType).setVisibility(View.GONE);
            view.findViewById(R.id.txtGeofenceName).setVisibility(View.GONE);
            view.findViewById(R.id.txtMaintenanceName).setVisibility(View.GONE);
            view.findViewById(R.id.txtNote).setVisibility(View.GONE);
            return view;
        }
        return null;
    }
}
