package com.nightonke.jellytogglebutton;

/**
 * Stand-in for JellyToggleButton's State (library not served): LEFT is off, RIGHT is on.
 */
public enum State {
    LEFT,
    RIGHT
}
