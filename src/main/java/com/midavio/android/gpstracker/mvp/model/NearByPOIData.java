package com.midavio.android.gpstracker.mvp.model;

/**
 * One kind of place of interest that can be searched near a device, with its icon.
 */
public class NearByPOIData {

    private String title;
    private int resourceId;

    public NearByPOIData(String title, int resourceId) {
        this.title = title;
        this.resourceId = resourceId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getResourceId() {
        return resourceId;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }
}
