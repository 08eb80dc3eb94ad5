// Thin class under the renamed name the code uses for timber.log.Timber.
package qh;

import timber.log.Timber;

/** Renamed Timber (final, so only its static is handed on): d = tag. */
public final class a_2 {

    private a_2() {
    }

    public static Timber.Tree d(String tag) {
        return Timber.tag(tag);
    }
}
