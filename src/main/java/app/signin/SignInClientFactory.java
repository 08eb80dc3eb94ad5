package app.signin;

import android.content.Context;
import android.os.Looper;

/**
 * Builder used by SignInApi.API.
 */
final class SignInClientFactory extends a4.a_2.a_3 {
    @Override
    public final a4.a_2.f_2 c(Context context, Looper looper, d4.c_2 clientSettings, Object obj, a4.f_2.b_2 connectedListener, a4.f_2.c_2 connectionFailedListener) {
        // The cast throws ClassCastException if obj is not a SignInOptions. The resulting options
        // are not passed to the client that is built.
        SignInOptions signInOptions = (SignInOptions) obj;
        return new com.google.android.gms.signin.internal.a_2(context, looper, true, clientSettings, com.google.android.gms.signin.internal.a_2.o0(clientSettings), connectedListener, connectionFailedListener);
    }
}
