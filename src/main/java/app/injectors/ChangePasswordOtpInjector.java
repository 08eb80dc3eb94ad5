/*
 * Static setters that give MILLI_ChangePasswordWithOtpActivity its dependencies: the Gson instance
 * goes into dataStore and the OtpPresenter into presenter, with no null checks.
 */
package app.injectors;

import com.google.gson.Gson;

import com.midavio.android.gpstracker.MILLI_ChangePasswordWithOtpActivity;

import app.presenter.OtpPresenter;

public final class ChangePasswordOtpInjector
{
    public static void setGson(MILLI_ChangePasswordWithOtpActivity activity, Gson gson)
    {
        activity.dataStore = gson;
    }

    public static void setOtpPresenter(MILLI_ChangePasswordWithOtpActivity activity, OtpPresenter otpPresenter)
    {
        activity.presenter = otpPresenter;
    }
}
