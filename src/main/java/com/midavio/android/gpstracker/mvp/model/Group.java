package com.midavio.android.gpstracker.mvp.model;

/**
 * A group of devices; a group with a parent group (groupId) is a branch, one without is a company.
 */
public class Group extends GroupedModel {

    private String name;

    public Group() {
    }

    public Group(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The key groups are ordered by: the name in lower case.
     */
    public String getNameForSorting() {
        return name != null ? name.toLowerCase() : null;
    }

    @Override
    public String toString() {
        return name;
    }
}
