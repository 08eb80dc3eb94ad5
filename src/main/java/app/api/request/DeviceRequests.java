package app.api.request;

import app.presenter2.TrackingApi;
import call.ApiCall;
import com.midavio.android.gpstracker.mvp.model.ChangeDeviceOwner;
import com.midavio.android.gpstracker.mvp.model.Device;
import com.midavio.android.gpstracker.mvp.model.DeviceFuelReadingsAttribute;
import com.midavio.android.gpstracker.mvp.model.DeviceGenericAttributeUpdates;
import com.midavio.android.gpstracker.mvp.model.ExpirationExtendRequest;
import com.midavio.android.gpstracker.mvp.model.LiveLocationShareRequest;
import com.midavio.android.gpstracker.mvp.model.LiveLocationShareResponse;
import com.midavio.android.gpstracker.mvp.model.utils.DeviceAccumulators;
import retrofit2.Response;

import java.util.Set;

/**
 * Some methods read the device stored by setDevice; others use only their arguments.
 */
public class DeviceRequests {

    private Device device;

    private final TrackingApi api;

    public DeviceRequests(TrackingApi api) {
        this.api = api;
    }

    public ApiCall<Device> fetchDevice(boolean force) {
        // Needs setDevice first; a null device fails on getId. force is passed through unchanged.
        return api.getDevice(device.getId(), force);
    }

    public ApiCall<Response<Void>> saveDevice() {
        return api.deleteDevice(device);
    }

    public ApiCall<Set<Long>> fetchIdsByPage(int days, boolean dryRun) {
        return api.getDeviceIds(days, dryRun);
    }

    public ApiCall<Device> fetchDeviceDetails() {
        // Also reads the stored device's id, so it fails the same way when no device is set.
        return api.getDeviceById(device.getId());
    }

    public ApiCall<Device> updateAttributes(DeviceGenericAttributeUpdates attributeUpdates) {
        return api.updateDeviceAttributes(attributeUpdates);
    }

    public ApiCall<Device> updateDevice() {
        // Sends the whole stored device object.
        return api.updateDevice(device);
    }

    public ApiCall<Device> deleteDevice() {
        return api.createDevice(device);
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    public ApiCall<Response<Void>> updateAccumulators(DeviceAccumulators accumulators) {
        // Sends only the stored device's id along with the accumulators, not the device object.
        return api.updateDeviceAccumulators(device.getId(), accumulators);
    }

    public ApiCall<Device> updateFuelReadings(Device device, DeviceFuelReadingsAttribute readingsAttribute) {
        // Uses the device argument, not the one stored by setDevice.
        return api.updateFuelReadingsAttribute(device, readingsAttribute);
    }

    public ApiCall<Device> extendExpiration(ExpirationExtendRequest extendRequest) {
        return api.extendDeviceExpiration(extendRequest);
    }

    public ApiCall<Device> changeOwner(ChangeDeviceOwner changeDeviceOwner) {
        return api.changeDeviceOwner(changeDeviceOwner);
    }

    public ApiCall<LiveLocationShareResponse> shareLiveLocation(LiveLocationShareRequest shareRequest) {
        return api.shareLiveLocation(shareRequest);
    }
}
