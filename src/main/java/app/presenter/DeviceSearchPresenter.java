/*
 * Fetches device lists and device-with-position data through a shared DeviceListRequest and passes
 * the results to a DeviceView. setUser and setDeviceIds each call reset first, so they choose the
 * mode. The filter, sort, user-settings and search-result setters only store values and must be
 * called after them. loadDevices writes the user-based options into the request and fetches
 * devices, and loadPositions sends the device id list and fetches positions. searchDevices returns
 * its observable to the caller instead of subscribing. Fetches run on the io scheduler with
 * results on the Android main thread, and the latest Disposable is kept for unsubscribe.
 */
package app.presenter;

import app.api.request.DeviceListRequest;
import app.presenter2.ApiCallback;
import com.midavio.android.gpstracker.mvp.model.Device;
import com.midavio.android.gpstracker.mvp.model.DeviceCumPosition;
import com.midavio.android.gpstracker.mvp.model.SearchQuery;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.utils.UserPermissions;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import view.DeviceView;

import java.util.List;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class DeviceSearchPresenter {
    private final DeviceListRequest repository;
    private Disposable subscription;
    private DeviceView view;
    private SearchQuery query;
    private User user;
    private boolean useUserSettings;
    private List<Long> deviceIds;
    private List<String> groupNames;
    private String sortOrder;
    private String textFilter;
    private boolean showSearchResults = false;

    private ApiCallback<List<DeviceCumPosition>> positionsObserver() {
        return new ApiCallback<List<DeviceCumPosition>>(view) {
            @Override
            public void onSuccessData(List<DeviceCumPosition> positionData) {
                view.showDeviceCumPositions(positionData);
            }
        };
    }

    /**
     * The branch order picks the view method: showSearchResults first, then a non-null deviceIds,
     * then groupNames, then user, then query. For example, setUser(u) followed by
     * setForAttach(true) sends the loadDevices result to showDeviceList, not showOfflineDevices.
     * The fields are read when the result arrives.
     */
    private ApiCallback<List<Device>> devicesObserver() {
        return new ApiCallback<List<Device>>(view) {
            @Override
            public void onSuccessData(List<Device> devices) {
                if(showSearchResults) {
                    view.showDeviceList(devices);
                } else if(deviceIds != null) {
                    view.showActiveDevices(devices);
                } else if(groupNames != null) {
                    view.showDevices(devices);
                } else if(user != null) {
                    view.showOfflineDevices(devices);
                } else if (query != null) {
                    view.showDeviceUpdates(devices);
                }
            }
        };
    }

    public DeviceSearchPresenter(DeviceListRequest repository) {
        this.repository = repository;
    }

    public void setView(DeviceView view) {
        this.view = view;
    }

    /**
     * Only the user path writes anything here. With no user, the request keeps what was last set,
     * which after reset is group id 0 with hidden devices off.
     */
    public void loadDevices() {
        if(user != null) {
            if (useUserSettings) {
                // Filters and sorting only apply for managers
                useUserSettings = UserPermissions.isManager(user);
                repository.setIncludeHidden(useUserSettings);
                // The text filter and sort field are sent only when the user-settings flag
                // survives the manager check. Otherwise the request keeps its earlier query and
                // sort values, and reset does not clear those.
                repository.setQuery(textFilter);
                repository.setSortField(sortOrder);
            }
            // setGroupId receives the user's id.
            repository.setGroupId(user.getId());
        }
        view.hideProgress();
        subscription = repository.fetchDevices()
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribeWith(devicesObserver());
    }

    /**
     * Sends deviceIds as they are, which is null after reset or before setDeviceIds. The result
     * always goes to showDeviceCumPositions, whatever the other fields hold.
     */
    public void loadPositions() {
        repository.setDeviceIds(deviceIds);
        view.hideProgress();
        subscription = repository.fetchDeviceCumPositions()
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribeWith(positionsObserver());
    }

    public void unsubscribe() {
        if(subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }

    /**
     * Clears the mode fields, filters and flags, and resets the group id, tags, hidden option and
     * device ids in the request. The request's query and sort field are left as they were.
     */
    public void reset() {
        useUserSettings = false;
        showSearchResults = false;
        user = null;
        deviceIds = null;
        groupNames = null;
        query = null;
        textFilter = null;
        sortOrder = null;
        repository.setGroupId(0);
        repository.setTags(null);
        repository.setIncludeHidden(false);
        repository.setDeviceIds(null);
    }

    /**
     * Unlike the load methods, this neither touches the view nor stores a Disposable, so the
     * caller must subscribe and later dispose. The query argument is not stored in the query
     * field.
     */
    public Observable<List<Device>> searchDevices(SearchQuery query) {
        return repository.searchDevices(query)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Only loadDevices reads this, and only when a user is set; there it becomes false for
     * non-managers. reset clears it, so set it after setUser.
     */
    public void setUseUserSettings(boolean useUserSettings) {
        this.useUserSettings = useUserSettings;
    }

    public void setDeviceIds(List<Long> deviceIds) {
        reset();
        this.deviceIds = deviceIds;
    }

    public void setTextFilter(String textFilter) {
        this.textFilter = textFilter;
    }

    public void setForAttach(boolean showSearchResults) {
        this.showSearchResults = showSearchResults;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setUser(User user) {
        reset();
        this.user = user;
    }
}
