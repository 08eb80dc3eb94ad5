package com.midavio.android.gpstracker.mvp.model;

/**
 * A notification type the server knows.
 */
public class Typed {

    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
