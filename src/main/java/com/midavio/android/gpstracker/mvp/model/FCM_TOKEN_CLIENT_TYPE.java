package com.midavio.android.gpstracker.mvp.model;

/**
 * Kind of client an FCM token belongs to.
 */
public enum FCM_TOKEN_CLIENT_TYPE {
    ANDROID
}
