package com.midavio.android.gpstracker.mvp.model;

/**
 * Changes the own password: the current one and the new one.
 */
public class ResetOwnPasswordData {

    private String password;
    private String newPassword;

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
