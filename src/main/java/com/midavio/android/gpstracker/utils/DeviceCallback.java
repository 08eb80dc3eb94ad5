/*
 * Single-method callback through which a Device is handed back to a caller.
 */
package com.midavio.android.gpstracker.utils;

import com.midavio.android.gpstracker.mvp.model.Device;

public interface DeviceCallback {
    public void onDevice(Device device);
}
