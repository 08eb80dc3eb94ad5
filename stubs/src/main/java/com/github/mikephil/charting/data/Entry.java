package com.github.mikephil.charting.data;

/**
 * Stand-in for MPAndroidChart's Entry (library not served): a chart value with an attached data
 * object, or a point (x, y) of a line chart.
 */
public class Entry {
    private final float x;
    private final float y;
    private final Object data;

    public Entry(float y, Object data) {
        this.x = 0f;
        this.y = y;
        this.data = data;
    }

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
        this.data = null;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public Object getData() {
        return data;
    }
}
