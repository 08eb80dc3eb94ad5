// Thin class under the renamed name the code uses for io.reactivex.Observable (wraps a real Observable); hands on to it.
package lc;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.concurrent.TimeUnit;

/**
 * Thin class under the renamed name the code uses for io.reactivex.Observable. It wraps a real
 * Observable and hands each renamed operator on to the real one, wrapping the result again so
 * chains keep the renamed letters (G = observeOn, U = subscribeOn, V = subscribeWith ...).
 */
public class i_2<T> extends Observable<T> implements call.ApiCall<T>, j_2<T> {

    private final ObservableSource<T> source;

    public i_2(ObservableSource<T> source) {
        this.source = source;
    }

    /** Gives a real ObservableSource under this name (itself when it already is one). */
    public static <T> i_2<T> of(ObservableSource<T> source) {
        if (source instanceof i_2) {
            return (i_2<T>) source;
        }
        return new i_2<>(source);
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        source.subscribe(observer);
    }

    /** interval(initialDelay, period, unit) */
    public static i_2<Long> C(long initialDelay, long period, TimeUnit unit) {
        return of(Observable.interval(initialDelay, period, unit));
    }

    /** just(item) */
    public static <T> i_2<T> E(T item) {
        return of(Observable.just(item));
    }

    /** empty() */
    public static <T> i_2<T> t() {
        return of(Observable.<T>empty());
    }

    /** timer(delay, unit) */
    public static i_2<Long> X(long delay, TimeUnit unit) {
        return of(Observable.timer(delay, unit));
    }

    /** observeOn */
    @Override
    public final i_2<T> G(Scheduler scheduler) {
        return of(observeOn(scheduler));
    }

    /** subscribeOn */
    @Override
    public final i_2<T> U(Scheduler scheduler) {
        return of(subscribeOn(scheduler));
    }

    /** subscribeWith */
    @Override
    public final <E extends Observer<? super T>> E V(E observer) {
        return subscribeWith(observer);
    }

    /** repeatWhen */
    public final i_2<T> I(Function<? super i_2<Object>, ? extends ObservableSource<?>> handler) {
        return of(repeatWhen(o -> handler.apply(of(o))));
    }

    /** retryWhen */
    public final i_2<T> J(Function<? super i_2<Throwable>, ? extends ObservableSource<?>> handler) {
        return of(retryWhen(o -> handler.apply(of(o))));
    }

    /** concatMap */
    public final <R> i_2<R> l(Function<? super T, ? extends ObservableSource<? extends R>> mapper) {
        return of(concatMap(mapper));
    }

    /** debounce */
    public final i_2<T> n(long timeout, TimeUnit unit) {
        return of(debounce(timeout, unit));
    }

    /** delay */
    public final i_2<T> p(long delay, TimeUnit unit) {
        return of(delay(delay, unit));
    }

    /** doOnNext */
    public final i_2<T> s(Consumer<? super T> onNext) {
        return of(doOnNext(onNext));
    }

    /** filter */
    public final i_2<T> u(Predicate<? super T> predicate) {
        return of(filter(predicate));
    }

    /** flatMap */
    public final <R> i_2<R> v(Function<? super T, ? extends ObservableSource<? extends R>> mapper) {
        return of(flatMap(mapper));
    }

    /** skip */
    public final i_2<T> O(long count) {
        return of(skip(count));
    }

    /** throttleLast */
    public final i_2<T> W(long period, TimeUnit unit) {
        return of(throttleLast(period, unit));
    }

    /** subscribe() */
    public final oc.b_2 P() {
        return oc.b_2.of(subscribe());
    }

    /** subscribe(onNext) */
    public final oc.b_2 Q(Consumer<? super T> onNext) {
        return oc.b_2.of(subscribe(onNext));
    }

    /** subscribe(onNext, onError) */
    public final oc.b_2 R(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return oc.b_2.of(subscribe(onNext, onError));
    }
}
