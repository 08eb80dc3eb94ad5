package com.midavio.android.gpstracker.mvp.model;

/**
 * A model that can sit in a group (0 = no group).
 */
public class GroupedModel extends ExtendedModel {

    private long groupId;

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }
}
