package com.midavio.android.gpstracker.mvp.model;

/**
 * One allowed hour range of a day, start hour included and end hour excluded.
 */
public class AccessTimeFrame {

    private int startHour;
    private int endHour;

    public AccessTimeFrame() {
    }

    public AccessTimeFrame(int startHour, int endHour) {
        this.startHour = startHour;
        this.endHour = endHour;
    }

    public int getStartHour() {
        return startHour;
    }

    public void setStartHour(int startHour) {
        this.startHour = startHour;
    }

    public int getEndHour() {
        return endHour;
    }

    public void setEndHour(int endHour) {
        this.endHour = endHour;
    }
}
