// Thin class under the renamed name the code uses for io.reactivex.internal.util.AppendOnlyLinkedArrayList; hands on to it.
package fd;

import io.reactivex.Observer;
import io.reactivex.internal.util.AppendOnlyLinkedArrayList;

/**
 * Thin class under the renamed name the code uses for
 * io.reactivex.internal.util.AppendOnlyLinkedArrayList: b = add, d = setFirst, a = accept.
 */
public class a_2<T> extends AppendOnlyLinkedArrayList<T> {

    public a_2(int capacity) {
        super(capacity);
    }

    public void b(T value) {
        add(value);
    }

    public void d(T value) {
        setFirst(value);
    }

    public <U> boolean a(Observer<? super U> observer) {
        return accept(observer);
    }
}
