package com.midavio.android.gpstracker.mvp.model;

/**
 * Answer of the server to a forgot-password step; the app only needs that it succeeded.
 */
public class ForgotPasswordResponse {
}
