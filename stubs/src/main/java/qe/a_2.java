// Thin class under the renamed name the code uses for net.danlew.android.joda.JodaTimeAndroid; hands on to it.
package qe;

import android.content.Context;

import net.danlew.android.joda.JodaTimeAndroid;

/**
 * Thin class under the renamed name the code uses for net.danlew.android.joda.JodaTimeAndroid:
 * a = init.
 */
public final class a_2 {

    private a_2() {
    }

    public static void a(Context context) {
        JodaTimeAndroid.init(context);
    }
}
