package com.midavio.android.gpstracker.utils;

import com.midavio.android.gpstracker.mvp.model.Permission;

/**
 * Told when an item of a model list is checked (attach: addPermission) or unchecked (remove:
 * removePermission).
 */
public interface DeviceContentView {

    void addPermission(Permission permission);

    void removePermission(Permission permission);
}
