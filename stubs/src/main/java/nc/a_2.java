// Thin class under the renamed name the code uses for io.reactivex.android.schedulers.AndroidSchedulers; hands on to it.
package nc;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Thin class under the renamed name the code uses for
 * io.reactivex.android.schedulers.AndroidSchedulers: a = mainThread.
 */
public final class a_2 {

    private a_2() {
    }

    public static Scheduler a() {
        return AndroidSchedulers.mainThread();
    }
}
