/*
 * Holds a vendor's prepaid account values as plain mutable properties. Nothing here charges the
 * account, compares the balance with the threshold or applies the rates; all values are stored as
 * given.
 */
package com.midavio.android.gpstracker.mvp.model;

/**
 * The prepaid account of a vendor: balance, threshold and the rates charged per device and user.
 */
public class VendorAccount {

    private long id;
    private String accountNumber;
    /**
     * The balance may fall below minimumThresholdBalance or go negative, and nothing here checks
     * either case.
     */
    private double accountBalance;
    private double minimumThresholdBalance;
    /**
     * Rates are kept as doubles, so a rate such as 0.1 is not exact in binary, and sums built from
     * these rates can carry rounding error.
     */
    private double deviceRate;
    private double userRate;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public double getAccountBalance() {
        return accountBalance;
    }

    public void setAccountBalance(double accountBalance) {
        this.accountBalance = accountBalance;
    }

    public double getMinimumThresholdBalance() {
        return minimumThresholdBalance;
    }

    public void setMinimumThresholdBalance(double minimumThresholdBalance) {
        this.minimumThresholdBalance = minimumThresholdBalance;
    }

    public double getDeviceRate() {
        return deviceRate;
    }

    public void setDeviceRate(double deviceRate) {
        this.deviceRate = deviceRate;
    }

    public double getUserRate() {
        return userRate;
    }

    public void setUserRate(double userRate) {
        this.userRate = userRate;
    }
}
