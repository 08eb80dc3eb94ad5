package com.midavio.android.gpstracker.mvp.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Changes a device owner makes: name, contact, category, attribute values to set and attribute
 * keys to remove.
 */
public class DeviceGenericAttributeUpdates extends ExtendedModel {

    private String name;
    private String contact;
    private String category;
    private List<String> attributesToRemove = new ArrayList<>();

    public void setName(String name) {
        this.name = name;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public List<String> getAttributesToRemove() {
        return attributesToRemove;
    }
}
