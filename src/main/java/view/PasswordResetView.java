/*
 * View contract for password reset: one callback takes the reset response, and the other takes a
 * User once a reset is sent.
 */
package view;

import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.utils.ResetPinPasswordResponse;

/**
 * Password reset view interface
 */
public interface PasswordResetView extends BaseView {
    void showPasswordReset(ResetPinPasswordResponse response);
    void showPasswordResetSent(User user);
}
