/*
 * Gathers device-list filters and offers three fetches against TrackingApi: a full filtered list,
 * positions for a set of ids, and a search driven by its argument. Unset references reach the API
 * as null, groupId as 0 and includeHidden as false.
 */
package app.api.request;

import app.presenter2.TrackingApi;
import io.reactivex.Observable;
import com.midavio.android.gpstracker.mvp.model.Device;
import com.midavio.android.gpstracker.mvp.model.DeviceCumPosition;
import com.midavio.android.gpstracker.mvp.model.SearchQuery;

import java.util.List;

public class DeviceListRequest {

    private boolean includeHidden;

    private long groupId;

    private List<Long> deviceIds;

    private List<String> tags;

    private String query;

    private String sortField;

    private final TrackingApi api;

    public DeviceListRequest(TrackingApi api) {
        this.api = api;
    }

    public Observable<List<Device>> fetchDevices() {
        // Passes all six filters in this order; the list fields hold the caller's own list
        // objects, so edits the caller makes to them before a fetch are sent with it.
        return api.getDevices(includeHidden, groupId, deviceIds, tags, query, sortField);
    }

    public Observable<List<DeviceCumPosition>> fetchDeviceCumPositions() {
        // Uses only deviceIds; the other filters do not affect this call.
        return api.getDeviceCumPositions(deviceIds);
    }

    public Observable<List<Device>> searchDevices(SearchQuery searchQuery) {
        // Ignores every field and sends only the given SearchQuery.
        return api.searchDevices(searchQuery);
    }

    public void setIncludeHidden(boolean includeHidden) {
        this.includeHidden = includeHidden;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setDeviceIds(List<Long> deviceIds) {
        this.deviceIds = deviceIds;
    }

    public void setSortField(String sortField) {
        this.sortField = sortField;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }
}
