// Readable name the code uses for the RxJava 2 Observable (an lc.i_2) in GpsTrackerApi; hands on to it.
package reactive;

import io.reactivex.ObservableSource;

/**
 * Readable name GpsTrackerApi uses for the RxJava 2 Observable its Retrofit methods return: an
 * lc.i_2 made by wg.h_2 around the Observable that RxJava2CallAdapterFactory gives.
 */
public class ApiCall<T> extends lc.i_2<T> {

    public ApiCall(ObservableSource<T> source) {
        super(source);
    }
}
