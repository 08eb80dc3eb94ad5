package com.midavio.android.gpstracker.mvp.model;

/**
 * State of a vendor billing transaction.
 */
public enum TRANSACTION_STATUS {
    PENDING,
    SUCCESS,
    FAILED
}
