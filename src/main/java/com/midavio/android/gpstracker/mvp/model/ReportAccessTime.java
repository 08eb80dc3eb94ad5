package com.midavio.android.gpstracker.mvp.model;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * The hours of each week day (1 = Monday) in which a scheduled report runs.
 */
public class ReportAccessTime {

    private TreeMap<Integer, List<AccessTimeFrame>> times = new TreeMap<>();

    public TreeMap<Integer, List<AccessTimeFrame>> getTimes() {
        return times;
    }

    public void setTimes(TreeMap<Integer, List<AccessTimeFrame>> times) {
        this.times = times;
    }

    /**
     * Sets every week day (1 to 7) to the whole day, hours 0 to 24.
     */
    public void allDays() {
        times = new TreeMap<>();
        for (int day = 1; day <= 7; day++) {
            List<AccessTimeFrame> frames = new ArrayList<>();
            frames.add(new AccessTimeFrame(0, 24));
            times.put(day, frames);
        }
    }
}
