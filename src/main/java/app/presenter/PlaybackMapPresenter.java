/*
 * Requests a device's route, its positions and its geofence route through RouteRequest. Work runs
 * on the IO scheduler, and results go to PlaybackView on the main thread through ApiCallback
 * subclasses. For a route it builds numbered stop markers and labelled event markers. When history
 * is enabled it packs these, with green and red flag markers for the start and end, into a
 * PlayBackHistoryData for the view. attachView must come before any load, because the view is also
 * the Context and the callbacks are built around the current view. It also splits positions into
 * slow and fast runs and turns positions into coordinate arrays.
 */
package app.presenter;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.core.content.ContextCompat;
import com.google.gson.Gson;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.midavio.android.gpstracker.R;
import com.midavio.android.gpstracker.UtilActivity;
import com.midavio.android.gpstracker.mvp.model.Device;
import com.midavio.android.gpstracker.mvp.model.Event;
import com.midavio.android.gpstracker.mvp.model.EventInfoWindowData;
import com.midavio.android.gpstracker.mvp.model.EventMarkerItem;
import com.midavio.android.gpstracker.mvp.model.KeyName;
import com.midavio.android.gpstracker.mvp.model.MarkerItem;
import com.midavio.android.gpstracker.mvp.model.PlayBackHistoryData;
import com.midavio.android.gpstracker.mvp.model.Position;
import com.midavio.android.gpstracker.mvp.model.PositionsWithTheirSpeed;
import com.midavio.android.gpstracker.mvp.model.ReportPositionMinorData;
import com.midavio.android.gpstracker.mvp.model.ReportsConfig;
import com.midavio.android.gpstracker.mvp.model.RouteDetails;
import com.midavio.android.gpstracker.mvp.model.RouteForGeofence;
import com.midavio.android.gpstracker.mvp.model.StartAndEndMarkerOptions;
import com.midavio.android.gpstracker.mvp.model.StopData;
import com.midavio.android.gpstracker.mvp.model.StopInfoWindowData;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.utils.EmptyChecks;
import com.midavio.android.gpstracker.utils.FormatUtils;
import com.midavio.android.gpstracker.utils.IconUtils;
import com.midavio.android.gpstracker.utils.UiUtils;

import app.api.request.RouteRequest;
import app.presenter2.ApiCallback;

import io.reactivex.disposables.Disposable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import view.PlaybackView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PlaybackMapPresenter {

    /**
     * Holds the query settings (device ids, date range, report config) and produces the
     * observables that the load methods subscribe to.
     */
    private final RouteRequest routeSource;
    private PlaybackView view;
    private ReportsConfig reportsConfig;
    /**
     * It is read inside the route callback, so it must be set before the result arrives. When it
     * is false, a route result only stops the playback flag and shows nothing.
     */
    private boolean historyEnabled;
    private Gson filter;
    /**
     * Holds only the most recent subscription; each load replaces it, so cancelRequest reaches
     * just the latest request.
     */
    private Disposable disposable;
    private Context context;
    private User user;
    private Device device;
    /**
     * Starts true and gates stop, event and flag markers; when it is false, those lists come back
     * empty and the start/end options stay null.
     */
    private boolean markersEnabled = true;

    public PlaybackMapPresenter(RouteRequest routeSource) {
        this.routeSource = routeSource;
    }

    /**
     * The show name is built in steps. First comes the localized event type, with ": " and the
     * alarm name added when that name is not blank. A "template" attribute replaces the result
     * entirely. Then the maintenance name, or failing that the geofence name, is appended after a
     * space. The event's show name is overwritten with the final text, which buildEventMarkers
     * later uses as the grouping key.
     */
    private EventMarkerItem createEventMarker(Event event, String alarmName, ReportPositionMinorData position) {
        String eventName = ((UtilActivity) context).getStringOrKey(UiUtils.toEventKey(event.getType()));
        event.setShowName(eventName + (EmptyChecks.isNotBlank(alarmName) ? ": " + alarmName : ""));
        String eventShowName = event.attributesContainskey("template") ? event.getString("template") : event.getShowName();
        if (event.attributesContainskey("maintenanceName")) {
            eventShowName += " " + event.getString("maintenanceName");
        } else if (event.attributesContainskey("geofenceName")) {
            eventShowName += " " + event.getString("geofenceName");
        }
        event.setShowName(eventShowName);
        EventInfoWindowData infoWindowData = null;
        // An event without position data gets no marker; the null return tells the caller to skip
        // it.
        if (!EmptyChecks.isNullOrEmptyObject(position)) {
            infoWindowData = new EventInfoWindowData(eventShowName, event, position, user, FormatUtils.getUserTimeZone(user));
        } else {
            return null;
        }

        MarkerOptions options;
        t7.b_2 iconFactory = new t7.b_2(context);
        iconFactory.f(ContextCompat.getColor(context, R.color.blue_dark));
        iconFactory.i(R.style.BlackText);
        Bitmap result = iconFactory.d(eventShowName);
        options = new MarkerOptions()
                .position(new LatLng(position.getLatitude(), position.getLongitude()))
                .r(.5f, 1).E0(z4.b_2.b(result));
        return new EventMarkerItem(options, infoWindowData);
    }

    private ApiCallback<List<Position>> positionsObserver() {
        // The positions are forwarded to the view unchanged.
        return new ApiCallback<List<Position>>(view) {
            @Override
            public void onSuccessData(List<Position> positions) {
                PlaybackMapPresenter.this.view.showPlaybackPositions(positions);
            }
        };
    }

    /**
     * The color string names the flag icon passed to IconUtils; the route callback uses
     * "flag_green" for the first position and "flag_red" for the last.
     */
    public static MarkerOptions createFlagMarker(Context context, Position position, String color) {
        MarkerOptions options = new MarkerOptions().position(new LatLng(position.getLatitude(), position.getLongitude()))
                .r(0f, 1)
                .E0(IconUtils.createFlagIcon(context, color, 24, 42))
                .M0(position.getAddress() + "");
        return options;
    }

    /**
     * The caller supplies the icon; the position's coordinates, course and address go into the
     * options.
     */
    public static MarkerOptions createCourseMarker(z4.a_2 icon, Position position) {
        MarkerOptions markerOptions = new MarkerOptions().position(new LatLng(position.getLatitude(), position.getLongitude()))
                .r(0.5f, 0.5f)
                .K0((float) position.getCourse())
                .E0(icon).N(true).M0(position.getAddress() + "");
        return markerOptions;
    }

    private ApiCallback<RouteDetails> routeObserver() {
        return new ApiCallback<RouteDetails>(view) {
            @Override
            public void onSuccessData(RouteDetails details) {
                // Playback is marked stopped first and turned back on only when history data is
                // actually shown.
                PlaybackMapPresenter.this.view.setPlaybackRunning(false);
                // At least two moving positions are needed for playback; a route with zero or one
                // moving position resets the view to its start state and shows an error.
                if (details.getOnlyMovingPositionList().size() > 1) {
                    // Stop and event markers are built before historyEnabled is checked, so they
                    // are built even when they are then discarded.
                    List<MarkerItem> stops = buildStopMarkers(details.getStopDataList());
                    HashMap<String, List<EventMarkerItem>> groupedByEvent = new HashMap<>();
                    // groupedByEvent starts empty and is filled in place by buildEventMarkers.
                    List<EventMarkerItem> events = buildEventMarkers(details.getEvents(), details.getPositionsAgainstEvents(), groupedByEvent);
                    StartAndEndMarkerOptions markerOptions = null;
                    if (historyEnabled) {
                        if (markersEnabled) {
                            markerOptions = new StartAndEndMarkerOptions(createFlagMarker(context, details.getFirstPosition(), "flag_green"), createFlagMarker(context, details.getLastPosition(), "flag_red"));
                        }
                        PlaybackMapPresenter.this.view.setPlaybackRunning(true);
                        PlayBackHistoryData playBackHistoryData = new PlayBackHistoryData();
                        playBackHistoryData.setDistanceUnit(FormatUtils.getDistanceUnit(user));
                        // The same moving-position list is passed both as the playback positions
                        // and as the original list.
                        playBackHistoryData.setPositions(details.getOnlyMovingPositionList());
                        playBackHistoryData.setStoppedMarkerItems(stops);
                        playBackHistoryData.setEventMarkerItems(events);
                        playBackHistoryData.setGroupedEvents(groupedByEvent);
                        playBackHistoryData.setStartAndEndMarkerOptions(markerOptions);
                        playBackHistoryData.setTotalDistanceTravelled(details.getTotalDistanceTravelled());
                        playBackHistoryData.setRetrievedOriginalPositionList(details.getOnlyMovingPositionList());
                        playBackHistoryData.setDm(details.getDm());
                        playBackHistoryData.setUseSpacialDistance(details.isUseSpacialDistance());
                        PlaybackMapPresenter.this.view.showPlaybackData(playBackHistoryData);
                    }
                } else {
                    PlaybackMapPresenter.this.view.showPlaybackStart();
                    PlaybackMapPresenter.this.view.showError("No route data found!");
                }
            }
        };
    }

    private ApiCallback<RouteForGeofence> geofenceObserver() {
        return new ApiCallback<RouteForGeofence>(view) {
            @Override
            public void onSuccessData(RouteForGeofence routeForGeofence) {
                // The geofence route goes to the view as received.
                PlaybackMapPresenter.this.view.showGeofenceRoute(routeForGeofence);
            }
        };
    }

    private MarkerItem createStopMarker(StopData stopData) {
        // The info window shows the stop and start positions and the stop duration, using the
        // user's time zone.
        StopInfoWindowData infoData = new StopInfoWindowData("Stop", stopData.getStopPosition(), stopData.getStartPosition(), FormatUtils.getUserTimeZone(user), stopData.getStopDuration());
        t7.b_2 iconFactory = new t7.b_2(context);
        iconFactory.f(ContextCompat.getColor(context, R.color.orange));
        iconFactory.i(R.style.BlackText);
        // The marker label is the stop index as text; for example, stop 3 is labelled "3".
        Bitmap result = iconFactory.d(stopData.getStopIndex() + "");
        MarkerOptions options = new MarkerOptions()
                .position(new LatLng(stopData.getStopPosition().getLatitude(), stopData.getStopPosition().getLongitude()))
                .r(.5f, 1).E0(z4.b_2.b(result));
        return new MarkerItem(options, infoData);
    }

    public void setReportsConfig(ReportsConfig reportsConfig) {
        this.reportsConfig = reportsConfig;
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * The view must also be a Context, or the cast throws ClassCastException; event markers
     * further need it to be a UtilActivity.
     */
    public void attachView(PlaybackView view) {
        this.view = view;
        this.context = (Context) view;
    }

    public List<EventMarkerItem> buildEventMarkers(Collection<Event> eventList, HashMap<Long, ReportPositionMinorData> eventsWithPositions, HashMap<String, List<EventMarkerItem>> groupedByEvent) {
        List<EventMarkerItem> eventMarkers = new ArrayList<>();
        UtilActivity activity = (UtilActivity) context;
        // The alarm-type list is read from a raw resource with the Gson set by setFilter. It is
        // parsed on every call, even when markers are disabled.
        List<KeyName> listOfAlarms = activity.getObjectList(filter, KeyName.class, activity.readRawResource(R.raw.alarm_types));
        HashMap<String, String> alarmType = new HashMap<>();
        for (KeyName keyName : listOfAlarms) {
            keyName.setShowName(activity.getStringOrKey(keyName.getName()));
            // This maps each alarm key to its localized name, which is used to label events of
            // type "alarm".
            alarmType.put((String) keyName.getKey(), keyName.getShowName());
        }
        if (markersEnabled) {
            for (Event event : eventList) {
                String alarmName = null;
                if (event.getType().equals("alarm")) {
                    alarmName = alarmType.get(event.getString("alarm"));
                }
                // Positions are looked up by the event's position id, and a missing entry is
                // passed on as null.
                EventMarkerItem eventMarkerItem = createEventMarker(event, alarmName, eventsWithPositions.get(event.getPositionId()));
                if (eventMarkerItem != null) {
                    eventMarkers.add(eventMarkerItem);
                    // Events whose final show names match share one group list, so duplicate names
                    // add to the same group instead of replacing it.
                    List<EventMarkerItem> byEventType = groupedByEvent.get(event.getShowName());
                    if (EmptyChecks.isNullOrEmptyCollection(byEventType)) {
                        byEventType = new ArrayList<>();
                        groupedByEvent.put(event.getShowName(), byEventType);
                    }
                    byEventType.add(eventMarkerItem);
                }
            }
        }
        return eventMarkers;
    }

    public List<MarkerItem> buildStopMarkers(List<StopData> stopList) {
        List<MarkerItem> stoppedMarkers = new ArrayList<>();
        if (markersEnabled) {
            // One marker is built per stop, in list order.
            for (StopData stopData : stopList) {
                stoppedMarkers.add(createStopMarker(stopData));
            }
        }
        return stoppedMarkers;
    }

    public void loadRoute() {
        view.showProgress();
        // subscribeOn puts the request on the IO scheduler, and observeOn delivers the callback on
        // the main thread.
        disposable = routeSource.loadRouteDetails()
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribeWith(routeObserver());
    }

    public void loadPositions() {
        view.showProgress();
        disposable = routeSource.loadPositions()
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribeWith(positionsObserver());
    }

    public LatLng[] toLatLngArray(List<Position> originalList) {
        // The array has the same length and order as the list; an empty list gives an empty array.
        LatLng[] points = new LatLng[originalList.size()];
        for (int i = 0; i < originalList.size(); i++) {
            Position position = originalList.get(i);
            points[i] = new LatLng(position.getLatitude(), position.getLongitude());
        }
        return points;
    }

    public void loadGeofenceRoute() {
        // A device id of 0 or a blank start or end date stops the request before any progress is
        // shown.
        if (routeSource.getDeviceId() == 0 || EmptyChecks.isNullOrBlank(routeSource.getFromDate()) || EmptyChecks.isNullOrBlank(routeSource.getToDate())) {
            view.showError("Device not selected or time not defined!");
            return;
        }
        view.showProgress();
        disposable = routeSource.loadGeofences()
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribeWith(geofenceObserver());

    }

    // Splits the positions into consecutive runs below (true) and at or above (false) the speed threshold.
    public List<PositionsWithTheirSpeed> splitBySpeed(List<Position> positions, double minimumDistanceBetweenTwoPoints) {
        List<PositionsWithTheirSpeed> splittedList = new ArrayList<>();
        // A threshold of 0 returns the whole input list as a single slow run.
        if (minimumDistanceBetweenTwoPoints == 0) {
            splittedList.add(new PositionsWithTheirSpeed(positions, true));
            return splittedList;
        }
        List<Position> tempList = new ArrayList<>();
        boolean isSlow = true;
        for (int i = 0; i < positions.size(); i++) {
            Position position = positions.get(i);
            // The first two positions always go into the first run, and its label comes from the
            // second position's speed. From the third position on, a change of class closes the
            // current run. The new run starts with the previous position, so neighbouring runs
            // share one boundary point. For example, with threshold 10 and speeds 5, 5, 20, 25, 3
            // the runs are [p0,p1] slow, [p1,p2,p3] fast, [p3,p4] slow.
            if (i >= 2) {
                double speed = position.getSpeed();
                if (isSlow) {
                    if (speed < minimumDistanceBetweenTwoPoints) {
                        tempList.add(position);
                        continue;
                    }
                    splittedList.add(new PositionsWithTheirSpeed(tempList, true));
                    tempList = new ArrayList<>();
                    tempList.add(positions.get(i - 1));
                    tempList.add(position);
                    isSlow = false;
                } else {
                    if (speed >= minimumDistanceBetweenTwoPoints) {
                        tempList.add(position);
                        continue;
                    } else {
                        splittedList.add(new PositionsWithTheirSpeed(tempList, false));
                    }
                    tempList = new ArrayList<>();
                    tempList.add(positions.get(i - 1));
                    tempList.add(position);
                    isSlow = true;
                }
            } else {
                tempList.add(position);
                isSlow = position.getSpeed() < minimumDistanceBetweenTwoPoints;
            }
        }
        // This adds the last open run; an empty input leaves tempList empty, so the result is an
        // empty list.
        if (tempList.size() > 0) {
            splittedList.add(new PositionsWithTheirSpeed(tempList, isSlow));
        }
        return splittedList;

    }

    public void cancelRequest() {
        // Requests that are already disposed, or were never started, are left alone.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    /**
     * Device, dates and report config are written into the request before loading; the device
     * field of this class is not changed.
     */
    public void loadDeviceRoute(Device device, org.joda.time.DateTime datePickerFrom, org.joda.time.DateTime datePickerTo) {
        routeSource.setDeviceId(device.getId());
        routeSource.setDateRange(datePickerFrom, datePickerTo);
        routeSource.setReportsConfig(reportsConfig);
        loadRoute();
    }

    public void setHistoryEnabled(boolean historyEnabled) {
        this.historyEnabled = historyEnabled;
    }

    public void setFilter(Gson filter) {
        this.filter = filter;
    }

    /**
     * The given ids are stored as the request's device ids, and then the positions are loaded.
     */
    public void loadEventsFor(List<Long> positions) {
        routeSource.setDeviceIds(positions);
        loadPositions();
    }
}
