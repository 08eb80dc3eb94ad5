package com.github.dhaval2404.colorpicker.model;

/**
 * Stand-in for the colour picker's ColorShape (library not served): the shape of the colour
 * swatches (the library's own spelling SQAURE).
 */
public enum ColorShape {
    SQAURE,
    CIRCLE
}
