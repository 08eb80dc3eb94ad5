package com.midavio.android.gpstracker.mvp.model;

/**
 * Direction of a booking on a vendor account.
 */
public enum ACCOUNT_TRANSACTION_TYPE {
    CREDIT,
    DEBIT
}
