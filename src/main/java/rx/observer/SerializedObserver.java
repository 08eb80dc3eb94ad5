package rx.observer;

import fd.a_2;
import fd.i_2;

import lc.l_2;

import oc.b_2;

import rc.c_2;

/**
 * Serializes access to the onNext, onError and oncomplete methods of another observer.
 * <p>
 * The implementation assumes that the actual Observer's methods don't throw.
 *
 * @param <T>
 *            the value type
 */
public final class SerializedObserver<T> implements l_2<T>, b_2 {

    final l_2<? super T> downstream;

    final boolean delayError;

    b_2 upstream;

    /**
     * True while one thread delivers to downstream. Other threads then only queue their signals,
     * so downstream is never called concurrently.
     */
    boolean emitting;

    a_2<Object> queue;

    /**
     * Volatile so the unlocked early checks see termination. Each check is repeated under the
     * lock, since another thread may terminate in between.
     */
    volatile boolean terminated;

    public SerializedObserver(l_2<? super T> downstream) {
        this(downstream, false);
    }

    public SerializedObserver(l_2<? super T> downstream, boolean delayError) {
        this.downstream = downstream;
        this.delayError = delayError;
    }

    @Override
    public void a(T t) {
        if (terminated) {
            return;
        }
        // A null value disposes upstream and becomes an error instead of being forwarded.
        if (t == null) {
            upstream.e();
            onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
            return;
        }
        // If another thread is emitting, the value is queued for that thread to deliver and this
        // call returns at once.
        synchronized (this) {
            if (terminated) {
                return;
            }
            if (emitting) {
                a_2<Object> q = queue;
                if (q == null) {
                    q = new a_2<Object>(4);
                    queue = q;
                }
                q.b(i_2.l(t));
                return;
            }
            emitting = true;
        }

        // Called outside the lock so a slow downstream never blocks other producers; they only
        // enqueue while emitting is true.
        downstream.a(t);

        // Delivers whatever other threads queued while this value was being sent.
        drainQueue();
    }

    @Override
    public void onError(Throwable t) {
        if (terminated) {
            hd.a_2.p(t);
            return;
        }
        boolean reportError;
        synchronized (this) {
            // Rechecked under the lock because terminated may have changed since the unlocked
            // check. If it did, reportError stays true.
            boolean didSerialize = !terminated;
            reportError = true;

            if (didSerialize) {
                // While another thread emits, the error is queued for it and terminated is set
                // now, so later values and completion are dropped. delayError picks q.b or q.d for
                // the error.
                if (emitting) {
                    terminated = true;
                    a_2<Object> q = queue;
                    if (q == null) {
                        q = new a_2<Object>(4);
                        queue = q;
                    }
                    Object err = i_2.e(t);
                    if (delayError) {
                        q.b(err);
                    } else {
                        q.d(err);
                    }
                    return;
                }
                terminated = true;
                emitting = true;
                reportError = false;
            }
        }
        if (reportError) {
            hd.a_2.p(t);
            return;
        }
        downstream.onError(t);
    }

    @Override
    public void b() {
        if (terminated) {
            return;
        }
        synchronized (this) {
            if (terminated) {
                return;
            }
            // While another thread emits, completion is queued for it. terminated stays false here
            // until that thread delivers it.
            if (emitting) {
                a_2<Object> q = queue;
                if (q == null) {
                    q = new a_2<Object>(4);
                    queue = q;
                }
                q.b(i_2.c());
                return;
            }
            terminated = true;
            emitting = true;
        }

        downstream.b();
    }

    /**
     * Swaps the queue out under the lock, so producers fill a fresh queue while this batch is
     * delivered outside it.
     */
    void drainQueue() {
        for (;;) {
            a_2<Object> q;
            synchronized (this) {
                q = queue;
                if (q == null) {
                    // emitting is cleared only in the same locked block that sees no queue. That
                    // way no queued signal is left without an emitter.
                    emitting = false;
                    return;
                }
                queue = null;
            }

            // A true result ends the loop with emitting still set, so no later call emits again.
            if (q.a(downstream)) {
                return;
            }
        }
    }

    @Override
    public void d(b_2 d) {
        if (c_2.w(upstream, d)) {
            this.upstream = d;
            // Downstream receives this wrapper rather than d, so its calls to e and l go through
            // here.
            downstream.d(this);
        }
    }

    @Override
    public void e() {
        upstream.e();
    }

    @Override
    public boolean l() {
        return upstream.l();
    }
}
