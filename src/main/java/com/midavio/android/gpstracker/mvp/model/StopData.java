package com.midavio.android.gpstracker.mvp.model;

/**
 * One stop of a played route: its number, the position it started at, the stop position and its
 * duration.
 */
public class StopData {

    private int stopIndex;
    private Position startPosition;
    private Position stopPosition;
    private long stopDuration;

    public int getStopIndex() {
        return stopIndex;
    }

    public void setStopIndex(int stopIndex) {
        this.stopIndex = stopIndex;
    }

    public Position getStartPosition() {
        return startPosition;
    }

    public void setStartPosition(Position startPosition) {
        this.startPosition = startPosition;
    }

    public Position getStopPosition() {
        return stopPosition;
    }

    public void setStopPosition(Position stopPosition) {
        this.stopPosition = stopPosition;
    }

    public long getStopDuration() {
        return stopDuration;
    }

    public void setStopDuration(long stopDuration) {
        this.stopDuration = stopDuration;
    }
}
