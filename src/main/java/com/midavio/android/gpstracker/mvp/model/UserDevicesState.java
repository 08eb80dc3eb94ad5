/*
 * Bundles everything a dashboard load needs into one mutable holder: the User, the Server
 * settings, the vendor account and public details, a manager flag, the device-and-position list
 * and eight DeviceStateWithIds buckets. It computes nothing. The buckets and the list are stored
 * as given, so their counts need not agree with each other or with the list size. Every reference
 * field is null until set.
 */
package com.midavio.android.gpstracker.mvp.model;

import java.util.List;

/**
 * The dashboard state of a user: devices with positions, counts per device state, settings,
 * account and provider.
 */
public class UserDevicesState {

    private User user;
    private Server settings;
    private VendorAccount vendorAccount;
    private VendorPublicDetails serviceProvider;
    /**
     * Defaults to false when never set, and nothing here acts on it.
     */
    private boolean managerDisabled;
    private String ll;
    private String bl;
    /**
     * The getter and setter pass the list by reference without copying it, so edits made through
     * the getter change this state's list.
     */
    private List<DeviceCumPosition> deviceCumPositionList;
    /**
     * totalDevices is a bucket like the others, not a sum computed from them.
     */
    private DeviceStateWithIds totalDevices;
    private DeviceStateWithIds running;
    private DeviceStateWithIds stopped;
    private DeviceStateWithIds idle;
    private DeviceStateWithIds inactive;
    private DeviceStateWithIds noData;
    /**
     * expired and expiringSoon are separate buckets. Nothing here keeps a device from appearing in
     * both, or in a movement bucket as well.
     */
    private DeviceStateWithIds expired;
    private DeviceStateWithIds expiringSoon;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public Server getSettings() {
        return settings;
    }

    public void setSettings(Server settings) {
        this.settings = settings;
    }

    public VendorAccount getVendorAccount() {
        return vendorAccount;
    }

    public void setVendorAccount(VendorAccount vendorAccount) {
        this.vendorAccount = vendorAccount;
    }

    public VendorPublicDetails getServiceProvider() {
        return serviceProvider;
    }

    public void setServiceProvider(VendorPublicDetails serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public boolean isManagerDisabled() {
        return managerDisabled;
    }

    public void setManagerDisabled(boolean managerDisabled) {
        this.managerDisabled = managerDisabled;
    }

    public String getLl() {
        return ll;
    }

    public void setLl(String ll) {
        this.ll = ll;
    }

    public String getBl() {
        return bl;
    }

    public void setBl(String bl) {
        this.bl = bl;
    }

    public List<DeviceCumPosition> getDeviceCumPositionList() {
        return deviceCumPositionList;
    }

    /**
     * A null list is accepted, and getDeviceCumPositionList then returns null.
     */
    public void setDeviceCumPositionList(List<DeviceCumPosition> deviceCumPositionList) {
        this.deviceCumPositionList = deviceCumPositionList;
    }

    public DeviceStateWithIds getTotalDevices() {
        return totalDevices;
    }

    public void setTotalDevices(DeviceStateWithIds totalDevices) {
        this.totalDevices = totalDevices;
    }

    public DeviceStateWithIds getRunning() {
        return running;
    }

    public void setRunning(DeviceStateWithIds running) {
        this.running = running;
    }

    public DeviceStateWithIds getStopped() {
        return stopped;
    }

    public void setStopped(DeviceStateWithIds stopped) {
        this.stopped = stopped;
    }

    public DeviceStateWithIds getIdle() {
        return idle;
    }

    public void setIdle(DeviceStateWithIds idle) {
        this.idle = idle;
    }

    public DeviceStateWithIds getInactive() {
        return inactive;
    }

    public void setInactive(DeviceStateWithIds inactive) {
        this.inactive = inactive;
    }

    public DeviceStateWithIds getNoData() {
        return noData;
    }

    public void setNoData(DeviceStateWithIds noData) {
        this.noData = noData;
    }

    public DeviceStateWithIds getExpired() {
        return expired;
    }

    public void setExpired(DeviceStateWithIds expired) {
        this.expired = expired;
    }

    public DeviceStateWithIds getExpiringSoon() {
        return expiringSoon;
    }

    public void setExpiringSoon(DeviceStateWithIds expiringSoon) {
        this.expiringSoon = expiringSoon;
    }
}
