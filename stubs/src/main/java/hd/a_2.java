// Thin class under the renamed name the code uses for io.reactivex.plugins.RxJavaPlugins; hands on to it.
package hd;

import io.reactivex.plugins.RxJavaPlugins;

/**
 * Thin class under the renamed name the code uses for io.reactivex.plugins.RxJavaPlugins:
 * p = onError.
 */
public final class a_2 {

    private a_2() {
    }

    public static void p(Throwable error) {
        RxJavaPlugins.onError(error);
    }
}
