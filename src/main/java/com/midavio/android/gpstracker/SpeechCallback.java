/*
 * Listener that speakPositionAddress hands over with the address text; its three methods only log
 * speech start (c), completion (b) and error (a).
 */
package com.midavio.android.gpstracker;

import android.util.Log;

import re.g_2;

class SpeechCallback implements g_2 {
    final MILLI_MapPerDeviceActivity activity;

    SpeechCallback(MILLI_MapPerDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        Log.i("speech", "speech error");
    }

    @Override
    public void b() {
        Log.i("speech", "speech completed");
    }

    @Override
    public void c() {
        Log.i("speech", "speech started");
    }
}
