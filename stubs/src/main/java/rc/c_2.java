// Thin class under the renamed name the code uses for io.reactivex.internal.disposables.DisposableHelper; hands on to it.
package rc;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Thin class under the renamed name the code uses for
 * io.reactivex.internal.disposables.DisposableHelper: b = dispose, w = validate.
 */
public final class c_2 {

    public static final Disposable DISPOSED = DisposableHelper.DISPOSED;

    private c_2() {
    }

    @SuppressWarnings("unchecked")
    public static boolean b(AtomicReference<? extends Disposable> field) {
        return DisposableHelper.dispose((AtomicReference<Disposable>) field);
    }

    public static boolean w(Disposable current, Disposable next) {
        return DisposableHelper.validate(current, next);
    }
}
