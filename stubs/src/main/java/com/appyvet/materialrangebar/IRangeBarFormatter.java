package com.appyvet.materialrangebar;

/**
 * Stand-in for MaterialRangeBar's IRangeBarFormatter (library not served): turns a tick value
 * into the text shown for the pin.
 */
public interface IRangeBarFormatter {
    String format(String value);
}
