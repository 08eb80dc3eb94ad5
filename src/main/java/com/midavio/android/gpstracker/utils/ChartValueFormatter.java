package com.midavio.android.gpstracker.utils;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.Locale;

/**
 * Labels pie slices: a percentage ("12.5 %") while the chart shows percent values, else the
 * whole count.
 */
public class ChartValueFormatter extends ValueFormatter {

    private final PieChart chart;

    public ChartValueFormatter(PieChart chart) {
        this.chart = chart;
    }

    @Override
    public String getFormattedValue(float value) {
        if (chart != null && chart.isUsePercentValuesEnabled()) {
            return String.format(Locale.ENGLISH, "%.1f %%", value);
        }
        return String.valueOf((int) value);
    }
}
