/*
 * Holds a named calendar whose schedule stays in the data string; toString returns the name, so
 * any list that prints the object shows that name.
 */
package com.midavio.android.gpstracker.mvp.model;

/**
 * A named calendar that limits when geofences and notifications apply.
 */
public class Calendar extends ExtendedModel {

    private String name;
    /**
     * Stored as given; this class never reads its content.
     */
    private String data;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return name;
    }
}
