// Stand-in for Play services' SignInOptions builder (an internal class, not public API).
package app.signin;

/** The builder argument SignInOptions takes and never reads. */
public final class SignInOptionsBuilder {
}
