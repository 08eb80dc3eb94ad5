// Thin class under the renamed name the code uses for io.reactivex.internal.util.EndConsumerHelper; hands on to it.
package fd;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.util.EndConsumerHelper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Thin class under the renamed name the code uses for io.reactivex.internal.util.EndConsumerHelper:
 * c = setOnce.
 */
public final class e_2 {

    private e_2() {
    }

    @SuppressWarnings("unchecked")
    public static boolean c(AtomicReference<? extends Disposable> upstream, Disposable next, Class<?> observer) {
        return EndConsumerHelper.setOnce((AtomicReference<Disposable>) upstream, next, observer);
    }
}
