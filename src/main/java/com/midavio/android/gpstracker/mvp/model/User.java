/*
 * Models a server account as mutable properties and extends ExtendedModel, whose getAttributeAs
 * turns a named attribute into a typed object using a supplied Gson. The plain getters and setters
 * store values unchanged. The three extra methods add a zoom fallback and typed reads of the
 * fcmDetails and accessTime attributes. Unset numbers read as 0, so getZoom(int) treats a zoom of
 * 0 as missing.
 */
package com.midavio.android.gpstracker.mvp.model;

import com.google.gson.Gson;

import org.joda.time.DateTime;

/**
 * An account of the tracking server: login, role flags, limits, points, map defaults and expiry.
 */
public class User extends ExtendedModel {

    private String name;
    private String email;
    private String phone;
    private String username;
    private String password;
    private String address;
    /**
     * Kept as a plain string alongside the login fields, and nothing here sets or clears it on its
     * own.
     */
    private String token;
    /**
     * Role and restriction flags default to false and are independent of each other. Nothing here
     * stops administrator and distributor from both being true.
     */
    private boolean administrator;
    private boolean distributor;
    private boolean readonly;
    private boolean deviceReadonly;
    private boolean disabled;
    private boolean prepaid;
    private boolean limitCommands;
    private boolean twelveHourFormat;
    private String map;
    /**
     * A value of 0 also means "not set". getZoom(int) falls back to its argument on 0, so a real
     * zoom of 0 cannot be returned through that method.
     */
    private int zoom;
    /**
     * Default map position. A stored 0,0 cannot be told apart from an unset position.
     */
    private double latitude;
    private double longitude;
    private String coordinateFormat;
    /**
     * Limits default to 0, and nothing here gives 0 or any other value a special meaning.
     */
    private int userLimit;
    private int deviceLimit;
    /**
     * Point counters are plain ints with no arithmetic here, so callers read and write them whole.
     */
    private int deviceMaidenPoints;
    private int deviceRevivalPoints;
    private int userMaidenPoints;
    private int userRevivalPoints;
    private DateTime creationTime;
    /**
     * Null until set, and no method here compares it with the current time.
     */
    private DateTime expirationTime;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public boolean isAdministrator() {
        return administrator;
    }

    public void setAdministrator(boolean administrator) {
        this.administrator = administrator;
    }

    public boolean isDistributor() {
        return distributor;
    }

    public void setDistributor(boolean distributor) {
        this.distributor = distributor;
    }

    public boolean isReadonly() {
        return readonly;
    }

    public void setReadonly(boolean readonly) {
        this.readonly = readonly;
    }

    public boolean isDeviceReadonly() {
        return deviceReadonly;
    }

    public void setDeviceReadonly(boolean deviceReadonly) {
        this.deviceReadonly = deviceReadonly;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public boolean isPrepaid() {
        return prepaid;
    }

    public void setPrepaid(boolean prepaid) {
        this.prepaid = prepaid;
    }

    public boolean isLimitCommands() {
        return limitCommands;
    }

    public void setLimitCommands(boolean limitCommands) {
        this.limitCommands = limitCommands;
    }

    public boolean isTwelveHourFormat() {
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

    public int getZoom() {
        return zoom;
    }

    public void setZoom(int zoom) {
        this.zoom = zoom;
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

    public String getCoordinateFormat() {
        return coordinateFormat;
    }

    public void setCoordinateFormat(String coordinateFormat) {
        this.coordinateFormat = coordinateFormat;
    }

    public int getUserLimit() {
        return userLimit;
    }

    public void setUserLimit(int userLimit) {
        this.userLimit = userLimit;
    }

    public int getDeviceLimit() {
        return deviceLimit;
    }

    public void setDeviceLimit(int deviceLimit) {
        this.deviceLimit = deviceLimit;
    }

    public int getDeviceMaidenPoints() {
        return deviceMaidenPoints;
    }

    public void setDeviceMaidenPoints(int deviceMaidenPoints) {
        this.deviceMaidenPoints = deviceMaidenPoints;
    }

    public int getDeviceRevivalPoints() {
        return deviceRevivalPoints;
    }

    public void setDeviceRevivalPoints(int deviceRevivalPoints) {
        this.deviceRevivalPoints = deviceRevivalPoints;
    }

    public int getUserMaidenPoints() {
        return userMaidenPoints;
    }

    public void setUserMaidenPoints(int userMaidenPoints) {
        this.userMaidenPoints = userMaidenPoints;
    }

    public int getUserRevivalPoints() {
        return userRevivalPoints;
    }

    public void setUserRevivalPoints(int userRevivalPoints) {
        this.userRevivalPoints = userRevivalPoints;
    }

    public DateTime getCreationTime() {
        return creationTime;
    }

    public void setCreationTime(DateTime creationTime) {
        this.creationTime = creationTime;
    }

    public DateTime getExpirationTime() {
        return expirationTime;
    }

    public void setExpirationTime(DateTime expirationTime) {
        this.expirationTime = expirationTime;
    }

    /**
     * The stored zoom, or defaultZoom when none is set.
     */
    public int getZoom(int defaultZoom) {
        // Only 0 is checked. For example, zoom 0 with defaultZoom 12 gives 12, and zoom 15 gives
        // 15 whatever the default. A negative zoom passes through unchanged.
        return zoom != 0 ? zoom : defaultZoom;
    }

    /**
     * The FCM tokens kept in the attribute "fcmDetails", or null.
     */
    public FcmDetails getFcmDetailsAttribute(Gson gson) {
        // Delegates to ExtendedModel.getAttributeAs with the key and the FcmDetails type. The
        // caller supplies the Gson instance, so its adapters decide how the stored value is
        // parsed.
        return getAttributeAs(gson, "fcmDetails", FcmDetails.class);
    }

    /**
     * The access hours kept in the attribute "accessTime", or null.
     */
    public UserAccessTime getUserAccessTimeAttribute(Gson gson) {
        // Same lookup as getFcmDetailsAttribute, but with the key accessTime. If this key changes,
        // it must still match whatever writes the attribute.
        return getAttributeAs(gson, "accessTime", UserAccessTime.class);
    }
}
