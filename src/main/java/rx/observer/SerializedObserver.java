/*
 * Lets several threads call one Observer while downstream receives its signals one at a time. The
 * first caller sets emitting and delivers directly. Callers arriving meanwhile store their signal
 * in queue, and the emitting thread replays it in drainQueue before it releases emitting. Once an
 * error or completion is accepted, terminated makes later signals drop. onSubscribe must run
 * before onNext, dispose or isDisposed, because those use upstream.
 */
package rx.observer;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.util.AppendOnlyLinkedArrayList;
import io.reactivex.internal.util.NotificationLite;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Serializes access to the onNext, onError and oncomplete methods of another observer.
 * <p>
 * The implementation assumes that the actual Observer's methods don't throw.
 *
 * @param <T>
 *            the value type
 */
public final class SerializedObserver<T> implements Observer<T>, Disposable {

    final Observer<? super T> downstream;

    final boolean delayError;

    Disposable upstream;

    /**
     * Guarded by this. It is true while one thread owns delivery to downstream and stays true
     * after a terminal signal.
     */
    boolean emitting;

    AppendOnlyLinkedArrayList<Object> queue;

    /**
     * Volatile so the unlocked checks at the top of each signal method see termination from other
     * threads. They are checked again under the lock because termination can happen in between.
     */
    volatile boolean terminated;

    public SerializedObserver(Observer<? super T> downstream) {
        this(downstream, false);
    }

    public SerializedObserver(Observer<? super T> downstream, boolean delayError) {
        this.downstream = downstream;
        this.delayError = delayError;
    }

    @Override
    public void onNext(T t) {
        if (terminated) {
            return;
        }
        // A null value disposes upstream and becomes an error instead of being forwarded.
        if (t == null) {
            upstream.dispose();
            onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
            return;
        }
        synchronized (this) {
            if (terminated) {
                return;
            }
            if (emitting) {
                AppendOnlyLinkedArrayList<Object> q = queue;
                if (q == null) {
                    q = new AppendOnlyLinkedArrayList<Object>(4);
                    queue = q;
                }
                q.add(NotificationLite.next(t));
                return;
            }
            emitting = true;
        }

        downstream.onNext(t);

        // Replays whatever other threads queued while downstream.onNext ran.
        drainQueue();
    }

    @Override
    public void onError(Throwable t) {
        // A late error cannot reach downstream after termination, so it goes to the global RxJava
        // error handler instead of being lost.
        if (terminated) {
            RxJavaPlugins.onError(t);
            return;
        }
        boolean reportError;
        synchronized (this) {
            // False only if another thread terminated between the unlocked check and taking the
            // lock; then reportError stays true and the error goes to the plugin handler.
            boolean didSerialize = !terminated;
            reportError = true;

            if (didSerialize) {
                // While another thread emits, the error is queued for it and terminated is set
                // now, so later values and completion are dropped. delayError picks q.add or q.setFirst for
                // the error.
                if (emitting) {
                    terminated = true;
                    AppendOnlyLinkedArrayList<Object> q = queue;
                    if (q == null) {
                        q = new AppendOnlyLinkedArrayList<Object>(4);
                        queue = q;
                    }
                    Object err = NotificationLite.error(t);
                    if (delayError) {
                        q.add(err);
                    } else {
                        q.setFirst(err);
                    }
                    return;
                }
                terminated = true;
                emitting = true;
                reportError = false;
            }
        }
        if (reportError) {
            RxJavaPlugins.onError(t);
            return;
        }
        downstream.onError(t);
    }

    @Override
    public void onComplete() {
        if (terminated) {
            return;
        }
        synchronized (this) {
            if (terminated) {
                return;
            }
            if (emitting) {
                AppendOnlyLinkedArrayList<Object> q = queue;
                if (q == null) {
                    q = new AppendOnlyLinkedArrayList<Object>(4);
                    queue = q;
                }
                q.add(NotificationLite.complete());
                return;
            }
            terminated = true;
            emitting = true;
        }

        downstream.onComplete();
    }

    void drainQueue() {
        // Loops because downstream may cause further signals while a batch is delivered. emitting
        // is cleared only under the lock when queue is empty, so no queued signal is left behind.
        for (;;) {
            AppendOnlyLinkedArrayList<Object> q;
            synchronized (this) {
                q = queue;
                if (q == null) {
                    emitting = false;
                    return;
                }
                queue = null;
            }

            // accept returns true once it has delivered a terminal signal; returning without
            // clearing emitting keeps anything later from reaching downstream.
            if (q.accept(downstream)) {
                return;
            }
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Rejects a second subscription, so downstream.onSubscribe runs at most once.
        if (DisposableHelper.validate(upstream, d)) {
            this.upstream = d;
            // Downstream receives this wrapper rather than d, so its calls to dispose and isDisposed go through
            // here.
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void dispose() {
        upstream.dispose();
    }

    @Override
    public boolean isDisposed() {
        return upstream.isDisposed();
    }
}
