/*
 * View contract taking Calendar lists two ways, as calendars and as events, both typed as
 * Calendar.
 */
package view;

import com.midavio.android.gpstracker.mvp.model.Calendar;

import java.util.List;

public interface CalendarView extends BaseView {
    void showCalendars(List<Calendar> calendarList);
    void showCalendarEvents(List<Calendar> calendarList);
}
