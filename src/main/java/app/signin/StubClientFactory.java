package app.signin;

import android.content.Context;
import android.os.Looper;

final class StubClientFactory extends a4.a_2.a_3 {
    @Override
    public final a4.a_2.f_2 c(Context context, Looper looper, d4.c_2 clientSettings, Object obj, a4.f_2.b_2 connectedListener, a4.f_2.c_2 connectionFailedListener) {
        StubOptions stubOptions = (StubOptions) obj;
        int i = com.google.android.gms.signin.internal.a_2.M;
        // Building a client for the internal API is not supported.
        throw null;
    }
}
