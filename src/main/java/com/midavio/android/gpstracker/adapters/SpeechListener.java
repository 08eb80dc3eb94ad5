/*
 * Receives text-to-speech progress for the home device list's speak button. It only writes each
 * start, completion or error event to the log under the speech tag.
 */
package com.midavio.android.gpstracker.adapters;

import android.util.Log;

import speech.SpeechCallback;

class SpeechListener implements SpeechCallback {
    final HomeDeviceQuickAdapter adapter;

    SpeechListener(HomeDeviceQuickAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onError() {
        Log.i("speech", "speech error");
    }

    @Override
    public void onCompleted() {
        Log.i("speech", "speech completed");
    }

    @Override
    public void onStarted() {
        Log.i("speech", "speech started");
    }
}
