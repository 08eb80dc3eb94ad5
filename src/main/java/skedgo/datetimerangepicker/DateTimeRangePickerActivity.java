/*
 * Shows a start and an end button; tapping one opens a date dialog and then a 24-hour time dialog,
 * and the chosen moment goes through setTime, which clamps it and refreshes both labels through
 * showTimes. All state sits in five fields (zone, start, end, min, max), read in onCreate from the
 * saved state or else the launching intent's extras, and written back in onSaveInstanceState so a
 * recreated screen resumes with the user's edits. Companion.a builds the launching intent with the
 * same keys, and Done answers with start, end and zone id only.
 */
package skedgo.datetimerangepicker;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Lets the user pick a start and an end date-time, each within the allowed minimum and maximum,
 * in the given time zone. Done returns the range as the extras startTimeInMillis and
 * endTimeInMillis (long) and timeZone (the zone id); Cancel returns RESULT_CANCELED. Started
 * through the companion I.a(...).
 */
public class DateTimeRangePickerActivity extends Activity {
    /**
     * These keys are shared by the launching intent, the saved state and, for the public three,
     * the result intent.
     */
    public static final String KEY_START_TIME_IN_MILLIS = "startTimeInMillis";
    public static final String KEY_END_TIME_IN_MILLIS = "endTimeInMillis";
    public static final String KEY_TIME_ZONE = "timeZone";
    /**
     * The bounds travel only in the launching intent and the saved state; the result never carries
     * them.
     */
    private static final String KEY_MIN_TIME_IN_MILLIS = "minTimeInMillis";
    private static final String KEY_MAX_TIME_IN_MILLIS = "maxTimeInMillis";

    public static final Companion I = new Companion();

    /**
     * Times are epoch milliseconds; the zone only decides how they are labelled and how the
     * dialogs' calendar fields map back to milliseconds.
     */
    private TimeZone timeZone;
    private long startTime;
    private long endTime;
    private long minTime;
    private long maxTime;
    /**
     * Created in buildLayout; showTimes writes into them, so it can only run after
     * setContentView(buildLayout()).
     */
    private Button startButton;
    private Button endButton;

    /** Builds the intent that starts the picker. */
    public static final class Companion {
        private Companion() {
        }

        /**
         * The picker for context, showing times in timeZone, starting with the range
         * [startTimeInMillis, endTimeInMillis] and allowing times from minTimeInMillis to
         * maxTimeInMillis.
         */
        public Intent a(Context context, TimeZone timeZone, long startTimeInMillis, long endTimeInMillis,
                        long minTimeInMillis, long maxTimeInMillis) {
            // Only the zone's id travels, and onCreate turns it back into a TimeZone; a null
            // timeZone would throw here on getID().
            return new Intent(context, DateTimeRangePickerActivity.class)
                    .putExtra(KEY_TIME_ZONE, timeZone.getID())
                    .putExtra(KEY_START_TIME_IN_MILLIS, startTimeInMillis)
                    .putExtra(KEY_END_TIME_IN_MILLIS, endTimeInMillis)
                    .putExtra(KEY_MIN_TIME_IN_MILLIS, minTimeInMillis)
                    .putExtra(KEY_MAX_TIME_IN_MILLIS, maxTimeInMillis);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state wins over the intent, so after a rotation the edited range is kept instead
        // of being reset to the launch values.
        Bundle values = savedInstanceState != null ? savedInstanceState : getIntent().getExtras();
        // Started without extras, the screen gets an empty bundle and every value below falls back
        // to its default.
        if (values == null) {
            values = new Bundle();
        }
        String zoneId = values.getString(KEY_TIME_ZONE);
        // With no id the device zone is used; an id TimeZone does not recognise yields GMT.
        timeZone = zoneId != null ? TimeZone.getTimeZone(zoneId) : TimeZone.getDefault();
        long now = System.currentTimeMillis();
        // Missing start and end both default to the current moment, giving an empty range.
        startTime = values.getLong(KEY_START_TIME_IN_MILLIS, now);
        endTime = values.getLong(KEY_END_TIME_IN_MILLIS, now);
        // Long.MIN_VALUE and Long.MAX_VALUE mean no bound: pick skips them for the date picker,
        // and setTime's clamp leaves any time unchanged against them.
        minTime = values.getLong(KEY_MIN_TIME_IN_MILLIS, Long.MIN_VALUE);
        maxTime = values.getLong(KEY_MAX_TIME_IN_MILLIS, Long.MAX_VALUE);
        setContentView(buildLayout());
        showTimes();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_TIME_ZONE, timeZone.getID());
        outState.putLong(KEY_START_TIME_IN_MILLIS, startTime);
        outState.putLong(KEY_END_TIME_IN_MILLIS, endTime);
        outState.putLong(KEY_MIN_TIME_IN_MILLIS, minTime);
        outState.putLong(KEY_MAX_TIME_IN_MILLIS, maxTime);
    }

    private View buildLayout() {
        // 16 dp in pixels; at density 2.0 this is 32 px on every side.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(label("Start"));
        startButton = new Button(this);
        // The lambda reads startTime at click time, so the dialog opens on the current value, not
        // the one at layout time.
        startButton.setOnClickListener(v -> pick(startTime, true));
        layout.addView(startButton);
        layout.addView(label("End"));
        endButton = new Button(this);
        endButton.setOnClickListener(v -> pick(endTime, false));
        layout.addView(endButton);
        LinearLayout actions = new LinearLayout(this);
        actions.setOrientation(LinearLayout.HORIZONTAL);
        Button cancel = new Button(this);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
        Button done = new Button(this);
        done.setText("Done");
        done.setOnClickListener(v -> {
            // Min and max are left out of the result; only the range and the zone id go back.
            setResult(RESULT_OK, new Intent()
                    .putExtra(KEY_START_TIME_IN_MILLIS, startTime)
                    .putExtra(KEY_END_TIME_IN_MILLIS, endTime)
                    .putExtra(KEY_TIME_ZONE, timeZone.getID()));
            finish();
        });
        // Zero width with weight 1 each makes Cancel and Done share the row equally.
        actions.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        actions.addView(done, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        layout.addView(actions);
        return layout;
    }

    private TextView label(String text) {
        TextView label = new TextView(this);
        label.setText(text);
        return label;
    }

    /** Asks for a date, then a time, and sets the start (or end) to it. */
    private void pick(long current, boolean start) {
        // The calendar is in the picker's zone, so the dialogs show and set that zone's wall-clock
        // fields rather than the device's.
        Calendar calendar = Calendar.getInstance(timeZone);
        calendar.setTimeInMillis(current);
        DatePickerDialog dateDialog = new DatePickerDialog(this, (view, year, month, day) -> {
            // Only year, month and day change here; the hour and minute of current stay until the
            // time dialog overwrites them, and the month is 0-based on both sides.
            calendar.set(year, month, day);
            // The time dialog opens only after a date is chosen; dismissing either dialog never
            // reaches setTime, so nothing changes.
            new TimePickerDialog(this, (timeView, hour, minute) -> {
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, minute);
                // Seconds and milliseconds are zeroed so the result is a whole minute.
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                setTime(calendar.getTimeInMillis(), start);
            }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // The date picker limits only days; a time outside the bounds on an allowed day is still
        // caught by setTime's clamp.
        if (minTime != Long.MIN_VALUE) {
            dateDialog.getDatePicker().setMinDate(minTime);
        }
        if (maxTime != Long.MAX_VALUE) {
            dateDialog.getDatePicker().setMaxDate(maxTime);
        }
        dateDialog.show();
    }

    /** Keeps the time within the allowed bounds and the start not after the end. */
    private void setTime(long time, boolean start) {
        // Clamp into [minTime, maxTime]: with min 1000 and max 5000, 7000 becomes 5000 and 500
        // becomes 1000.
        long bounded = Math.max(minTime, Math.min(maxTime, time));
        // A start moved past the end drags the end along: end 09:00, new start 10:00 gives end
        // 10:00; a new end before the start pulls the start back the same way.
        if (start) {
            startTime = bounded;
            endTime = Math.max(endTime, startTime);
        } else {
            endTime = bounded;
            startTime = Math.min(startTime, endTime);
        }
        showTimes();
    }

    private void showTimes() {
        // Built on each call with the default locale; HH shows 24-hour time.
        DateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm", Locale.getDefault());
        // Without this the labels would use the device zone while the dialogs use timeZone.
        format.setTimeZone(timeZone);
        startButton.setText(format.format(startTime));
        endButton.setText(format.format(endTime));
    }
}
