package modules;

/**
 * ProviderModuleH (UserPasswordRequest and PasswordResetPresenter) as MILLI_ResetPasswordActivity passes it.
 */
public class ResetPasswordModule extends app.di2.ProviderModuleH {
}
