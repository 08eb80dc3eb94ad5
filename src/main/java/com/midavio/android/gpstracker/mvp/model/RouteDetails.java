/*
 * Gathers one route as a bean: the moving positions, a list of StopData, the events, a map from
 * Long to ReportPositionMinorData, the first and last Position, a total distance, an int named dm,
 * and a flag for spacial distance. Each setter stores the caller's list or map itself, so later
 * changes to it show through. Every reference field is null until set; the numbers default to 0
 * and the flag to false.
 */
package com.midavio.android.gpstracker.mvp.model;

import java.util.HashMap;
import java.util.List;

/**
 * A route as the server computes it: moving positions, stops, events with their positions, first
 * and last position and distance.
 */
public class RouteDetails {

    /**
     * Holds only the moving positions; stops come separately as StopData, each with its own start
     * and stop Position.
     */
    private List<Position> onlyMovingPositionList;
    private List<StopData> stopDataList;
    private List<Event> events;
    /**
     * Declared as HashMap rather than Map, so a caller must pass a HashMap or a subclass of it;
     * the values are keyed by Long.
     */
    private HashMap<Long, ReportPositionMinorData> positionsAgainstEvents;
    /**
     * The first and last positions are separate Position fields, not indexes into the list above.
     * They can therefore be read even when the moving list is empty or null.
     */
    private Position firstPosition;
    private Position lastPosition;
    private double totalDistanceTravelled;
    private int dm;
    /**
     * Read through isUseSpacialDistance; false until set.
     */
    private boolean useSpacialDistance;

    public List<Position> getOnlyMovingPositionList() {
        return onlyMovingPositionList;
    }

    public void setOnlyMovingPositionList(List<Position> onlyMovingPositionList) {
        this.onlyMovingPositionList = onlyMovingPositionList;
    }

    public List<StopData> getStopDataList() {
        return stopDataList;
    }

    public void setStopDataList(List<StopData> stopDataList) {
        this.stopDataList = stopDataList;
    }

    public List<Event> getEvents() {
        return events;
    }

    public void setEvents(List<Event> events) {
        this.events = events;
    }

    public HashMap<Long, ReportPositionMinorData> getPositionsAgainstEvents() {
        return positionsAgainstEvents;
    }

    public void setPositionsAgainstEvents(HashMap<Long, ReportPositionMinorData> positionsAgainstEvents) {
        this.positionsAgainstEvents = positionsAgainstEvents;
    }

    public Position getFirstPosition() {
        return firstPosition;
    }

    public void setFirstPosition(Position firstPosition) {
        this.firstPosition = firstPosition;
    }

    public Position getLastPosition() {
        return lastPosition;
    }

    public void setLastPosition(Position lastPosition) {
        this.lastPosition = lastPosition;
    }

    public double getTotalDistanceTravelled() {
        return totalDistanceTravelled;
    }

    public void setTotalDistanceTravelled(double totalDistanceTravelled) {
        this.totalDistanceTravelled = totalDistanceTravelled;
    }

    public int getDm() {
        return dm;
    }

    public void setDm(int dm) {
        this.dm = dm;
    }

    public boolean isUseSpacialDistance() {
        return useSpacialDistance;
    }

    public void setUseSpacialDistance(boolean useSpacialDistance) {
        this.useSpacialDistance = useSpacialDistance;
    }
}
