/*
 * Keeps a device, an optional device list, a formatted date range and a report config, and hands
 * them to TrackingApi to load route positions, route details or route geofence data. Set the
 * device and call setDateRange before loading, because the load methods read the fields as they
 * stand and the dates stay null until then.
 */
package app.api.request;

import app.presenter2.TrackingApi;
import com.midavio.android.gpstracker.mvp.model.Position;
import com.midavio.android.gpstracker.mvp.model.ReportsConfig;
import com.midavio.android.gpstracker.mvp.model.RouteDetails;
import com.midavio.android.gpstracker.mvp.model.RouteForGeofence;
import com.midavio.android.gpstracker.utils.DateFormatter;
import org.joda.time.DateTime;
import io.reactivex.Observable;

import java.util.List;

public class RouteRequest {
    private TrackingApi api;
    private long deviceId;
    private String fromDate;
    private String toDate;

    private List<Long> deviceIds;
    private ReportsConfig reportsConfig;

    public RouteRequest(TrackingApi api) {
        this.api = api;
    }

    /**
     * Sends both the single deviceId and the deviceIds list; deviceId is 0 if it was never set.
     */
    public Observable<List<Position>> loadPositions(){
        return api.getPositions(deviceId, deviceIds, fromDate, toDate);
    }

    public long getDeviceId() {
        return deviceId;
    }

    public String getFromDate() {
        return fromDate;
    }

    public Observable<RouteDetails> loadRouteDetails() {
        return api.getRouteDetails(deviceId, fromDate, toDate, reportsConfig);
    }

    /**
     * Unlike loadRouteDetails, it does not send reportsConfig.
     */
    public Observable<RouteForGeofence> loadGeofences() {
        return api.getRouteForGeofence(deviceId, fromDate, toDate);
    }

    public String getToDate() {
        return toDate;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceIds(List<Long> deviceIds) {
        this.deviceIds = deviceIds;
    }

    public void setReportsConfig(ReportsConfig reportsConfig) {
        this.reportsConfig = reportsConfig;
    }

    /**
     * Stores both ends already formatted by DateFormatter, so the getters return those strings
     * rather than DateTime values.
     */
    public void setDateRange(DateTime from, DateTime to) {
        fromDate = DateFormatter.format(from);
        toDate = DateFormatter.format(to);
    }
}
