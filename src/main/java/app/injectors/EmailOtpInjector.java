package app.injectors;

import b7.f_2;

import com.midavio.android.gpstracker.MILLI_EmailOtpActivity;

import app.presenter.OtpPresenter;

/**
 * Only the mapper and the OTP presenter are set; this screen gets no app states or user.
 */
public final class EmailOtpInjector
{
    public static void setGson(MILLI_EmailOtpActivity activity, f_2 gson)
    {
        activity.jsonMapper = gson;
    }

    public static void setOtpPresenter(MILLI_EmailOtpActivity activity, OtpPresenter otpPresenter)
    {
        activity.otpPresenter = otpPresenter;
    }
}
