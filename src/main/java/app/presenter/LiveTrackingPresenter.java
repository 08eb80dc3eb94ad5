/*
 * Shows a device's position on a map, either once or as a polling stream, and draws moving markers
 * through the map controller it extends. startTracking fetches the latest position a single time.
 * startLiveStream repeats the same fetch after a configured delay each time it completes and
 * retries after errors, handing every position to drawPosition. restartTracking turns on the data
 * source's includeHistory flag, and the first position received turns it off again. attachView
 * must run first, since it supplies both the view and the activity used for marker icons.
 */
package app.presenter;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.midavio.android.gpstracker.UtilActivity;
import com.midavio.android.gpstracker.mvp.model.AppConstants;
import com.midavio.android.gpstracker.mvp.model.Device;
import com.midavio.android.gpstracker.mvp.model.Position;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.utils.IconUtils;
import com.midavio.android.gpstracker.utils.VehicleCategoryResolver;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import java.util.concurrent.TimeUnit;

import app.api.request.PositionRequest;
import app.presenter2.ApiCallback;
import app.presenter2.PositionCallback;
import view.PositionView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LiveTrackingPresenter extends BaseMapController {

    private final PositionRequest dataSource;
    private PositionView view;
    private Disposable subscription;
    private User user;
    private Device device;
    private boolean idleTimeEnabled;
    /**
     * Stays true until the first streamed position carrying an oldLat attribute has been handled;
     * restartTracking does not set it back.
     */
    private boolean restoreOldPosition = true;
    private final Position lastPositionHolder = new Position();
    /**
     * The last position drawn in idle-time mode; its speed feeds the icon choice for the next
     * position.
     */
    private Position previousPosition=null;


    /**
     * setCameraFollowing keeps this in step with state.followCamera; assigning the field directly
     * leaves the controller state unchanged.
     */
    public boolean cameraFollowing = false;

    public LiveTrackingPresenter(PositionRequest dataSource) {
        this.dataSource = dataSource;
    }

    /**
     * One-shot observer. On error it hides progress, then shows a warning when error is true, or
     * otherwise calls showPosition(null) so the view handles a missing position.
     */
    private ApiCallback<Position> createLatestPositionObserver(final boolean error) {
        return new ApiCallback<Position>(view) {
            @Override
            public void onSuccessData(Position position) {
                // After the first successful fetch, later fetches leave out history until
                // restartTracking enables it again.
                dataSource.setIncludeHistory(false);
                view.showPosition(position);
            }

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                if (error) {
                    view.showWarning("Error", "Either Device doesn't send any location or any other error occurred");
                } else {
                    view.showPosition(null);
                }
            }
        };
    }

    private PositionCallback createPositionStreamObserver() {
        return new PositionCallback(view, lastPositionHolder) {
            @Override
            public void onPositionReceived(Position position) {
                dataSource.setIncludeHistory(false);
                // Only the first position with an oldLat attribute gets this treatment while the
                // flag is set. A clone moved to oldLat, oldLng, oldCourse and oldSpeed is drawn
                // first, so the marker starts at the earlier point and then moves to the current
                // one.
                if (restoreOldPosition && position.attributesContainskey("oldLat")) {
                    try {
                        Position oldPosition = (Position) position.clone();
                        oldPosition.setCourse(position.getDouble("oldCourse"));
                        oldPosition.setLatitude(position.getDouble("oldLat"));
                        oldPosition.setLongitude(position.getDouble("oldLng"));
                        oldPosition.setSpeed(position.getDouble("oldSpeed"));
                        drawPosition(oldPosition);
                        drawPosition(position);
                    } catch (CloneNotSupportedException ex) {
                        // If cloning is refused, only the current position is drawn, and the flag
                        // is still cleared below.
                        drawPosition(position);
                    }
                    restoreOldPosition = false;
                } else {
                    drawPosition(position);
                }
            }
        };
    }

    /**
     * Used by repeatWhen: each completion signal is delayed by the configured number of seconds.
     * With an interval of 10, fetchPosition runs again 10 seconds after the previous fetch
     * completes.
     */
    private static ObservableSource fetchPositionInterval(Observable observer) throws Exception {
        return observer.delay(AppConstants.getFetchLatestPositionInterval(), TimeUnit.SECONDS);
    }

    /**
     * Turns each error into a retry signal. Normally this is a timer that emits once after the
     * error interval, which makes retryWhen resubscribe. An HTTP 401 while a view is attached
     * instead shows the empty state and returns null rather than a timer.
     */
    private ObservableSource retryAfterError(Throwable error) throws Exception {
        if (error instanceof retrofit2.HttpException) {
            int code = ((retrofit2.HttpException) error).response().code();
            // Unauthorized
            if (code == 401 && view != null) {
                view.showEmptyState();
                return null;
            }
        }
        return Observable.timer(AppConstants.getFetchLatestPositionIntervalDuringError(), TimeUnit.SECONDS);
    }

    private ObservableSource retryOnError(Observable<Throwable> observer) throws Exception {
        return observer.flatMap(this::retryAfterError);
    }

    /**
     * Does nothing unless idle-time mode is on. The speed given to the icon resolver is the
     * previously drawn position's speed; for the first position it is the oldSpeed attribute, or
     * null when neither exists. For example, after drawing a position with speed 12, the next icon
     * is chosen with 12 rather than the new position's speed.
     */
    private void drawPosition(Position position) {
        if(idleTimeEnabled==true){
            Double attributeOpitionSpeed=null;
            if (position.attributesContainskey("oldSpeed")) {
                attributeOpitionSpeed = position.getDouble("oldSpeed");

            }
            Double newSpeed;
            if(previousPosition!=null){
                newSpeed=previousPosition.getSpeed();
            }else{
                newSpeed=attributeOpitionSpeed;
            }
            String iconName=VehicleCategoryResolver.getCategoryIconName(user,position,newSpeed,device,true,false);
            MarkerOptions markerOptions=buildMarkerOptions(iconName,position);
            // Turns on trail drawing in the inherited state before the marker is moved.
            state.drawTrail=true;
            updatePosition(user,iconName,markerOptions,position,null,
                    AppConstants.getDefaultMovingMapMarkerAnimationTime(),true);
            view.showPositionForDevice("Idle Time", position, false);
            previousPosition=position;
        }
    }

    /**
     * Returns null for a null position. Otherwise the marker is placed at the position's
     * coordinates, with the course resolved for the icon's category.
     */
    public MarkerOptions buildMarkerOptions(String iconName, Position position) {
        if (position == null) {
            return null;
        }
        final float course = VehicleCategoryResolver.getCourseForCategory(iconName, position);
        MarkerOptions markerOptions = new MarkerOptions()
                .position(new LatLng(
                        position.getLatitude(),
                        position.getLongitude()))
                .r(0.5f, 0.5f)
                .K0(course)
                .N(true)
                .E0(IconUtils.getMarkerIcon(getActivity(), iconName, 24, 42));
        return markerOptions;
    }

    public void startTracking(Device device, boolean error) {
        // The device id is pushed before the fetch; the error flag only changes what a failure
        // shows.
        dataSource.setDeviceId(device.getId());
        view.showProgress();
        subscription = dataSource.fetchPosition()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(createLatestPositionObserver(error));
    }

    public void startLiveStream(){
        view.showProgress();
        LiveTrackingPresenter reference = this;
        // observeOn sits before repeatWhen and retryWhen, so each fetched position reaches the
        // observer on the main thread. The whole polling chain sits under one Disposable, which
        // stopLiveStream disposes.
        subscription = dataSource.fetchPosition()
                .observeOn(AndroidSchedulers.mainThread())
                .repeatWhen(observer -> fetchPositionInterval(observer))
                .retryWhen(observable1 -> reference.retryOnError(observable1))
                .subscribeOn(Schedulers.io())
                .subscribeWith(createPositionStreamObserver());
    }

    public void stopLiveStream(){
        Disposable disposable = subscription;
        if (disposable != null && !disposable.isDisposed()) {
            subscription.dispose();
        }
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    public void restartTracking(long deviceId) {
        // The new id and history flag are set before the old stream is disposed and a new one
        // started, so the first fetch of the new stream includes history.
        dataSource.setDeviceId(deviceId);
        dataSource.setIncludeHistory(true);
        stopLiveStream();
        startLiveStream();
    }

    public void setCameraFollowing(boolean cameraFollowing) {
        state.followCamera = cameraFollowing;
        this.cameraFollowing = cameraFollowing;
    }

    public void setIdleTimeEnabled(boolean idleTimeEnabled) {
        this.idleTimeEnabled = idleTimeEnabled;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void attachView(PositionView view) {
        this.view = view;
        // The view must also be a UtilActivity; any other PositionView throws ClassCastException
        // here.
        setActivity((UtilActivity) view);
    }
}
