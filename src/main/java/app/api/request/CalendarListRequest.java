/*
 * Holds a calendar id and a hidden flag and passes them to TrackingApi.getCalendars when
 * fetchCalendars is called; until set, they go out as 0 and false.
 */
package app.api.request;

import app.presenter2.TrackingApi;
import io.reactivex.Observable;
import com.midavio.android.gpstracker.mvp.model.Calendar;

import java.util.List;

public class CalendarListRequest {

    private long calendarId;

    private boolean includeHidden;

    private TrackingApi api;

    public CalendarListRequest(TrackingApi api) {
        this.api = api;
    }

    /**
     * Arguments go in the order includeHidden then calendarId, both read when this method runs.
     */
    public Observable<List<Calendar>> fetchCalendars() {
        return api.getCalendars(includeHidden, calendarId);
    }

    public void setIncludeHidden(boolean includeHidden) {
        this.includeHidden = includeHidden;
    }

    public void setCalendarId(long calendarId) {
        this.calendarId = calendarId;
    }
}
