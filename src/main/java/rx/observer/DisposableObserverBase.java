package rx.observer;

import fd.e_2;

import java.util.concurrent.atomic.AtomicReference;

import lc.l_2;

import oc.b_2;

import rc.c_2;

/**
 * Observer base that keeps its upstream Disposable and can dispose it.
 *
 * @param <T> the received value type
 */
public abstract class DisposableObserverBase<T> implements l_2<T>, b_2 {

    /**
     * The active upstream's Disposable.
     */
    final AtomicReference<b_2> upstream = new AtomicReference<b_2>();

    /**
     * Subclass hook, empty by default. It is called from d only when e_2.c returns true.
     */
    protected void onStart() {

    }

    @Override
    public final void d(b_2 d) {
        if (e_2.c(upstream, d, getClass())) {
            onStart();
        }
    }

    @Override
    public final void e() {
        c_2.b(upstream);
    }

    @Override
    public final boolean l() {
        // Disposal is read from the upstream slot holding c_2.DISPOSED; there is no separate flag.
        return upstream.get() == c_2.DISPOSED;
    }
}
