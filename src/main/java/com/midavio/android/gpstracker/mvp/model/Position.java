package com.midavio.android.gpstracker.mvp.model;

import com.midavio.android.gpstracker.utils.FormatUtils;

import java.util.LinkedHashMap;

import org.joda.time.DateTime;

/**
 * A fix reported by a device: where, when, how fast and the sensor attributes.
 */
public class Position extends ExtendedModel implements Cloneable {

    private long deviceId;
    private DateTime serverTime;
    private DateTime fixTime;
    private boolean valid;
    private double latitude;
    private double longitude;
    private double speed;
    private double course;
    private String address;
    private DateTime idleAtTime;

    public long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public DateTime getServerTime() {
        return serverTime;
    }

    public void setServerTime(DateTime serverTime) {
        this.serverTime = serverTime;
    }

    public DateTime getFixTime() {
        return fixTime;
    }

    public void setFixTime(DateTime fixTime) {
        this.fixTime = fixTime;
    }

    public boolean getValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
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

    public double getSpeed() {
        return speed;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    public double getCourse() {
        return course;
    }

    public void setCourse(double course) {
        this.course = course;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public DateTime getIdleAtTime() {
        return idleAtTime;
    }

    public void setIdleAtTime(DateTime idleAtTime) {
        this.idleAtTime = idleAtTime;
    }

    public boolean isValid() {
        return valid;
    }

    /**
     * Same as getBoolean: the attribute as a flag.
     */
    public boolean getBooleanValue(String key) {
        return getBoolean(key);
    }

    /**
     * The attribute as text: numbers with two decimals (decimal) or none, followed by the volume
     * unit when volume is set; text values as they are; a missing key gives "".
     */
    public String getCustomString(String key, boolean decimal, boolean volume) {
        if (!attributesContainskey(key) || getAttributes().get(key) == null) {
            return "";
        }
        Object value = getAttributes().get(key);
        if (!(value instanceof Number)) {
            return value.toString();
        }
        double number = ((Number) value).doubleValue();
        String text = decimal ? FormatUtils.formatDecimal(number) : FormatUtils.formatInteger(number);
        return volume ? text + " " + AppConstants.getStringValue(Server.VOLUME_UNIT, "ltr") : text;
    }

    /**
     * A copy with its own attribute map, so changes to the copy leave this position alone.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        Position copy = (Position) super.clone();
        copy.setAttributes(new LinkedHashMap<>(getAttributes()));
        return copy;
    }
}
