package com.midavio.android.gpstracker.mvp.model;

/**
 * A float value that a running animation updates.
 */
public class AtomicFloat {
    public AtomicFloat(float value) {
        this.value = value;
    }

    private float value;

    public float get() {
        return value;
    }

    public void set(float value) {
        this.value = value;
    }
}
