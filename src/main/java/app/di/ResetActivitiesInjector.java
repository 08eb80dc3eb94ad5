/*
 * Declares two injection methods, one taking the reset PIN activity and one the reset password
 * activity, so both go to one implementing object.
 */
package app.di;

import com.midavio.android.gpstracker.MILLI_ResetPasswordActivity;
import com.midavio.android.gpstracker.MILLI_ResetPinActivity;

public interface ResetActivitiesInjector {

    void injectResetPin(MILLI_ResetPinActivity resetPinActivity);

    void injectResetPassword(MILLI_ResetPasswordActivity resetPasswordActivity);

}
