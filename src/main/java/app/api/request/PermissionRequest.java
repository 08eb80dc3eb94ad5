/*
 * Turns a Permission into a two-entry map keyed by ModelUtils.toKey of the owner and property
 * classes, with their ids as values, and sends that map through TrackingApi. setPermission must
 * run before either call, since until then the map is null.
 */
package app.api.request;

import app.presenter2.TrackingApi;
import io.reactivex.Observable;
import com.midavio.android.gpstracker.mvp.model.Permission;
import com.midavio.android.gpstracker.utils.ModelUtils;
import retrofit2.Response;

import java.util.LinkedHashMap;

public class PermissionRequest {

    private Permission permission;

    private LinkedHashMap<String, Long> ownerProperties;

    private TrackingApi api;

    public PermissionRequest(TrackingApi api) {
        this.api = api;
    }

    public Observable<Response<Void>> grantPermission() {
        // Sends the map to api.reorderDevices; the reply has no body.
        return api.reorderDevices(ownerProperties);
    }

    public Observable<Response<Void>> revokePermission() {
        // Sends the same map to api.reorderUsers; the reply has no body.
        return api.reorderUsers(ownerProperties);
    }

    /**
     * Builds a fresh map on every call, so no entries from an earlier permission remain.
     */
    public void setPermission(Permission permission) {
        this.permission = permission;
        // Owner entry first, then property entry
        ownerProperties = new LinkedHashMap<>();
        ownerProperties.put(ModelUtils.toKey(permission.getOwnerClass()), permission.getOwnerId());
        // If both classes yield the same key, this put replaces the owner entry and the map holds
        // one entry with the property id.
        ownerProperties.put(ModelUtils.toKey(permission.getPropertyClass()), permission.getPropertyId());
    }
}
