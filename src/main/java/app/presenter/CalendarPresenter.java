package app.presenter;

import app.api.request.CalendarListRequest;
import app.presenter2.ApiCallback;
import com.midavio.android.gpstracker.mvp.model.Calendar;
import com.midavio.android.gpstracker.mvp.model.User;
import io.reactivex.disposables.Disposable;
import view.CalendarView;

import java.util.List;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads calendars for the user set last. loadCalendars (also load) asks for every calendar the
 * user may use and hands them to showCalendars; loadUserCalendars (also loadLinkedItems) asks for
 * the ones linked to the user and hands them to showCalendarEvents.
 */
public class CalendarPresenter {

    private CalendarView view;
    private CalendarListRequest repository;
    private Disposable subscription;

    private User user;

    public CalendarPresenter(CalendarListRequest repository) {
        this.repository = repository;
    }

    private ApiCallback<List<Calendar>> createCalendarListObserver(boolean all) {
        return new ApiCallback<List<Calendar>>(view) {
            @Override
            public void onSuccessData(List<Calendar> data) {
                if (all) {
                    view.showCalendars(data);
                } else {
                    view.showCalendarEvents(data);
                }
            }
        };
    }

    public void attachView(CalendarView view) {
        this.view = view;
    }

    public void setView(CalendarView view) {
        this.view = view;
    }

    /**
     * Cancels the pending request and drops the view; attachView must run again before a load.
     */
    public void detachView() {
        cancelRequest();
        view = null;
    }

    /**
     * The request sends includeHidden as the "all" flag and calendarId as the user id; the id is
     * 0 when no user is set.
     */
    private void fetch(boolean all) {
        repository.setCalendarId(user != null ? user.getId() : 0);
        repository.setIncludeHidden(all);
        view.showProgress();
        subscription = repository.fetchCalendars()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(createCalendarListObserver(all));
    }

    public void loadCalendars() {
        fetch(true);
    }

    public void load() {
        fetch(true);
    }

    public void loadUserCalendars() {
        fetch(false);
    }

    public void loadLinkedItems() {
        fetch(false);
    }

    /**
     * Acts only on the latest request, the one held in subscription.
     */
    public void cancelRequest() {
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }

    public void unsubscribe() {
        cancelRequest();
    }

    public void reset() {
        user = null;
        repository.setCalendarId(0);
        repository.setIncludeHidden(false);
    }

    public void setUser(User user) {
        this.user = user;
    }
}
