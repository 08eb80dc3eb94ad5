// Thin class under the renamed name the code uses for io.reactivex.Observer; hands on to it.
package lc;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Thin interface under the renamed name the code uses for io.reactivex.Observer: d = onSubscribe,
 * a = onNext, b = onComplete (onError keeps its name); the real methods hand on to them.
 */
public interface l_2<T> extends Observer<T> {

    void d(oc.b_2 d);

    void a(T t);

    void b();

    @Override
    default void onSubscribe(Disposable d) {
        d(oc.b_2.of(d));
    }

    @Override
    default void onNext(T t) {
        a(t);
    }

    @Override
    default void onComplete() {
        b();
    }
}
