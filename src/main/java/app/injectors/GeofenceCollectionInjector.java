/*
 * Static setters that write app state, three geofence and calendar presenters, a Gson parser and
 * the user into public fields of a MILLI_GeofenceCollectionActivity. Each call is a single
 * assignment with no validation, so null is stored as given and a later call overwrites an earlier
 * one.
 */
package app.injectors;

import com.google.gson.Gson;

import com.midavio.android.gpstracker.MILLI_GeofenceCollectionActivity;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;

import app.presenter.CalendarPresenter;
import app.presenter.GeofenceEditPresenter;
import app.presenter.GeofenceListPresenter;

public final class GeofenceCollectionInjector {
    public static void setAppStates(MILLI_GeofenceCollectionActivity instance, AppStates appStates) {
        instance.appStates = appStates;
    }

    public static void setCalendarPresenter(MILLI_GeofenceCollectionActivity instance, CalendarPresenter presenter) {
        instance.calendarPresenter = presenter;
    }

    public static void setGeofenceListPresenter(MILLI_GeofenceCollectionActivity instance, GeofenceListPresenter presenter) {
        instance.geofenceListPresenter = presenter;
    }

    public static void setGeofenceEditPresenter(MILLI_GeofenceCollectionActivity instance, GeofenceEditPresenter presenter) {
        instance.geofenceEditPresenter = presenter;
    }

    /**
     * The Gson instance is stored under the field name jsonParser.
     */
    public static void setJsonParser(MILLI_GeofenceCollectionActivity instance, Gson jsonParser) {
        instance.jsonParser = jsonParser;
    }

    public static void setUser(MILLI_GeofenceCollectionActivity instance, User user) {
        instance.user = user;
    }
}
