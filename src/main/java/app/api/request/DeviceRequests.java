/*
 * Wraps device-level TrackingApi calls around one held Device. setDevice must come before
 * fetchDevice, fetchDeviceDetails and updateAccumulators, which read its id and throw
 * NullPointerException on a null device; saveDevice, updateDevice and deleteDevice pass the device
 * as is. The remaining methods ignore the field and forward their arguments.
 */
package app.api.request;

import app.presenter2.TrackingApi;
import io.reactivex.Observable;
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

public class DeviceRequests {

    private Device device;

    private final TrackingApi api;

    public DeviceRequests(TrackingApi api) {
        this.api = api;
    }

    /**
     * The force flag goes through unchanged alongside the held device's id.
     */
    public Observable<Device> fetchDevice(boolean force) {
        return api.getDevice(device.getId(), force);
    }

    /**
     * Sends the held device to api.deleteDevice and yields a Retrofit Response with no body.
     */
    public Observable<Response<Void>> saveDevice() {
        return api.deleteDevice(device);
    }

    /**
     * Independent of the held device; forwards days and dryRun to getDeviceIds.
     */
    public Observable<Set<Long>> fetchIdsByPage(int days, boolean dryRun) {
        return api.getDeviceIds(days, dryRun);
    }

    /**
     * Looks the device up by id only, without any force flag.
     */
    public Observable<Device> fetchDeviceDetails() {
        return api.getDeviceById(device.getId());
    }

    public Observable<Device> updateAttributes(DeviceGenericAttributeUpdates attributeUpdates) {
        return api.updateDeviceAttributes(attributeUpdates);
    }

    public Observable<Device> updateDevice() {
        return api.updateDevice(device);
    }

    /**
     * Sends the held device to api.createDevice.
     */
    public Observable<Device> deleteDevice() {
        return api.createDevice(device);
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    /**
     * Sends the held device's id together with the accumulators; the Response carries no body.
     */
    public Observable<Response<Void>> updateAccumulators(DeviceAccumulators accumulators) {
        return api.updateDeviceAccumulators(device.getId(), accumulators);
    }

    /**
     * The device parameter shadows the field, so the argument, not the held device, is sent.
     */
    public Observable<Device> updateFuelReadings(Device device, DeviceFuelReadingsAttribute readingsAttribute) {
        return api.updateFuelReadingsAttribute(device, readingsAttribute);
    }

    public Observable<Device> extendExpiration(ExpirationExtendRequest extendRequest) {
        return api.extendDeviceExpiration(extendRequest);
    }

    public Observable<Device> changeOwner(ChangeDeviceOwner changeDeviceOwner) {
        return api.changeDeviceOwner(changeDeviceOwner);
    }

    public Observable<LiveLocationShareResponse> shareLiveLocation(LiveLocationShareRequest shareRequest) {
        return api.shareLiveLocation(shareRequest);
    }
}
