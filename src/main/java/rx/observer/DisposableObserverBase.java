package rx.observer;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.util.EndConsumerHelper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Observer base that keeps its upstream Disposable and can dispose it.
 *
 * @param <T> the received value type
 */
public abstract class DisposableObserverBase<T> implements Observer<T>, Disposable {

    /**
     * The active upstream's Disposable.
     */
    final AtomicReference<Disposable> upstream = new AtomicReference<Disposable>();

    /**
     * Subclass hook, empty by default. It is called from onSubscribe only when EndConsumerHelper.setOnce returns
     * true.
     */
    protected void onStart() {

    }

    @Override
    public final void onSubscribe(Disposable d) {
        if (EndConsumerHelper.setOnce(upstream, d, getClass())) {
            onStart();
        }
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(upstream);
    }

    @Override
    public final boolean isDisposed() {
        // Disposal is read from the upstream slot holding DisposableHelper.DISPOSED; there is no
        // separate flag.
        return upstream.get() == DisposableHelper.DISPOSED;
    }
}
