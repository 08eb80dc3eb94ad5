/*
 * Callbacks that a sign-in client implementation provides: sign-out, result delivery, connection
 * results and error handling.
 */
package app.signin;

import a4.a_2;

public interface SignInClient extends a_2.f_2 {

    void signOut();

    void deliverResult(b5.c_2 results);

    void onConnectionResult(com.google.android.gms.common.internal.e_2 status, boolean flag);

    void onError();
}
