package com.midavio.android.gpstracker.mvp.model;

/**
 * How an app release is installed: straight from a link or through the Play Store.
 */
public enum BLADE_TYPES {
    ANDROID_DIRECT,
    ANDROID_PLAY_STORE
}
