package com.midavio.android.gpstracker.mvp.model;

/**
 * A time zone option: the zone id as value and a display text.
 */
public class TimeZoneAttribute {

    private String value;
    private String showName;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    @Override
    public String toString() {
        return showName;
    }
}
