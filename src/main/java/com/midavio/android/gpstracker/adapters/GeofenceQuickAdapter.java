/*
 * Binds each Geofence to the shared name/description row and looks its calendar up in the map
 * given at construction. Search covers name and description only.
 */
package com.midavio.android.gpstracker.adapters;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.midavio.android.gpstracker.R;
import com.midavio.android.gpstracker.mvp.model.Calendar;
import com.midavio.android.gpstracker.mvp.model.Geofence;
import com.midavio.android.gpstracker.utils.EmptyChecks;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * Lists geofences by name and description; calendarsById resolves a geofence's calendar id to the
 * calendar name shown under it. A calendar id of 0 or one missing from the map hides that line.
 */
public class GeofenceQuickAdapter extends JackQuickAdapter<Geofence> {
    private final LinkedHashMap<Long, Calendar> calendarsById;

    public GeofenceQuickAdapter(List<Geofence> geofences, LinkedHashMap<Long, Calendar> calendarsById) {
        super(R.layout.milli_list_item_name_description, geofences);
        this.calendarsById = calendarsById;
    }

    @Override
    protected void convert(BaseViewHolder helper, Geofence geofence) {
        helper.setText(R.id.txtName, geofence.getName());
        // Visibility and text are both set on every bind, so a blank description hides a line that
        // a recycled row had shown.
        helper.getView(R.id.txtDescription).setVisibility(EmptyChecks.isNotBlank(geofence.getDescription()) ? View.VISIBLE : View.GONE);
        helper.setText(R.id.txtDescription, geofence.getDescription());
        // A null map is allowed and acts like an empty one: the lookup yields null and the
        // calendar line is hidden. The stored map is read at bind time, so entries added to it
        // later show on the next rebind.
        Calendar calendar = calendarsById == null ? null : calendarsById.get(geofence.getCalendarId());
        // The id check comes first, so an id of 0 is hidden even if the map holds a key 0.
        if (geofence.getCalendarId() == 0 || calendar == null) {
            helper.getView(R.id.txtCalendar).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.txtCalendar).setVisibility(View.VISIBLE);
            helper.setText(R.id.txtCalendar, "Calendar: " + calendar.getName());
        }
    }

    @Override
    boolean matchesSearch(Geofence item, String lowerCaseQuery) {
        return containsIgnoringSpaces(item.getName(), lowerCaseQuery) ||
                containsIgnoringSpaces(item.getDescription(), lowerCaseQuery);
    }
}
