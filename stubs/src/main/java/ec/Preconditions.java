// Thin class under the name some components use for dagger.internal.Preconditions; hands on to it.
package ec;

/** dagger.internal.Preconditions.checkNotNull under package ec. */
public final class Preconditions {
    private Preconditions() {
    }

    public static <T> T checkNotNull(T reference) {
        return dagger.internal.Preconditions.checkNotNull(reference);
    }

    public static <T> T checkNotNull(T reference, String message) {
        return dagger.internal.Preconditions.checkNotNull(reference, message);
    }
}
