package com.github.mikephil.charting.data;

/**
 * Stand-in for MPAndroidChart's LineData (library not served): the data set a LineChart draws.
 */
public class LineData {
    private final LineDataSet dataSet;

    public LineData(LineDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public LineDataSet getDataSet() {
        return dataSet;
    }
}
