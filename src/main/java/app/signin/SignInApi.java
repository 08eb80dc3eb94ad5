/*
 * Constants that pair two named API objects with their client keys and builders, plus the
 * "profile" and "email" OAuth scopes.
 */
package app.signin;

import a4.a_2;

import com.google.android.gms.common.api.Scope;

public final class SignInApi {

    public static final a_2.g_2 CLIENT_KEY = new a_2.g_2<>();
    public static final a_2.g_2 INTERNAL_CLIENT_KEY = new a_2.g_2<>();
    public static final a_2.a_3 CLIENT_BUILDER = new SignInClientFactory();
    /**
     * Package-private, and backed by StubClientFactory, whose c method throws instead of returning
     * a client.
     */
    static final a_2.a_3 INTERNAL_CLIENT_BUILDER = new StubClientFactory();

    public static final Scope PROFILE_SCOPE = new Scope("profile");
    public static final Scope EMAIL_SCOPE = new Scope("email");


    public static final a_2 API = new a_2<>("SignIn.API", CLIENT_BUILDER, CLIENT_KEY);
    public static final a_2 INTERNAL_API = new a_2<>("SignIn.INTERNAL_API", INTERNAL_CLIENT_BUILDER, INTERNAL_CLIENT_KEY);
}
