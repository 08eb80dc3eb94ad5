/*
 * Models a tracked device: identity, contact, model, category and several expiry times, plus
 * helpers that read its attributes through inherited methods. getExpiryTimeIncludingPreExpiry
 * picks the pre-expiry time over the expiration time, and getDeviceNameWithDriver adds the
 * driverName attribute to the name. Two helpers turn stored attributes into
 * DeviceFuelReadingsAttribute and DocumentExpireAttribute with a Gson the caller passes in.
 */
package com.midavio.android.gpstracker.mvp.model;

import com.google.gson.Gson;

import org.joda.time.DateTime;

/**
 * A tracked device: identity, contact, category and model, expiry times and attributes.
 */
public class Device extends GroupedModel {

    private String name;
    private String uniqueId;
    private String status;
    private DateTime lastUpdate;
    private String phone;
    private String model;
    private String contact;
    private String category;
    private String address;
    /**
     * False when never set.
     */
    private boolean prepaid;
    private DateTime creationTime;
    private DateTime expirationTime;
    /**
     * When set, it takes the place of expirationTime in getExpiryTimeIncludingPreExpiry.
     */
    private DateTime preExpiryTime;
    /**
     * Read back through getThirdPartyAPIExpiryDate, whose name differs from the field's.
     */
    private DateTime thirdPartyAPIExpiryTime;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public DateTime getLastUpdate() {
        return lastUpdate;
    }

    public void setLastUpdate(DateTime lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public boolean isPrepaid() {
        return prepaid;
    }

    public void setPrepaid(boolean prepaid) {
        this.prepaid = prepaid;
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

    public void setPreExpiryTime(DateTime preExpiryTime) {
        this.preExpiryTime = preExpiryTime;
    }

    public void setThirdPartyAPIExpiryTime(DateTime thirdPartyAPIExpiryTime) {
        this.thirdPartyAPIExpiryTime = thirdPartyAPIExpiryTime;
    }

    /**
     * The pre-expiry time, or null when none is set.
     */
    public DateTime fetchPreExpiryTime() {
        // Unlike getExpiryTimeIncludingPreExpiry, this gives no fallback to expirationTime.
        return preExpiryTime;
    }

    public DateTime getThirdPartyAPIExpiryDate() {
        return thirdPartyAPIExpiryTime;
    }

    /**
     * The time the device stops working: the pre-expiry when one is set, else the expiration.
     */
    public DateTime getExpiryTimeIncludingPreExpiry() {
        // With both set, the pre-expiry wins even when it is later than the expiration; with
        // neither set the result is null.
        return preExpiryTime != null ? preExpiryTime : expirationTime;
    }

    /**
     * The name, followed by the driver name attribute in brackets when there is one.
     */
    public String getDeviceNameWithDriver() {
        String driverName = getString("driverName");
        // For name "Truck 7" and driverName "Night shift" this gives "Truck 7 (Night shift)"; a
        // null or empty driverName gives just the name, which is itself null when no name is set.
        return driverName != null && !driverName.isEmpty() ? name + " (" + driverName + ")" : name;
    }

    /**
     * The fuel calibration kept in the attribute "fuelReadings", or null.
     */
    public DeviceFuelReadingsAttribute getDeviceFuelReadingAttributeModel(Gson gson) {
        // The caller supplies the Gson, so the adapters registered on it decide how the attribute
        // is read.
        return getAttributeAs(gson, "fuelReadings", DeviceFuelReadingsAttribute.class);
    }

    /**
     * The documents kept in the attribute "documentExpiryDetails", or null.
     */
    public DocumentExpireAttribute getDocumentExpireDetailsAttribute(Gson gson) {
        // Same lookup as the fuel helper, with only the attribute key and the target class
        // changed.
        return getAttributeAs(gson, "documentExpiryDetails", DocumentExpireAttribute.class);
    }
}
