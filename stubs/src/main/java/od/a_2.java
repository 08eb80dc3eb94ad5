// Thin class under the renamed name the code uses for javax.inject.Provider; hands on to it.
package od;

/** Renamed javax.inject.Provider: a source of instances of T. */
public interface a_2<T> extends javax.inject.Provider<T> {
}
