/*
 * Describes one billing run on a vendor account as mutable properties: the account it charged, the
 * total amount, the device count, its TRANSACTION_STATUS and its time.
 */
package com.midavio.android.gpstracker.mvp.model;

import org.joda.time.DateTime;

/**
 * A billing run on a vendor account: the amount charged for a number of devices, and its state.
 */
public class VendorBillingScheduler {

    private long id;
    private long accountId;
    /**
     * The total is stored, not computed from devices, and nothing here ties it to a per-device
     * rate.
     */
    private double amount;
    private int devices;
    /**
     * Null until set, which is a state distinct from each of PENDING, SUCCESS and FAILED.
     */
    private TRANSACTION_STATUS transactionStatus;
    private DateTime transactionTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getAccountId() {
        return accountId;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public int getDevices() {
        return devices;
    }

    public void setDevices(int devices) {
        this.devices = devices;
    }

    public TRANSACTION_STATUS getTransactionStatus() {
        return transactionStatus;
    }

    public void setTransactionStatus(TRANSACTION_STATUS transactionStatus) {
        this.transactionStatus = transactionStatus;
    }

    public DateTime getTransactionTime() {
        return transactionTime;
    }

    public void setTransactionTime(DateTime transactionTime) {
        this.transactionTime = transactionTime;
    }
}
