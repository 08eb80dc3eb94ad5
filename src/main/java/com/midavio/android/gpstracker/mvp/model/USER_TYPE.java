package com.midavio.android.gpstracker.mvp.model;

/**
 * User roles a user search can be limited to.
 */
public enum USER_TYPE {
    ALL,
    DISTRIBUTOR_OR_MANAGER,
    DISTRIBUTOR,
    MANAGER,
    CUSTOMER
}
