/*
 * Declares four injection methods, each taking one activity to be populated: the email OTP, vendor
 * code, login and OTP password change screens.
 */
package app.di;

import app.injectors.VendorCodeActivity;
import com.midavio.android.gpstracker.MILLI_ChangePasswordWithOtpActivity;
import com.midavio.android.gpstracker.MILLI_EmailOtpActivity;
import com.midavio.android.gpstracker.MILLI_LoginActivity;

public interface AuthActivityInjector {
    void injectEmailOtpActivity(MILLI_EmailOtpActivity activity);

    void injectBaseActivity(VendorCodeActivity activity);

    void injectLoginActivity(MILLI_LoginActivity activity);

    void injectChangePasswordWithOtpActivity(MILLI_ChangePasswordWithOtpActivity activity);

}
