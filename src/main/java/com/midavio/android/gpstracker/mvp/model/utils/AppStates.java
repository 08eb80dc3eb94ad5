/*
 * Mutable holder for app-wide flags plus one fcmId string, with a getter and setter per field and
 * no logic between them. The booleans start false and fcmId starts null until a setter runs;
 * nothing here persists or synchronizes the values.
 */
package com.midavio.android.gpstracker.mvp.model.utils;

public class AppStates {
    private boolean fcmDisabled;
    private boolean codeDisplayed;
    /**
     * fcmId is the only non-boolean field, so callers must handle null before setFcmId is called.
     */
    private String fcmId;
    private boolean loginDisplayed;
    private boolean autoStartPermissionHandled;

    public boolean isLoginDisplayed() {
        return loginDisplayed;
    }

    public void setLoginDisplayed(boolean loginDisplayed) {
        this.loginDisplayed = loginDisplayed;
    }

    public String getFcmId() {
        return fcmId;
    }

    public void setFcmId(String fcmId) {
        this.fcmId = fcmId;
    }

    public boolean isFcmDisabled() {
        return fcmDisabled;
    }

    public void setFcmDisabled(boolean fcmDisabled) {
        this.fcmDisabled = fcmDisabled;
    }

    public boolean isCodeDisplayed() {
        return codeDisplayed;
    }

    public void setCodeDisplayed(boolean codeDisplayed) {
        this.codeDisplayed = codeDisplayed;
    }

    public boolean isAutoStartPermissionHandled() {
        return autoStartPermissionHandled;
    }

    public void setAutoStartPermissionHandled(boolean autoStartPermissionHandled) {
        this.autoStartPermissionHandled = autoStartPermissionHandled;
    }
}
