/*
 * View contract for batches of devices: five callbacks carry List<Device> and differ only in which
 * list is meant, while showDeviceCumPositions carries DeviceCumPosition entries.
 */
package view;

import com.midavio.android.gpstracker.mvp.model.Device;
import com.midavio.android.gpstracker.mvp.model.DeviceCumPosition;

import java.util.List;

public interface DeviceView extends BaseView {
    void showDevices(List<Device> deviceList);
    void showDeviceList(List<Device> devices);
    void showDeviceCumPositions(List<DeviceCumPosition> deviceCumPosition);
    void showActiveDevices(List<Device> devices);
    void showOfflineDevices(List<Device> devices);
    void showDeviceUpdates(List<Device> devices);
}
