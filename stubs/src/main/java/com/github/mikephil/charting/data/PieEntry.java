package com.github.mikephil.charting.data;

/**
 * Stand-in for MPAndroidChart's PieEntry (library not served): one slice's value, label and data
 * object.
 */
public class PieEntry extends Entry {
    private final String label;

    public PieEntry(float value, String label, Object data) {
        super(value, data);
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
