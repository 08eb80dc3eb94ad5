// Thin class under the renamed name the code uses for io.reactivex.disposables.Disposable; hands on to it.
package oc;

import io.reactivex.disposables.Disposable;

/**
 * Thin interface under the renamed name the code uses for io.reactivex.disposables.Disposable:
 * e() is dispose() and l() is isDisposed(); hands both on to the real names.
 */
public interface b_2 extends Disposable {

    void e();

    boolean l();

    @Override
    default void dispose() {
        e();
    }

    @Override
    default boolean isDisposed() {
        return l();
    }

    /** Gives a real Disposable under this name (itself when it already is one). */
    static b_2 of(Disposable d) {
        if (d instanceof b_2) {
            return (b_2) d;
        }
        return new b_2() {
            @Override
            public void e() {
                d.dispose();
            }

            @Override
            public boolean l() {
                return d.isDisposed();
            }
        };
    }
}
