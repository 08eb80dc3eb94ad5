/*
 * Request body for a new booking, holding the target account id, amount, remarks and type. Unlike
 * VendorAccountTransaction, it carries no balances and no time.
 */
package com.midavio.android.gpstracker.mvp.model;

/**
 * Books an amount on a vendor account.
 */
public class VendorAccountTransactionRequest {

    /**
     * An unset id stays 0, and nothing here checks that it names an existing account.
     */
    private long id;
    private double amount;
    private String remarks;
    private ACCOUNT_TRANSACTION_TYPE transactionType;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public ACCOUNT_TRANSACTION_TYPE getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(ACCOUNT_TRANSACTION_TYPE transactionType) {
        this.transactionType = transactionType;
    }
}
