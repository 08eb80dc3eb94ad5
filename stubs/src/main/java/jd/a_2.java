// Thin class under the renamed name the code uses for io.reactivex.subjects.PublishSubject (final, so held); hands on to it.
package jd;

import io.reactivex.subjects.PublishSubject;

/**
 * Thin class under the renamed name the code uses for io.reactivex.subjects.PublishSubject
 * (final, so held): d0 = create, a = onNext. It is an lc.i_2 over the subject.
 */
public class a_2<T> extends lc.i_2<T> {

    private final PublishSubject<T> subject;

    private a_2(PublishSubject<T> subject) {
        super(subject);
        this.subject = subject;
    }

    public static <T> a_2<T> d0() {
        return new a_2<>(PublishSubject.<T>create());
    }

    public void a(T value) {
        subject.onNext(value);
    }
}
