package com.midavio.android.gpstracker.mvp.model;

/**
 * A token for the public API of the server.
 */
public class PublicAPIToken {

    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
