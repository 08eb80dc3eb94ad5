package com.midavio.android.gpstracker.utils;

import com.midavio.android.gpstracker.mvp.model.AttributeParser;

//   Device attribute event manager
//
public interface DeviceAttributeListener {

    /**
     * On attribute added.
     *
     * @param device the device
     */
    void onAttributeAdded(final AttributeParser device);

    /**
     * On attribute changed.
     *
     * @param device the device
     */
    void onAttributeChanged(final AttributeParser device);

    /**
     * Unlike the other callbacks it passes no device, so listeners cannot tell which one it
     * concerns.
     */
    void onDataCleared();
}
