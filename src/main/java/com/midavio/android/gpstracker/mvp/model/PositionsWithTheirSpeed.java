package com.midavio.android.gpstracker.mvp.model;

import java.util.List;

/**
 * A run of consecutive positions that are all within the speed limit, or all above it.
 */
public class PositionsWithTheirSpeed {

    private List<Position> positions;
    private boolean withinSpeedLimit;

    public PositionsWithTheirSpeed(List<Position> positions, boolean withinSpeedLimit) {
        this.positions = positions;
        this.withinSpeedLimit = withinSpeedLimit;
    }

    public List<Position> getPositions() {
        return positions;
    }

    public boolean isWithinSpeedLimit() {
        return withinSpeedLimit;
    }
}
