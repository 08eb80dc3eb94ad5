/*
 * Collects attribute-list query settings through setters and hands them all to
 * TrackingApi.getAttributes in one call when fetchAttributes runs. Fields start at Java defaults,
 * so unset ids and sort order go out as 0 and both flags as false.
 */
package app.api.request;

import app.presenter2.TrackingApi;
import io.reactivex.Observable;
import com.midavio.android.gpstracker.mvp.model.Attribute;

import java.util.List;

public class AttributeListRequest {

    private long fromId;
    private long sortOrder;
    private long toId;

    private boolean includeHidden;
    private boolean includeDeleted;

    private TrackingApi api;

    public AttributeListRequest(TrackingApi api) {
        this.api = api;
    }

    /**
     * Reads the fields when called, so a later setter changes the next fetch but not an Observable
     * already returned; note includeDeleted is passed before includeHidden, the reverse of the
     * field order.
     */
    public Observable<List<Attribute>> fetchAttributes() {
        return api.getAttributes(fromId, sortOrder, toId, includeDeleted, includeHidden);
    }

    public void setIncludeDeleted(boolean includeDeleted) {
        this.includeDeleted = includeDeleted;
    }

    public void setFromId(long fromId) {
        this.fromId = fromId;
    }

    public void setToId(long toId) {
        this.toId = toId;
    }

    public void setIncludeHidden(boolean includeHidden) {
        this.includeHidden = includeHidden;
    }

    public void setSortOrder(long sortOrder) {
        this.sortOrder = sortOrder;
    }
}
