/*
 * View contract for single-device changes: the details, added, removed and changed callbacks each
 * carry one Device, and a live-share callback carries its response.
 */
package view;

import com.midavio.android.gpstracker.mvp.model.Device;
import com.midavio.android.gpstracker.mvp.model.LiveLocationShareResponse;

import java.util.Set;

/**
 * Device view view interface.
 */
public interface DeviceStateView extends BaseView {
    void showDeviceDetails(Device device);
    void showDeviceAdded(Device device);
    void showDeviceRemoved(Device device);
    void showDeviceChanged(Device device);
    /**
     * Takes a Set<Long>, so each id reaches the view at most once.
     */
    void showDeviceIds(Set<Long> deviceIds);
    void showLiveShare(LiveLocationShareResponse response);
}
