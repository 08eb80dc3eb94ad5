/*
 * Static setters that write app state, five presenters, a Gson instance, the reports configuration
 * and the current user into public fields of a MILLI_ReportActivity. Every setter is a single
 * assignment with no null check and no ordering requirement, and repeating a call replaces the
 * stored value.
 */
package app.injectors;

import com.google.gson.Gson;

import com.midavio.android.gpstracker.MILLI_ReportActivity;
import com.midavio.android.gpstracker.mvp.model.ReportsConfig;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;

import app.presenter.DeviceSearchPresenter;
import app.presenter.GroupListPresenter;
import app.presenter.PlaybackMapPresenter;
import app.presenter.ReportDataPresenter;
import app.presenter.ReportPresenter;

public final class ReportActivityInjector {
    public static void setAppStates(MILLI_ReportActivity instance, AppStates appStates) {
        instance.appStates = appStates;
    }

    /**
     * devicePresenter takes a DeviceSearchPresenter here.
     */
    public static void setDevicePresenter(MILLI_ReportActivity instance, DeviceSearchPresenter presenter) {
        instance.devicePresenter = presenter;
    }

    public static void setGroupPresenter(MILLI_ReportActivity instance, GroupListPresenter presenter) {
        instance.groupPresenter = presenter;
    }

    /**
     * The Gson instance is stored in the field named session.
     */
    public static void setSession(MILLI_ReportActivity instance, Gson session) {
        instance.session = session;
    }

    public static void setReportDataPresenter(MILLI_ReportActivity instance, ReportDataPresenter presenter) {
        instance.reportDataPresenter = presenter;
    }

    /**
     * playbackMapPresenter receives the PlaybackMapPresenter as given.
     */
    public static void setPlaybackMapPresenter(MILLI_ReportActivity instance, PlaybackMapPresenter presenter) {
        instance.playbackMapPresenter = presenter;
    }

    public static void setReportPresenter(MILLI_ReportActivity instance, ReportPresenter presenter) {
        instance.reportPresenter = presenter;
    }

    public static void setReportsConfig(MILLI_ReportActivity instance, ReportsConfig reportsConfig) {
        instance.reportsConfig = reportsConfig;
    }

    public static void setCurrentUser(MILLI_ReportActivity instance, User currentUser) {
        instance.currentUser = currentUser;
    }
}
