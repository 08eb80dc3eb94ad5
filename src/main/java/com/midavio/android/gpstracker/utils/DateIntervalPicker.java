/*
 * Fills a MaterialSpinner with preset date ranges and reports the user's choice to a
 * DateIntervalListener. Each selection rebuilds the interval list, so ranges that end at now() use
 * the moment of selection. Preset modes then go to onIntervalSelected and Custom goes to
 * onCustomIntervalSelected. A custom range comes back later through onActivityResult, which the
 * host must forward, and reaches the same listener as a two-argument CustomDateTimeInterval.
 */
package com.midavio.android.gpstracker.utils;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.midavio.android.gpstracker.mvp.model.CustomDateTimeInterval;
import com.midavio.android.gpstracker.mvp.model.DATE_INTERVAL_MODE;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class DateIntervalPicker {
    /**
     * onActivityResult ignores any result whose request code is not this value.
     */
    public static int timeRequestCode = 1111;
    private List<CustomDateTimeInterval> intervals;
    private DateIntervalListener listener;
    private TimeZone timeZone;
    /**
     * Stored so every rebuild uses the constructor's arguments and produces the same item order
     * the spinner was given.
     */
    private boolean extended;

    public DateIntervalPicker(MaterialSpinner spinner, DateIntervalListener listener,
                              TimeZone timeZone, boolean extended,
                              boolean setTodaySelected) {
        this.listener = listener;
        this.timeZone = timeZone;
        this.extended = extended;
        // The intervals are built here for the spinner and rebuilt on each selection, so every
        // end taken from now() reflects selection time.
        this.buildIntervals(timeZone, extended);
        spinner.setItems(intervals);
        spinner.setOnItemSelectedListener((view, position, id, item)
                -> this.onSpinnerItemSelected(listener, view, position, id, item));
        if (setTodaySelected) {
            // Index 0 is Today because buildIntervals adds it first. Dispatching right away gives
            // the listener an initial interval without user input.
            spinner.setSelectedIndex(0);
            dispatchSelection(listener, 0);
        }
    }

    private void buildIntervals(TimeZone timeZone, boolean extended) {

        // The null fallback only affects the zone stored in each interval; the boundaries come
        // from new DateTime() and Calendar in the default zone.
        if (timeZone == null) timeZone = TimeZone.getDefault();

        this.intervals = new ArrayList<>();

        this.intervals.add(new CustomDateTimeInterval(todayStart(), now(), 
                DATE_INTERVAL_MODE.TODAY, "Today", timeZone));
        // Closed ranges end 1 ms before the next range starts, so Yesterday ends at 23:59:59.999
        // of the previous day.
        this.intervals.add(new CustomDateTimeInterval(yesterdayStart(),
                todayStart().minusMillis(1), DATE_INTERVAL_MODE.YESTERDAY, "Yesterday", timeZone));
        this.intervals.add(new CustomDateTimeInterval(thisWeekStart(), now(), 
                DATE_INTERVAL_MODE.THIS_WEEK, "This Week", timeZone));
        this.intervals.add(new CustomDateTimeInterval(lastWeekStart(), 
                thisWeekStart().minusMillis(1), DATE_INTERVAL_MODE.LAST_WEEK, "Last Week", timeZone));
        this.intervals.add(new CustomDateTimeInterval(last7DaysStart(), 
                now(), DATE_INTERVAL_MODE.LAST_SEVEN_DAYS, "Last 7 days", timeZone));

        if (extended) {
            this.intervals.add(new CustomDateTimeInterval(thisMonthStart(), now(), 
                    DATE_INTERVAL_MODE.THIS_MONTH, "This Month", timeZone));
            this.intervals.add(new CustomDateTimeInterval(lastMonthStart(), thisMonthStart().minusMillis(1),
                    DATE_INTERVAL_MODE.LAST_MONTH, "Last Month", timeZone));
            this.intervals.add(new CustomDateTimeInterval(last30DaysStart(), now(), 
                    DATE_INTERVAL_MODE.LAST_30_DAYS, "Last 30 days", timeZone));
        }

        // Custom stays last, at position 5 or 8 depending on extended. It carries null bounds
        // because its range is chosen elsewhere.
        this.intervals.add(new CustomDateTimeInterval(null, null, DATE_INTERVAL_MODE.CUSTOM, "Custom", null));
    }

    private void dispatchSelection(DateIntervalListener listener, int position) {
        buildIntervals(timeZone, extended);
        CustomDateTimeInterval interval = intervals.get(position);
        // Modes not listed fall through without any callback.
        switch (interval.getDateIntervalMode()) {
            case TODAY:
            case YESTERDAY:
            case THIS_WEEK:
            case LAST_SEVEN_DAYS:
            case LAST_WEEK:
            case THIS_MONTH:
            case LAST_30_DAYS:
            case LAST_MONTH:
                listener.onIntervalSelected(interval);
                break;
            case CUSTOM:
                listener.onCustomIntervalSelected();
                break;
        }
    }

    /**
     * Truncates the current time to the minute: 14:37:52.481 becomes 14:37:00.000.
     */
    private DateTime now(){
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.SECOND,0);
        calendar.set(Calendar.MILLISECOND,0);
        return new DateTime(calendar.getTime());
    }

    private DateTime last30DaysStart() {
        // Subtracts 29 rather than 30 because today counts: on the 31st the range starts at
        // midnight on the 2nd, giving 30 calendar days.
        return todayStart().minusDays(29);
    }

    private DateTime lastMonthStart() {
        return thisMonthStart().minusMonths(1);
    }

    private DateTime last7DaysStart() {
        // Subtracts 6 so that the seven days include today.
        return todayStart().minusDays(6);
    }

    private DateTime lastWeekStart() {
        return thisWeekStart().minusWeeks(1);
    }

    private DateTime thisMonthStart() {
        return new DateTime().withDayOfMonth(1).withTimeAtStartOfDay();
    }

    private DateTime todayStart() {
        return new DateTime().withTimeAtStartOfDay();
    }

    private DateTime thisWeekStart() {
        // Joda's day-of-week 1 is Monday, so weeks start on Monday.
        return new DateTime().withDayOfWeek(1).withTimeAtStartOfDay();
    }

    private DateTime yesterdayStart() {
        return todayStart().minusDays(1);
    }

    private void onSpinnerItemSelected(DateIntervalListener listener, MaterialSpinner view,
                                       int position, long id, Object item) {
        dispatchSelection(listener, position);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == timeRequestCode && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // Missing extras default to 0, the epoch.
                long startTime = data.getLongExtra("startTimeInMillis", 0);
                long endTime = data.getLongExtra("endTimeInMillis", 0);
                String deviceTimezone = data.getStringExtra("timeZone");
                // For an unrecognized ID, TimeZone.getTimeZone returns GMT; the millisecond
                // instants stay the same and only their attached zone changes.
                DateTime startTime1 = new DateTime(startTime, DateTimeZone.forTimeZone(TimeZone.getTimeZone(deviceTimezone)));
                DateTime enndTime1 = new DateTime(endTime, DateTimeZone.forTimeZone(TimeZone.getTimeZone(deviceTimezone)));
                // Uses the listener field set by the constructor, not a parameter.
                listener.onIntervalSelected(new CustomDateTimeInterval(startTime1, enndTime1));
            } else {
                Log.e("Time", "not come");
            }
        }
    }

    public interface DateIntervalListener {
        void onIntervalSelected(CustomDateTimeInterval interval);

        void onCustomIntervalSelected();
    }
}
