/*
 * Static setters that fill MILLI_NotificationCollectionActivity's fields with app states, Gson,
 * three presenters and the user. Every setter assigns one field directly, with no null check and
 * no required order.
 */
package app.injectors;

import com.google.gson.Gson;

import com.midavio.android.gpstracker.MILLI_NotificationCollectionActivity;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;

import app.presenter.CalendarPresenter;
import app.presenter.NotificationListPresenter;
import app.presenter.NotificationPresenter;

public final class NotificationCollectionInjector
{
    public static void setAppStates(MILLI_NotificationCollectionActivity activity, AppStates appStates)
    {
        activity.appStates = appStates;
    }

    public static void setGson(MILLI_NotificationCollectionActivity activity, Gson gson)
    {
        activity.jsonMapper = gson;
    }

    public static void setCalendarPresenter(MILLI_NotificationCollectionActivity activity, CalendarPresenter calendarPresenter)
    {
        activity.calendarPresenter = calendarPresenter;
    }

    public static void setNotificationPresenter(MILLI_NotificationCollectionActivity activity, NotificationPresenter notificationPresenter)
    {
        // NotificationPresenter and NotificationListPresenter are separate types kept in separate
        // fields, so setting one does not replace the other.
        activity.notificationPresenter = notificationPresenter;
    }

    public static void setNotificationListPresenter(MILLI_NotificationCollectionActivity activity, NotificationListPresenter notificationListPresenter)
    {
        activity.notificationListPresenter = notificationListPresenter;
    }

    public static void setUser(MILLI_NotificationCollectionActivity activity, User user)
    {
        activity.user = user;
    }
}
