// Thin class under the renamed name the code uses for com.google.android.gms.signin.internal.SignInClientImpl; hands on to it.
package com.google.android.gms.signin.internal;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

/** Renamed SignInClientImpl, built from the renamed argument types: o0 = createBundleFromClientSettings, M = zaa. */
public class a_2 extends SignInClientImpl implements a4.a_2.f_2 {
    /** SignInClientImpl.zaa, read reflectively: javac resolves the plain name to a private GmsClient field. */
    public static final int M = readZaa();

    public a_2(Context context, Looper looper, boolean requiresSignIn, d4.c_2 clientSettings, Bundle extras,
               a4.f_2.b_2 connectedListener, a4.f_2.c_2 connectionFailedListener) {
        super(context, looper, requiresSignIn, clientSettings.settings, extras, connectedListener, connectionFailedListener);
    }

    private static int readZaa() {
        try {
            return SignInClientImpl.class.getField("zaa").getInt(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Bundle o0(d4.c_2 clientSettings) {
        return createBundleFromClientSettings(clientSettings.settings);
    }
}
