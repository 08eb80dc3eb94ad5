package app.di2;

/**
 * LoginModule as the change-password-with-OTP screen passes it.
 */
public class PasswordResetModule extends LoginModule {
}
