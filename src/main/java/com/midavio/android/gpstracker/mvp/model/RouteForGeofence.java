package com.midavio.android.gpstracker.mvp.model;

import java.util.List;

/**
 * The positions of a route from which a geofence can be made.
 */
public class RouteForGeofence {

    private List<Position> positions;

    public List<Position> getPositions() {
        return positions;
    }

    public void setPositions(List<Position> positions) {
        this.positions = positions;
    }
}
