package com.midavio.android.gpstracker.mvp.model;

/**
 * Which vendor image an upload replaces.
 */
public enum VENDOR_IMAGE_TYPE {
    LOGO,
    BANNER,
    SPLASH
}
