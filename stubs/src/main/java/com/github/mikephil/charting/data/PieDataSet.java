package com.github.mikephil.charting.data;

import android.content.Context;

import androidx.core.content.ContextCompat;

import java.util.List;

/**
 * Stand-in for MPAndroidChart's PieDataSet (library not served): the slices, a label and the
 * slice colours (resolved from colour resources).
 */
public class PieDataSet {
    private final List<PieEntry> entries;
    private final String label;
    private int[] colors = {0xFF888888};

    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public void setColors(int[] colorResIds, Context context) {
        colors = new int[colorResIds.length];
        for (int i = 0; i < colorResIds.length; i++) {
            colors[i] = ContextCompat.getColor(context, colorResIds[i]);
        }
    }

    public List<PieEntry> getEntries() {
        return entries;
    }

    public String getLabel() {
        return label;
    }

    /** The colour of slice index (colours repeat when there are fewer colours than slices). */
    public int getColor(int index) {
        return colors[index % colors.length];
    }
}
