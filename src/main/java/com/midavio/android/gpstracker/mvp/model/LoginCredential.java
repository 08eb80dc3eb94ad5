/*
 * Mutable holder of a user name and a password, both plain strings set through setters and null
 * until set.
 */
package com.midavio.android.gpstracker.mvp.model;

/**
 * User name and password sent to open a session.
 */
public class LoginCredential {

    private String username;
    private String password;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
