/*
 * Runs single-device server requests for a DeviceStateView and sends each result to a view
 * callback chosen by a private observer factory. Most actions first hand the device stored by
 * setDevice to the DeviceRequests data source. They then call showProgress and subscribe, with the
 * request run on the io scheduler and the result delivered on the Android main thread. setView
 * must come before any action, since every action calls view.showProgress and each observer is
 * built from the current view. Actions that read the stored device also need setDevice first.
 */
package app.presenter;

import com.midavio.android.gpstracker.R;
import com.midavio.android.gpstracker.UtilActivity;
import com.midavio.android.gpstracker.mvp.model.ChangeDeviceOwner;
import com.midavio.android.gpstracker.mvp.model.Device;
import com.midavio.android.gpstracker.mvp.model.DeviceFuelReadingsAttribute;
import com.midavio.android.gpstracker.mvp.model.DeviceGenericAttributeUpdates;
import com.midavio.android.gpstracker.mvp.model.ExpirationExtendRequest;
import com.midavio.android.gpstracker.mvp.model.LiveLocationShareRequest;
import com.midavio.android.gpstracker.mvp.model.LiveLocationShareResponse;
import com.midavio.android.gpstracker.mvp.model.utils.DeviceAccumulators;
import com.midavio.android.gpstracker.utils.EmptyChecks;

import io.reactivex.disposables.Disposable;
import java.util.Set;

import app.api.request.DeviceRequests;
import app.presenter2.ApiCallback;
import view.DeviceStateView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter for single-device actions. Most requests act on the device set by
 * setDevice. Each request replaces `subscription`, so cancelRequest reaches only the
 * latest one.
 */
public class DevicePresenter {

    /**
     * Carries every request; it keeps the device between calls, which is why device-bound methods
     * push the stored device just before subscribing.
     */
    private DeviceRequests dataSource;
    private DeviceStateView view;
    private Disposable subscription;
    /**
     * Null until setDevice; updateAccumulators calls getId on it directly, so it must be set
     * before that call.
     */
    private Device device;

    public DevicePresenter(DeviceRequests dataSource) {
        this.dataSource = dataSource;
    }

    /**
     * Handles a bodiless response by status code. A 204 reports the stored device as changed and
     * shows a success message, and a 200 does nothing. Any other code shows a warning only when
     * getErrorMessage yields non-blank text, so a 404 with an empty error body shows nothing at
     * all.
     */
    private ApiCallback<retrofit2.Response<Void>> createDeleteDeviceObserver() {
        return new ApiCallback<retrofit2.Response<Void>>(view) {
            @Override
            public void onSuccessData(retrofit2.Response<Void> data) {
                int code = data.code();
                if (code == 204) {
                    // Passes the presenter's stored device as read when the response arrives,
                    // because the response body is empty.
                    view.showDeviceChanged(device);
                    view.showMessage("Success", "Device deleted successfully!");
                } else {
                    if (code != 200) {
                        String errorMessage = getErrorMessage(data);
                        if (EmptyChecks.isNotBlank(errorMessage)) {
                            view.showWarning("Failure", errorMessage);
                        }
                    }
                }
            }
        };
    }

    /**
     * `dryRun` only picks the success message; the ids are shown either way.
     */
    private ApiCallback<Set<Long>> createFetchDeviceIdsObserver(boolean dryRun) {
        return new ApiCallback<Set<Long>>(view) {
            @Override
            public void onSuccessData(Set<Long> data) {
                view.showDeviceIds(data);
                String message;
                if (dryRun) {
                    message = "Devices fetched successfully for deletion!";
                } else {
                    // delete
                    message = "Devices deleted successfully!";
                }
                view.showMessage("Success", message);
            }
        };
    }

    private ApiCallback<Device> createDeleteHistoryObserver() {
        return new ApiCallback<Device>(view) {
            @Override
            public void onSuccessData(Device data) {
                view.showDeviceAdded(data);
                view.showMessage("Success", "History deleted successfully!");
            }
        };
    }

    /**
     * Shows the returned device, then builds a localized message. The English defaults below stay
     * in place when the view is not a UtilActivity, because the cast throws ClassCastException and
     * that exception is swallowed.
     */
    private ApiCallback<Device> createParkingModeObserver() {
        return new ApiCallback<Device>(view) {
            @Override
            public void onSuccessData(Device data) {
                view.showDeviceDetails(data);
                String disabled = " Disabled ";
                String enabled = " Enabled ";
                String subject = "Parking Mode";
                String success = "Success";
                String message = "successfully!";
                try {
                    UtilActivity utilActivity = (UtilActivity) view;
                    disabled = " " + utilActivity.getString(R.string.milli_disabled) + " ";
                    enabled = " " + utilActivity.getString(R.string.milli_enabled) + " ";
                    subject = " " + utilActivity.getString(R.string.milli_parking_mode);
                    success = " " + utilActivity.getString(R.string.milli_success);
                    message = " " + utilActivity.getString(R.string.milli_successfully);
                } catch (ClassCastException ex) {
                    // ignore
                }
                // The mode comes from the returned device's parkingMode attribute, not from the
                // requested value. With the defaults and parkingMode true, the text is "Parking
                // Mode" + " Enabled " + "successfully!", which gives "Parking Mode Enabled
                // successfully!".
                String mode = data.getBoolean("parkingMode") ? enabled : disabled;
                view.showMessage(success, subject + mode + message);
            }
        };
    }

    /**
     * Shared by loadDevice and createDevice; the resulting device goes to showDeviceRemoved and no
     * message is shown.
     */
    private ApiCallback<Device> createBindDeviceObserver() {
        return new ApiCallback<Device>(view) {
            @Override
            public void onSuccessData(Device data) {
                view.showDeviceRemoved(data);
            }
        };
    }

    private ApiCallback<Device> createUpdateDeviceObserver() {
        return new ApiCallback<Device>(view) {
            @Override
            public void onSuccessData(Device data) {
                view.showDeviceAdded(data);
                view.showMessage("Success", "Device updated successfully!");
            }
        };
    }

    /**
     * The response is not inspected; any successful delivery shows the same message.
     */
    private ApiCallback<retrofit2.Response<Void>> createAccumulatorsObserver() {
        return new ApiCallback<retrofit2.Response<Void>>(view) {
            @Override
            public void onSuccessData(retrofit2.Response<Void> data) {
                view.showMessage("Success", "Device accumulators updated successfully!");
            }
        };
    }

    public void setView(DeviceStateView view) {
        this.view = view;
    }


    /**
     * Sends the device set by setDevice; the result goes through the delete observer's
     * status-code handling.
     */
    public void deleteDevice() {
        // Refreshes the data source's device from the stored field so the request acts on the
        // current selection.
        dataSource.setDevice(device);
        view.showProgress();
        // observeOn moves the result to the main thread so the view can be called. subscribeOn
        // runs the request on the io scheduler wherever it sits in the chain.
        subscription = dataSource.saveDevice()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(createDeleteDeviceObserver());
    }

    /**
     * `days` and `dryRun` are forwarded as given.
     */
    public void deleteExpiredDevices(int days, boolean dryRun) {
        view.showProgress();
        // No stored device is used here; the observer receives dryRun again so its message matches
        // what the request did.
        subscription = dataSource.fetchIdsByPage(days, dryRun)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(createFetchDeviceIdsObserver(dryRun));
    }

    public void deleteHistory() {
        dataSource.setDevice(device);
        view.showProgress();
        // The history observer shows the returned device through showDeviceAdded and reports the
        // history as deleted.
        subscription = dataSource.fetchDeviceDetails()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(createDeleteHistoryObserver());
    }

    /**
     * Each update-style action shares createUpdateDeviceObserver, so every one shows the returned
     * device through showDeviceAdded with the same "Device updated" message.
     */
    public void updateDeviceAttributes(DeviceGenericAttributeUpdates update) {
        view.showProgress();
        subscription = dataSource.updateAttributes(update)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(createUpdateDeviceObserver());
    }

    public void extendExpiration(ExpirationExtendRequest model) {
        view.showProgress();
        subscription = dataSource.extendExpiration(model)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(createUpdateDeviceObserver());
    }

    public void shareLiveLocation(LiveLocationShareRequest model) {
        view.showProgress();
        // The response model goes straight to showLiveShare, with no message.
        subscription = dataSource.shareLiveLocation(model)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new ApiCallback<LiveLocationShareResponse>(view){
                    @Override
                    protected void onSuccessData(LiveLocationShareResponse model){
                        view.showLiveShare(model);
                    }
                });
    }

    public void cancelRequest() {
        // Reads the field once into a local. Nothing happens before the first request, or once the
        // latest request has finished or been disposed.
        Disposable localSubscription = subscription;
        if (localSubscription != null && !localSubscription.isDisposed()) {
            subscription.dispose();
        }
    }

    public void setParkingMode(boolean parkingMode) {
        view.showProgress();
        // The requested flag goes through fetchDevice together with the device pushed here; the
        // message shown later reflects the response, not this argument.
        dataSource.setDevice(device);
        subscription = dataSource.fetchDevice(parkingMode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(createParkingModeObserver());
    }

    public void loadDevice() {
        dataSource.setDevice(device);
        view.showProgress();
        // Fetches details for the stored device and binds them through the same observer that
        // createDevice uses.
        subscription = dataSource.fetchDeviceDetails()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(createBindDeviceObserver());
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    /**
     * The created device goes to the view's showDeviceRemoved, which adopts it.
     */
    public void createDevice() {
        dataSource.setDevice(device);
        view.showProgress();
        subscription = dataSource.deleteDevice()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(createBindDeviceObserver());
    }

    /**
     * Saves the whole device set by setDevice.
     */
    public void updateDevice() {
        dataSource.setDevice(device);
        view.showProgress();
        subscription = dataSource.updateDevice()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(createUpdateDeviceObserver());
    }

    public void updateAccumulators(Double totalDistance, Long hours) {
        // The payload takes its id from the stored device. totalDistance and hours are set as
        // given, including null.
        DeviceAccumulators update = new DeviceAccumulators();
        update.setDeviceId(device.getId());
        update.setTotalDistance(totalDistance);
        update.setHours(hours);
        view.showProgress();
        dataSource.setDevice(device);
        subscription = dataSource.updateAccumulators(update)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(createAccumulatorsObserver());
    }

    /**
     * Uses the `device` argument, not the one stored by setDevice.
     */
    public void updateFuelReadings(Device device, DeviceFuelReadingsAttribute attribute) {
        view.showProgress();
        subscription = dataSource.updateFuelReadings(device, attribute)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(createUpdateDeviceObserver());
    }

    /**
     * The ownership change result is shown like any other device update.
     */
    public void changeOwner(ChangeDeviceOwner changeOwner) {
        view.showProgress();
        subscription = dataSource.changeOwner(changeOwner)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(createUpdateDeviceObserver());
    }
}
