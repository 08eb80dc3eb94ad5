/*
 * Asks TrackingApi.getLastPosition for one device's latest position, passing the current time and
 * the history flag.
 */
package app.api.request;

import app.presenter2.TrackingApi;
import io.reactivex.Observable;
import com.midavio.android.gpstracker.mvp.model.Position;

public class PositionRequest {

    private long deviceId;

    private boolean includeHistory;

    private TrackingApi api;

    public PositionRequest(TrackingApi api) {
        this.api = api;
    }

    public Observable<Position> fetchPosition() {
        // The clock is read on each call, so every fetch sends the current epoch milliseconds; a
        // fetch one minute after another sends a value 60000 higher.
        return api.getLastPosition(deviceId, System.currentTimeMillis(), includeHistory);
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public void setIncludeHistory(boolean includeHistory) {
        this.includeHistory = includeHistory;
    }
}
