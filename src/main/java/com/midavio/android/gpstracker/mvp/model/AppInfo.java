package com.midavio.android.gpstracker.mvp.model;

/**
 * Release details of the app that the server offers: where it is, how it is installed and which
 * version codes are current and required.
 */
public class AppInfo {

    private String uriCurrent;
    private int versionCodeCurrent;
    private int versionCodeMin;
    private String link;
    private BLADE_TYPES type;

    public String getUriCurrent() {
        return uriCurrent;
    }

    public void setUriCurrent(String uriCurrent) {
        this.uriCurrent = uriCurrent;
    }

    public int getVersionCodeCurrent() {
        return versionCodeCurrent;
    }

    public void setVersionCodeCurrent(int versionCodeCurrent) {
        this.versionCodeCurrent = versionCodeCurrent;
    }

    public int getVersionCodeMin() {
        return versionCodeMin;
    }

    public void setVersionCodeMin(int versionCodeMin) {
        this.versionCodeMin = versionCodeMin;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public BLADE_TYPES getType() {
        return type;
    }

    public void setType(BLADE_TYPES type) {
        this.type = type;
    }
}
