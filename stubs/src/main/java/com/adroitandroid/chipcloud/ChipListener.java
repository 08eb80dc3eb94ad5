package com.adroitandroid.chipcloud;

/**
 * Stand-in for ChipCloud's ChipListener (library not served): a chip was selected or deselected.
 * The code overrides it under both the library names (chipSelected/chipDeselected) and the
 * renamed letters (a/b); the library names hand on to the letters.
 */
public interface ChipListener {
    default void chipSelected(int index) {
        a(index);
    }

    default void chipDeselected(int index) {
        b(index);
    }

    default void a(int index) {
    }

    default void b(int index) {
    }
}
