// Thin class under the renamed name the code uses for io.reactivex.disposables.CompositeDisposable (final, so held); hands on to it.
package oc;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Thin class under the renamed name the code uses for io.reactivex.disposables.CompositeDisposable
 * (final, so held): b = add, d = clear, e = dispose, l = isDisposed.
 */
public class a_2 implements b_2 {

    private final CompositeDisposable disposables = new CompositeDisposable();

    public boolean b(Disposable d) {
        return disposables.add(d);
    }

    public void d() {
        disposables.clear();
    }

    @Override
    public void e() {
        disposables.dispose();
    }

    @Override
    public boolean l() {
        return disposables.isDisposed();
    }
}
