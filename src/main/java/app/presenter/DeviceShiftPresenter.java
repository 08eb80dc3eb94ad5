/*
 * Loads a list of device shifts filtered by an optional user, an optional device, a date range and
 * two flags. The list goes to one of four view callbacks, chosen by which filter is set. Setters
 * only store values; loadShifts copies them into the DeviceShiftListRequest before fetching. reset
 * clears both the fields and the request's state.
 */
package app.presenter;

import com.midavio.android.gpstracker.mvp.model.Device;
import com.midavio.android.gpstracker.mvp.model.DeviceShift;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.utils.EmptyChecks;

import io.reactivex.disposables.Disposable;
import java.util.List;

import app.api.request.DeviceShiftListRequest;
import app.presenter2.ApiCallback;
import view.ShiftView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class DeviceShiftPresenter {

    private DeviceShiftListRequest dataSource;
    private ShiftView view;
    private Disposable subscription;
    private User user;
    private Device device;
    private org.joda.time.DateTime fromDate;
    private org.joda.time.DateTime toDate;
    /**
     * Sent to the request as its paged flag. When a user is set, it also chooses showShifts (true)
     * or showShiftList (false).
     */
    private boolean ascending;
    /**
     * Sent to the request as its ascending flag; only reset assigns it here.
     */
    private boolean sortByDate;

    public DeviceShiftPresenter(DeviceShiftListRequest dataSource) {
        this.dataSource = dataSource;
    }
    
    /**
     * Branches on the fields as they are when the response arrives. A set user wins over a set
     * device, and with neither set the list goes to showShiftUpdates. A null or empty list still
     * reaches the chosen callback first, and then the error message is shown as well.
     */
    private ApiCallback<List<DeviceShift>> createShiftsObserver() {
        return new ApiCallback<List<DeviceShift>>(view) {
            @Override
            public void onSuccessData(List<DeviceShift> data) {
                if (user != null) {
                    if(ascending){
                        view.showShifts(data);
                    }else{
                        view.showShiftList(data);
                    }
                } else if(device != null) {
                    view.showShiftConflicts(data);
                }else{
                    view.showShiftUpdates(data);
                }
                if(EmptyChecks.isNullOrEmptyCollection(data)){
                    view.showError("No Point Transaction data found!");
                }
            }
        };
    }

    public void setView(ShiftView view) {
        this.view = view;
    }

    public void loadShifts() {
        // The user id goes into setDeviceId and the device id into setDriverId. A null field skips
        // its setter and leaves the request's earlier id in place, so an old filter persists until
        // reset.
        if (user != null) {
            dataSource.setDeviceId(user.getId());
        }
        if(device != null) {
            dataSource.setDriverId(device.getId());
        }
        dataSource.setPaged(ascending);
        dataSource.setAscending(sortByDate);
        // Null dates are passed as given; reset relies on this to clear the range.
        dataSource.setDateRange(fromDate, toDate);
        view.showProgress();
        subscription = dataSource.fetchShifts()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(createShiftsObserver());
    }

    public void cancelRequest() {
        Disposable localSubscription = subscription;
        if (localSubscription != null && !localSubscription.isDisposed()) {
            subscription.dispose();
        }
    }

    public void reset(){
        this.user=null;
        this.device=null;
        this.fromDate=null;
        this.toDate=null;
        this.ascending=false;
        this.sortByDate=false;

        // Zero ids are written explicitly because loadShifts never clears them itself.
        dataSource.setDeviceId(0l);
        dataSource.setDriverId(0l);
        dataSource.setPaged(ascending);
        dataSource.setDateRange(fromDate, toDate);
        dataSource.setAscending(sortByDate);
    }

    public void setAscending(boolean ascending){
        this.ascending=ascending;
    }

    public void setFromDate(org.joda.time.DateTime fromDate) {
        this.fromDate = fromDate;
    }

    public void setToDate(org.joda.time.DateTime toDate) {
        this.toDate = toDate;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
