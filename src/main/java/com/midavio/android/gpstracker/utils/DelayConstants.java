/*
 * Shared delay durations in milliseconds: ten seconds long, two seconds short.
 */
package com.midavio.android.gpstracker.utils;

public class DelayConstants {

    public static int LONG_DELAY = 10000;//10seconds
    public static int SHORT_DELAY = 2000;//2 seconds
}
