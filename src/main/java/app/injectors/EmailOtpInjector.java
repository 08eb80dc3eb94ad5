/*
 * Static setters for MILLI_EmailOtpActivity: the Gson instance goes into navigator, and a
 * LoginPresenter (the parameter is named otpPresenter) goes into presenter.
 */
package app.injectors;

import com.google.gson.Gson;

import com.midavio.android.gpstracker.MILLI_EmailOtpActivity;

import app.presenter.LoginPresenter;

public final class EmailOtpInjector
{
    public static void setGson(MILLI_EmailOtpActivity activity, Gson gson)
    {
        activity.navigator = gson;
    }

    public static void setLoginPresenter(MILLI_EmailOtpActivity activity, LoginPresenter otpPresenter)
    {
        activity.presenter = otpPresenter;
    }
}
