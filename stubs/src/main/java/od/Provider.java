// Thin class under the second name the code uses for javax.inject.Provider (same as od.a_2).
package od;

/** javax.inject.Provider under the readable name some components use; every one is also an od.a_2. */
public interface Provider<T> extends a_2<T> {
}
