/*
 * Request body naming an account by id together with the wanted blocked state: true blocks, false
 * unblocks, and an unset id stays 0.
 */
package com.midavio.android.gpstracker.mvp.model;

/**
 * Blocks or unblocks a vendor account.
 */
public class VendorAccountOperationRequest {

    private long id;
    private boolean blocked;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public boolean isBlocked() {
        return blocked;
    }

    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }
}
