// Thin class under the renamed name the code uses for io.reactivex.ObservableSource; hands on to it.
package lc;

import io.reactivex.ObservableSource;

/**
 * Thin interface under the renamed name the code uses for io.reactivex.ObservableSource.
 */
public interface j_2<T> extends ObservableSource<T> {
}
