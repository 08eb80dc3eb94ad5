// Thin class under the renamed name the code uses for dagger.internal.Preconditions; hands on to it.
package ec;

import dagger.internal.Preconditions;

/** Renamed dagger.internal.Preconditions: a(..) and b(..) = checkNotNull. */
public final class b_2 {
    private b_2() {
    }

    public static <T> T a(T reference) {
        return Preconditions.checkNotNull(reference);
    }

    public static <T> T b(T reference, String message) {
        return Preconditions.checkNotNull(reference, message);
    }
}
