// Thin class under the renamed name the code uses for dagger.internal.DoubleCheck; hands on to it.
package ec;

import dagger.internal.DoubleCheck;

/** Renamed dagger.internal.DoubleCheck: a(..) = provider(..), a provider that makes its value once. */
public final class a_2 {
    private a_2() {
    }

    /**
     * DoubleCheck.provider(delegate). T may be a supertype of what the delegate makes, as for a
     * presenter kept under an alias name.
     */
    public static <T> javax.inject.Provider<T> a(javax.inject.Provider<? extends T> delegate) {
        javax.inject.Provider<T> upcast = delegate::get;
        return DoubleCheck.provider(upcast);
    }
}
