package com.midavio.android.gpstracker.mvp.model;

import java.util.List;
import java.util.TreeMap;

/**
 * The hours of each week day (1 = Monday) in which a user may use the app.
 */
public class UserAccessTime {

    private TreeMap<Integer, List<AccessTimeFrame>> times = new TreeMap<>();

    public TreeMap<Integer, List<AccessTimeFrame>> getTimes() {
        return times;
    }

    public void setTimes(TreeMap<Integer, List<AccessTimeFrame>> times) {
        this.times = times;
    }
}
