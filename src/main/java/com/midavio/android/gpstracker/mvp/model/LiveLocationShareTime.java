package com.midavio.android.gpstracker.mvp.model;

/**
 * One choice of how long a live location is shared, in minutes (negative values pick a special
 * mode).
 */
public class LiveLocationShareTime {

    private String title;
    private long time;

    public LiveLocationShareTime(String title, long time) {
        this.title = title;
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
