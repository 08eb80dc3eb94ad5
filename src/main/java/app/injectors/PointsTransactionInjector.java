/*
 * Static setters that fill MILLI_PointsTransactionActivity's fields with app states, Gson,
 * PointsReportPresenter and the user, each by direct assignment with no null check and in any
 * order.
 */
package app.injectors;

import com.google.gson.Gson;

import com.midavio.android.gpstracker.MILLI_PointsTransactionActivity;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;

import app.presenter.PointsReportPresenter;

public final class PointsTransactionInjector
{
    public static void setAppStates(MILLI_PointsTransactionActivity activity, AppStates appStates)
    {
        activity.appStates = appStates;
    }

    public static void setGson(MILLI_PointsTransactionActivity activity, Gson gson)
    {
        // The Gson instance is kept as jsonMapper.
        activity.jsonMapper = gson;
    }

    public static void setPointsReportPresenter(MILLI_PointsTransactionActivity activity, PointsReportPresenter pointsReportPresenter)
    {
        activity.pointsReportPresenter = pointsReportPresenter;
    }

    public static void setUser(MILLI_PointsTransactionActivity activity, User user)
    {
        activity.user = user;
    }
}
