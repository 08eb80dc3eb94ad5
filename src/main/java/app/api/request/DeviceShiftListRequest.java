/*
 * Collects shift filters and passes them to TrackingApi.getDeviceShifts on fetch. Dates are turned
 * into strings by DateFormatter when set, so fetches send those strings; before setDateRange both
 * are null.
 */
package app.api.request;

import app.presenter2.TrackingApi;
import io.reactivex.Observable;
import com.midavio.android.gpstracker.mvp.model.DeviceShift;
import com.midavio.android.gpstracker.utils.DateFormatter;
import org.joda.time.DateTime;

import java.util.List;

public class DeviceShiftListRequest {

    private boolean ascending;
    private long driverId;
    private long deviceId;
    private String fromDate;
    private String toDate;
    private boolean paged;

    private TrackingApi api;

    public DeviceShiftListRequest(TrackingApi api) {
        this.api = api;
    }

    public Observable<List<DeviceShift>> fetchShifts() {
        // Argument order is deviceId, driverId, paged, ascending, then the two date strings.
        return api.getDeviceShifts(deviceId, driverId, paged, ascending, fromDate, toDate);
    }

    public void setPaged(boolean paged) {
        this.paged = paged;
    }

    public void setDriverId(long driverId) {
        this.driverId = driverId;
    }

    public void setAscending(boolean ascending) {
        this.ascending = ascending;
    }

    /**
     * Formats both ends in one call so the range is always set as a pair; the DateTime objects
     * themselves are not kept.
     */
    public void setDateRange(DateTime fromDate, DateTime toDate) {
        this.fromDate = DateFormatter.format(fromDate);
        this.toDate = DateFormatter.format(toDate);
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }
}
