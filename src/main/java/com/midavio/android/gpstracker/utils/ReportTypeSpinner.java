/*
 * Fills a MaterialSpinner with report names and passes each selection to a
 * ReportSelectionListener, flagging whether the chosen report is the route or position report. The
 * flag depends on exact label strings, so renaming an item in the constructor also means updating
 * isRouteOrPosition.
 */
package com.midavio.android.gpstracker.utils;

import com.jaredrummler.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.List;

public class ReportTypeSpinner {

    private boolean isRouteOrPosition(String item) {
        return item.equals("Route Report") || item.equals("Position Report");
    }

    private void onItemSelected(ReportSelectionListener listener, MaterialSpinner spinner, int position, long id, Object item) {
        listener.onReportSelected((String) item, isRouteOrPosition((String) item));
    }

    /**
     * showExtended adds "Event" at the front and "Position Report" at the end, which shifts index
     * 1 from "Summary (Daywise)" to "Summary Report". With initDefaultSelection, the listener is
     * called directly with the item at index 1 and false, which matches what isRouteOrPosition
     * gives for either of those items.
     */
    public ReportTypeSpinner(MaterialSpinner spinner, ReportSelectionListener listener, boolean initDefaultSelection, boolean showExtended) {
        List<String> itemList = new ArrayList<>();
        if (showExtended) {
            itemList.add("Event");
        }
        itemList.add("Summary Report");
        itemList.add("Summary (Daywise)");
        itemList.add("Summary (Day & Time)");
        itemList.add("Ignition Report");
        itemList.add("AC Report");
        itemList.add("Stop Report");
        itemList.add("Trip Report");
        itemList.add("Route Report");
        itemList.add("Offline Report");
        itemList.add("Offline (Daywise)");
        if (showExtended) {
            itemList.add("Position Report");
        }
        spinner.setItems(itemList);
        spinner.setOnItemSelectedListener((view, position, id, item)-> onItemSelected(listener, view, position, id, item));
        if (initDefaultSelection) {
            spinner.setSelectedIndex(1);
            listener.onReportSelected(itemList.get(1), false);
        }
    }

    public interface ReportSelectionListener {

        void onReportSelected(String item, boolean isRouteOrPosition);

    }
}
