// Thin class under the renamed name the code uses for io.reactivex.schedulers.Schedulers; hands on to it.
package id;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * Thin class under the renamed name the code uses for io.reactivex.schedulers.Schedulers:
 * a = computation, b = io.
 */
public final class a_2 {

    private a_2() {
    }

    public static Scheduler a() {
        return Schedulers.computation();
    }

    public static Scheduler b() {
        return Schedulers.io();
    }
}
