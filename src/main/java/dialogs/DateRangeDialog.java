package dialogs;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.midavio.android.gpstracker.adapters.DateIntervalQuickAdapter;
import com.midavio.android.gpstracker.mvp.model.CustomDateTimeInterval;
import com.midavio.android.gpstracker.mvp.model.DATE_INTERVAL_MODE;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import lists.ItemListFragment;

/**
 * A dialog offering preset date ranges in the given time zone (today, yesterday, this week, last
 * week, last 7 days) and a Custom entry: a preset goes to onRangeSelected, Custom to
 * onCustomRangeRequested.
 */
public class DateRangeDialog extends ItemListFragment<CustomDateTimeInterval> {

    /** Told which range was picked, or that the user wants to pick one. */
    public interface DateRangeListener {
        void onRangeSelected(CustomDateTimeInterval interval);

        void onCustomRangeRequested();
    }

    private TimeZone timeZone = TimeZone.getDefault();

    public static DateRangeDialog newInstance() {
        return new DateRangeDialog();
    }

    public void setTimezone(TimeZone timeZone) {
        this.timeZone = timeZone;
    }

    public void setListener(DateRangeListener listener) {
        setOnItemSelectedListener(interval -> {
            if (interval.getDateIntervalMode() == DATE_INTERVAL_MODE.CUSTOM) {
                listener.onCustomRangeRequested();
            } else {
                listener.onRangeSelected(interval);
            }
        });
    }

    @Override
    protected BaseQuickAdapter<?, ?> createAdapter() {
        // Built when shown, so "now" is the time the dialog opens.
        DateTime now = new DateTime(DateTimeZone.forTimeZone(timeZone)).withSecondOfMinute(0).withMillisOfSecond(0);
        DateTime today = now.withTimeAtStartOfDay();
        DateTime week = now.withDayOfWeek(1).withTimeAtStartOfDay();
        List<CustomDateTimeInterval> intervals = new ArrayList<>();
        intervals.add(new CustomDateTimeInterval(today, now, DATE_INTERVAL_MODE.TODAY, "Today", timeZone));
        intervals.add(new CustomDateTimeInterval(today.minusDays(1), today.minusMillis(1), DATE_INTERVAL_MODE.YESTERDAY, "Yesterday", timeZone));
        intervals.add(new CustomDateTimeInterval(week, now, DATE_INTERVAL_MODE.THIS_WEEK, "This Week", timeZone));
        intervals.add(new CustomDateTimeInterval(week.minusWeeks(1), week.minusMillis(1), DATE_INTERVAL_MODE.LAST_WEEK, "Last Week", timeZone));
        intervals.add(new CustomDateTimeInterval(today.minusDays(6), now, DATE_INTERVAL_MODE.LAST_SEVEN_DAYS, "Last 7 days", timeZone));
        intervals.add(new CustomDateTimeInterval(null, null, DATE_INTERVAL_MODE.CUSTOM, "Custom", null));
        setItems(intervals);
        return new DateIntervalQuickAdapter(intervals);
    }
}
