/*
 * Callbacks for show, hide and dismiss events, taking no arguments.
 */
package com.midavio.android.gpstracker.utils;

public interface MapCallbacks {

    void onShow();

    void onHide();

    void onDismiss();

}
