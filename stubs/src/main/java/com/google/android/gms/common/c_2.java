// Thin class under the renamed name the code uses for com.google.android.gms.common.GooglePlayServicesUtil (final; statics handed on).
package com.google.android.gms.common;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

/** Renamed GooglePlayServicesUtil (statics only): j = showErrorDialogFragment. */
public final class c_2 {

    private c_2() {
    }

    public static boolean j(int errorCode, Activity activity, Fragment fragment, int requestCode,
                            DialogInterface.OnCancelListener cancelListener) {
        return GooglePlayServicesUtil.showErrorDialogFragment(errorCode, activity, fragment, requestCode, cancelListener);
    }
}
