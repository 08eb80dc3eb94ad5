package com.midavio.android.gpstracker.utils;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The type View group holder.
 */
public class ViewGroupsHolder {

    /**
     * Both lists are created with the holder and never reassigned, so the getters never return
     * null and hand out the live lists.
     */
    private List<View> primaryViews = new ArrayList<View>();
    private List<View> secondaryViews = new ArrayList<View>();

    /**
     * Instantiates a new View group holder.
     */
    public ViewGroupsHolder() {

    }

    /**
     * Gets primary views.
     *
     * @return the primary views
     */
    public List<View> getPrimaryViews() {
        return primaryViews;
    }

    /**
     * Gets secondary views.
     *
     * @return the secondary views
     */
    public List<View> getSecondaryViews() {
        return secondaryViews;
    }

}
