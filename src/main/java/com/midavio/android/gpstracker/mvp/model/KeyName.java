/*
 * Generic pair of a key of type T and a display name, with an optional string id and an optional
 * showName that overrides the name in toString.
 */
package com.midavio.android.gpstracker.mvp.model;

/**
 * A key with a display name, as spinners and option lists hold them.
 */
public class KeyName<T> {

    private T key;
    private String id;
    private String name;
    private String showName;

    /**
     * Leaves every field null, to be filled through setters.
     */
    public KeyName() {
    }

    public KeyName(T key, String name) {
        this.key = key;
        this.name = name;
    }

    /**
     * Same as the two-argument form but also sets id; showName stays null either way.
     */
    public KeyName(T key, String id, String name) {
        this.key = key;
        this.id = id;
        this.name = name;
    }

    public T getKey() {
        return key;
    }

    public void setKey(T key) {
        this.key = key;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    /**
     * Prefers showName over name; for example, name "Speed" with showName null gives "Speed", and
     * with both null the result is null.
     */
    @Override
    public String toString() {
        return showName != null ? showName : name;
    }
}
