/*
 * Mutable container that gathers the results of one playback: two position lists and the stop
 * markers (MarkerItem). It also holds the event markers, both as a flat list and grouped under a
 * string key, the start and end marker options, a first marker option, a distance unit and a total
 * distance. Every field is set through a setter and read back unchanged, with no checks or copies.
 * Only getListSize derives a value, from positions. List, map and object fields are null until
 * set.
 */
package com.midavio.android.gpstracker.mvp.model;

import com.google.android.gms.maps.model.MarkerOptions;

import java.util.HashMap;
import java.util.List;

/**
 * Everything a route playback draws: positions, stop and event markers, start and end flags,
 * distance.
 */
public class PlayBackHistoryData {

    private List<Position> positions;
    /**
     * Kept separately from positions; getListSize does not count it.
     */
    private List<Position> retrievedOriginalPositionList;
    private List<MarkerItem> stoppedMarkerItems;
    private List<EventMarkerItem> eventMarkerItems;
    /**
     * Event markers grouped under a string key in a HashMap, so the order of the keys is not kept.
     */
    private HashMap<String, List<EventMarkerItem>> groupedEvents;
    private StartAndEndMarkerOptions startAndEndMarkerOptions;
    private MarkerOptions firstHistoryMarkerOption;
    private String distanceUnit;
    /**
     * Stored as given; this class does no conversion between distance units.
     */
    private double totalDistanceTravelled;
    private int dm;
    private boolean useSpacialDistance;

    public List<Position> getPositions() {
        return positions;
    }

    public void setPositions(List<Position> positions) {
        this.positions = positions;
    }

    public List<Position> getRetrievedOriginalPositionList() {
        return retrievedOriginalPositionList;
    }

    public void setRetrievedOriginalPositionList(List<Position> retrievedOriginalPositionList) {
        this.retrievedOriginalPositionList = retrievedOriginalPositionList;
    }

    public List<MarkerItem> getStoppedMarkerItems() {
        return stoppedMarkerItems;
    }

    public void setStoppedMarkerItems(List<MarkerItem> stoppedMarkerItems) {
        this.stoppedMarkerItems = stoppedMarkerItems;
    }

    public List<EventMarkerItem> getEventMarkerItems() {
        return eventMarkerItems;
    }

    public void setEventMarkerItems(List<EventMarkerItem> eventMarkerItems) {
        this.eventMarkerItems = eventMarkerItems;
    }

    public HashMap<String, List<EventMarkerItem>> getGroupedEvents() {
        return groupedEvents;
    }

    public void setGroupedEvents(HashMap<String, List<EventMarkerItem>> groupedEvents) {
        this.groupedEvents = groupedEvents;
    }

    public StartAndEndMarkerOptions getStartAndEndMarkerOptions() {
        return startAndEndMarkerOptions;
    }

    public void setStartAndEndMarkerOptions(StartAndEndMarkerOptions startAndEndMarkerOptions) {
        this.startAndEndMarkerOptions = startAndEndMarkerOptions;
    }

    public MarkerOptions getFirstHistoryMarkerOption() {
        return firstHistoryMarkerOption;
    }

    public void setFirstHistoryMarkerOption(MarkerOptions firstHistoryMarkerOption) {
        this.firstHistoryMarkerOption = firstHistoryMarkerOption;
    }

    public String getDistanceUnit() {
        return distanceUnit;
    }

    public void setDistanceUnit(String distanceUnit) {
        this.distanceUnit = distanceUnit;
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

    /**
     * The number of positions to play.
     */
    public int getListSize() {
        // Counts only positions, not retrievedOriginalPositionList; a null list gives 0 instead of
        // throwing.
        return positions != null ? positions.size() : 0;
    }
}
