/*
 * Holds one per-device charge within a billing run. It links to its VendorBillingScheduler by id
 * rather than by object reference, so the run is not reachable from here directly.
 */
package com.midavio.android.gpstracker.mvp.model;

import org.joda.time.DateTime;

/**
 * One charge of a vendor billing run, for one device.
 */
public class VendorBillingSchedulerTransaction {

    private long id;
    /**
     * This is only an id link. Nothing here loads the run or checks that the per-device amounts
     * add up to the run's total.
     */
    private long vendorBillingSchedulerId;
    private long deviceId;
    private double amount;
    private DateTime transactionTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getVendorBillingSchedulerId() {
        return vendorBillingSchedulerId;
    }

    public void setVendorBillingSchedulerId(long vendorBillingSchedulerId) {
        this.vendorBillingSchedulerId = vendorBillingSchedulerId;
    }

    public long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public DateTime getTransactionTime() {
        return transactionTime;
    }

    public void setTransactionTime(DateTime transactionTime) {
        this.transactionTime = transactionTime;
    }
}
