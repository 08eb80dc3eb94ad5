// Thin interface under the renamed name for com.google.android.gms.tasks.OnCompleteListener; hands on to it.
package d5;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/** Renamed OnCompleteListener: the finished task arrives as the renamed i_2. */
public interface d_2<T> extends OnCompleteListener<T> {

    void a(i_2<T> task);

    @Override
    default void onComplete(Task<T> task) {
        a(task instanceof i_2 ? (i_2<T>) task : new i_2<>(task));
    }
}
