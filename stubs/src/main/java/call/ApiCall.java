// Readable name the code uses for the RxJava 2 Observable (lc.i_2) in the request holders; hands on to it.
package call;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Scheduler;

/**
 * Readable name the request holders use for the RxJava 2 Observable (lc.i_2) that TrackingApi
 * calls return; lc.i_2 implements it, so only the operators its callers chain are listed.
 */
public interface ApiCall<T> extends ObservableSource<T> {

    lc.i_2<T> G(Scheduler scheduler);

    lc.i_2<T> U(Scheduler scheduler);

    <E extends Observer<? super T>> E V(E observer);
}
