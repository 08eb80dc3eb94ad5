/*
 * Pairs a list of Position objects and a geofenceType string with a DataModel built from those
 * positions' coordinates. Only the two-argument constructor derives the DataModel. setPositions
 * replaces the list without rebuilding it, and the no-argument constructor leaves an empty list
 * and a fresh DataModel.
 */
package com.midavio.android.gpstracker.mvp.model.utils;

import com.github.bkhezry.mapdrawingtools.model.DataModel;
import com.google.android.gms.maps.model.LatLng;
import com.midavio.android.gpstracker.mvp.model.Position;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class GeofenceFromRouteData {

    private List<Position> positions = new LinkedList<>();
    private String geofenceType;
    private DataModel dataModel = new DataModel();


    public GeofenceFromRouteData() {

    }

    public GeofenceFromRouteData(List<Position> positions, String geofenceType) {
        this.positions = positions;
        this.geofenceType = geofenceType;

        dataModel = new DataModel();
        LatLng[] val = new LatLng[positions.size()];
        // Locale.US fixes '.' as the decimal separator, so Double.parseDouble can read the
        // formatted text back in any device locale. With CEILING, at most five decimals are kept
        // and rounding goes toward positive infinity: 12.3456721 becomes 12.34568 and -1.234561
        // becomes -1.23456.
        DecimalFormat df = new DecimalFormat("#.#####", DecimalFormatSymbols.getInstance(Locale.US));
        df.setRoundingMode(RoundingMode.CEILING);
        for (int i = 0; i < positions.size(); i++) {
            Position p = positions.get(i);
            val[i] = new LatLng(Double.parseDouble(df.format(p.getLatitude())), Double.parseDouble(df.format(p.getLongitude())));
        }
        dataModel.c(val);
        dataModel.b(dataModel.a().length);
    }

    public List<Position> getPositions() {
        return positions;
    }

    public String getGeofenceType() {
        return geofenceType;
    }

    public DataModel getDataModel() {
        return dataModel;
    }

    public void setPositions(List<Position> positions) {
        this.positions = positions;
    }

    public void setGeofenceType(String geofenceType) {
        this.geofenceType = geofenceType;
    }

    public void setDataModel(DataModel dataModel) {
        this.dataModel = dataModel;
    }
}
