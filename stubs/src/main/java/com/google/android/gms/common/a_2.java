// Thin class under the renamed name the code uses for com.google.android.gms.common.GoogleApiAvailability.
package com.google.android.gms.common;

import android.content.Context;

/**
 * Renamed GoogleApiAvailability: o = getInstance, h = isGooglePlayServicesAvailable. The Play
 * services this build uses (maps, messaging) are the stand-ins in stubs/, always present, so h
 * answers ConnectionResult.SUCCESS; the real check would look for the Play services APK, which
 * no test device has.
 */
public class a_2 extends GoogleApiAvailability {
    private static final a_2 INSTANCE = new a_2();

    public static a_2 o() {
        return INSTANCE;
    }

    public int h(Context context) {
        return ConnectionResult.SUCCESS;
    }
}
