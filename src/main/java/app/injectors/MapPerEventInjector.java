/*
 * Static setters that assign app state, five presenters, a Gson parser and the current user to
 * public fields of a MILLI_MapPerEventActivity. Each is one unchecked assignment, so null is
 * stored as given and the last call for a field wins.
 */
package app.injectors;

import com.google.gson.Gson;

import com.midavio.android.gpstracker.MILLI_MapPerEventActivity;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;

import app.presenter.DeviceSearchPresenter;
import app.presenter.LiveTrackingPresenter;
import app.presenter.LocationPresenter;
import app.presenter.PlaybackMapPresenter;
import app.presenter.ReportPresenter;
import app.presenter.UserSettingsPresenter;

public final class MapPerEventInjector {
    public static void setAppStates(MILLI_MapPerEventActivity instance, AppStates appStates) {
        instance.appStates = appStates;
    }

    /**
     * The locationTracker field receives a DeviceSearchPresenter.
     */
    public static void setLocationTracker(MILLI_MapPerEventActivity instance, DeviceSearchPresenter locationTracker) {
        instance.locationTracker = locationTracker;
    }

    /**
     * devicePresenter is given a LiveTrackingPresenter.
     */
    public static void setDevicePresenter(MILLI_MapPerEventActivity instance, LiveTrackingPresenter presenter){
        instance.devicePresenter = presenter;
    }

    public static void setJsonParser(MILLI_MapPerEventActivity instance, Gson jsonParser) {
        instance.jsonParser = jsonParser;
    }

    /**
     * summaryPresenter takes a PlaybackMapPresenter, and eventPresenter below takes a
     * LocationPresenter.
     */
    public static void setSummaryPresenter(MILLI_MapPerEventActivity instance,PlaybackMapPresenter summaryPresenter){
        instance.summaryPresenter = summaryPresenter;
    }

    public static void setEventPresenter(MILLI_MapPerEventActivity instance,LocationPresenter presenter){
        instance.eventPresenter = presenter;
    }

    public static void setReportRequester(MILLI_MapPerEventActivity instance,ReportPresenter reportRequester){
        instance.reportRequester = reportRequester;
    }

    public static void setCurrentUser(MILLI_MapPerEventActivity instance, User currentUser){
        instance.currentUser = currentUser;
    }

    /**
     * positionPresenter is typed as a UserSettingsPresenter.
     */
    public static void setPositionPresenter(MILLI_MapPerEventActivity instance, UserSettingsPresenter positionPresenter){
        instance.positionPresenter = positionPresenter;
    }
}
