/*
 * Records one booking: the account, the amount and its ACCOUNT_TRANSACTION_TYPE, remarks, the
 * balances before and after, and the time. Every value is stored as given through plain setters.
 */
package com.midavio.android.gpstracker.mvp.model;

import org.joda.time.DateTime;

/**
 * One booking on a vendor account.
 */
public class VendorAccountTransaction {

    private long id;
    private long accountId;
    /**
     * No sign convention is enforced here; the type is held separately in transactionType.
     */
    private double amount;
    private ACCOUNT_TRANSACTION_TYPE transactionType;
    private String remarks;
    /**
     * Both balances are stored, not derived. closingBalance is whatever was set, even if it
     * disagrees with openingBalance and amount.
     */
    private double openingBalance;
    private double closingBalance;
    /**
     * Null until set, and nothing here orders bookings by this time.
     */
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

    public ACCOUNT_TRANSACTION_TYPE getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(ACCOUNT_TRANSACTION_TYPE transactionType) {
        this.transactionType = transactionType;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public double getOpeningBalance() {
        return openingBalance;
    }

    public void setOpeningBalance(double openingBalance) {
        this.openingBalance = openingBalance;
    }

    public double getClosingBalance() {
        return closingBalance;
    }

    public void setClosingBalance(double closingBalance) {
        this.closingBalance = closingBalance;
    }

    public DateTime getTransactionTime() {
        return transactionTime;
    }

    public void setTransactionTime(DateTime transactionTime) {
        this.transactionTime = transactionTime;
    }
}
