// Stand-in for the options type of Play services' internal sign-in Api (an internal class, not public API).
package app.signin;

/** Options of SignInApi.INTERNAL_API: none. */
public final class StubOptions implements a4.a_2.d_2 {
}
