/*
 * Request body pairing a vendor id with a code. Both are sent as set, with id 0 and code null when
 * left unset.
 */
package com.midavio.android.gpstracker.mvp.model;

/**
 * Asks the server to white-label a vendor.
 */
public class VendorWhiteRequest {

    private long id;
    private String code;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
