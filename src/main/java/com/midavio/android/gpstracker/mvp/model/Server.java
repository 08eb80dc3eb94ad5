/*
 * Holds the server settings as a bean: six boolean flags, the text map choice, a key and a map
 * URL, default coordinates and zoom, a coordinate format and an announcement, plus constant
 * attribute keys. Position.getCustomString passes VOLUME_UNIT to AppConstants.getStringValue with
 * "ltr" as the fallback. These constants therefore name entries in attribute maps, not fields of
 * this class.
 */
package com.midavio.android.gpstracker.mvp.model;

/**
 * The settings of the tracking server (map, defaults, feature flags, units in its attributes).
 */
public class Server extends ExtendedModel {

    /**
     * Six boolean flags, each false on a new instance; their getters use the get prefix, not is.
     */
    private boolean registration;
    private boolean readonly;
    private boolean deviceReadonly;
    private boolean limitCommands;
    private boolean forceSettings;
    private boolean twelveHourFormat;
    /**
     * The map choice, key and URL are plain strings with no format check; each is null until set.
     */
    private String map;
    private String bingKey;
    private String mapUrl;
    /**
     * The default centre and zoom read 0 until set. Since 0 is a real coordinate and zoom, an
     * unset value cannot be told apart from an explicit 0.
     */
    private double latitude;
    private double longitude;
    private int zoom;
    private String coordinateFormat;
    /**
     * Announcement text; null when unset.
     */
    private String announcement;

    public boolean getRegistration() {
        return registration;
    }

    public void setRegistration(boolean registration) {
        this.registration = registration;
    }

    public boolean getReadonly() {
        return readonly;
    }

    public void setReadonly(boolean readonly) {
        this.readonly = readonly;
    }

    public boolean getDeviceReadonly() {
        return deviceReadonly;
    }

    public void setDeviceReadonly(boolean deviceReadonly) {
        this.deviceReadonly = deviceReadonly;
    }

    public boolean getLimitCommands() {
        return limitCommands;
    }

    public void setLimitCommands(boolean limitCommands) {
        this.limitCommands = limitCommands;
    }

    public boolean getForceSettings() {
        return forceSettings;
    }

    public void setForceSettings(boolean forceSettings) {
        this.forceSettings = forceSettings;
    }

    public boolean getTwelveHourFormat() {
        return twelveHourFormat;
    }

    public void setTwelveHourFormat(boolean twelveHourFormat) {
        this.twelveHourFormat = twelveHourFormat;
    }

    public String getMap() {
        return map;
    }

    public void setMap(String map) {
        this.map = map;
    }

    public String getBingKey() {
        return bingKey;
    }

    public void setBingKey(String bingKey) {
        this.bingKey = bingKey;
    }

    public String getMapUrl() {
        return mapUrl;
    }

    public void setMapUrl(String mapUrl) {
        this.mapUrl = mapUrl;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getZoom() {
        return zoom;
    }

    public void setZoom(int zoom) {
        this.zoom = zoom;
    }

    public String getCoordinateFormat() {
        return coordinateFormat;
    }

    public void setCoordinateFormat(String coordinateFormat) {
        this.coordinateFormat = coordinateFormat;
    }

    public String getAnnouncement() {
        return announcement;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    /** Attribute keys of the server-wide defaults (the same keys users override). */
    public static final String SPEED_UNIT = "speedUnit";
    /**
     * These are keys, not values; the value under each key lives in an attribute map. For
     * VOLUME_UNIT, Position.getCustomString supplies "ltr" as the fallback.
     */
    public static final String DISTANCE_UNIT = "distanceUnit";
    public static final String VOLUME_UNIT = "volumeUnit";
    /**
     * Key for an inactive-time setting; no unit is fixed here.
     */
    public static final String DEVICE_INACTIVE_TIME = "deviceInactiveTime";
}
