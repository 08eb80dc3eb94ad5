package com.midavio.android.gpstracker.utils;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/*
 * TimeAxisValueFormatter
 * Formats chart values as HH:mm, taking each value as an offset from a base time.
 */
public class TimeAxisValueFormatter extends ValueFormatter {

    /**
     * Epoch milliseconds that every chart value is taken as an offset from.
     */
    private long baseTime;
    private DateFormat timeFormat;
    private Date reusableDate;

    public TimeAxisValueFormatter(long baseTime) {
        this.baseTime = baseTime;
        // 24-hour clock in the device's default time zone.
        timeFormat = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
        reusableDate = new Date(); // Create once & reset the time.
    }

    private String formatTime(long epochMills) {
        try {
            reusableDate.setTime(epochMills);
            return timeFormat.format(reusableDate);
        } catch (Exception exe) {
            return "xx";
        }
    }

    @Override
    public String getFormattedValue(float value) {
        // The cast drops fractional milliseconds; value 90000 with baseTime at 10:00 formats as
        // "10:01".
        long timeMillis = baseTime + (long) value;
        return formatTime(timeMillis);
    }


}
