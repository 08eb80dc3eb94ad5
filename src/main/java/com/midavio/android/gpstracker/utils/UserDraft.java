package com.midavio.android.gpstracker.utils;

/**
 * What a device hands to a new user it creates: the device id, and the device contact as the
 * user's phone.
 */
public class UserDraft {

    private long deviceId;
    private String phone;

    public long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public String getPhone() {
        return phone;
    }

    public void setContact(String contact) {
        this.phone = contact;
    }
}
