// Thin class under the renamed name the code uses for io.reactivex.observers.DisposableObserver (= the tree copy rx.observer.DisposableObserverBase); hands on to it.
package rx.observer;

/**
 * Renamed name the code uses for io.reactivex.observers.DisposableObserver, whose copy in this
 * tree is DisposableObserverBase; the two are one class.
 */
public abstract class a_2<T> extends DisposableObserverBase<T> {
}
