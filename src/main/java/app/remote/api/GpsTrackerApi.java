package app.remote.api;

import com.midavio.android.gpstracker.mvp.model.ACCOUNT_TRANSACTION_TYPE;
import com.midavio.android.gpstracker.mvp.model.AcDurationReport;
import com.midavio.android.gpstracker.mvp.model.AppInfo;
import com.midavio.android.gpstracker.mvp.model.Attribute;
import com.midavio.android.gpstracker.mvp.model.Calendar;
import com.midavio.android.gpstracker.mvp.model.ChangeDeviceOwner;
import com.midavio.android.gpstracker.mvp.model.Command;
import com.midavio.android.gpstracker.mvp.model.Device;
import com.midavio.android.gpstracker.mvp.model.DeviceBaseReport;
import com.midavio.android.gpstracker.mvp.model.DeviceCumPosition;
import com.midavio.android.gpstracker.mvp.model.DeviceFuelReading;
import com.midavio.android.gpstracker.mvp.model.DeviceFuelReadingAttributeValue;
import com.midavio.android.gpstracker.mvp.model.DeviceFuelReadingsAttribute;
import com.midavio.android.gpstracker.mvp.model.DeviceGenericAttributeUpdates;
import com.midavio.android.gpstracker.mvp.model.DeviceOnlineOfflineDurationReport;
import com.midavio.android.gpstracker.mvp.model.DeviceShift;
import com.midavio.android.gpstracker.mvp.model.Driver;
import com.midavio.android.gpstracker.mvp.model.Event;
import com.midavio.android.gpstracker.mvp.model.ExpirationExtendRequest;
import com.midavio.android.gpstracker.mvp.model.ExpirationRequest;
import com.midavio.android.gpstracker.mvp.model.FcmSwitchData;
import com.midavio.android.gpstracker.mvp.model.FcmTokenUpdateData;
import com.midavio.android.gpstracker.mvp.model.ForgotPasswordData;
import com.midavio.android.gpstracker.mvp.model.ForgotPasswordOtpData;
import com.midavio.android.gpstracker.mvp.model.ForgotPasswordResponse;
import com.midavio.android.gpstracker.mvp.model.Geofence;
import com.midavio.android.gpstracker.mvp.model.Group;
import com.midavio.android.gpstracker.mvp.model.IgnitionDurationReport;
import com.midavio.android.gpstracker.mvp.model.LiveLocationShareRequest;
import com.midavio.android.gpstracker.mvp.model.LiveLocationShareResponse;
import com.midavio.android.gpstracker.mvp.model.LogoutData;
import com.midavio.android.gpstracker.mvp.model.ModelWithPort;
import com.midavio.android.gpstracker.mvp.model.Notification;
import com.midavio.android.gpstracker.mvp.model.PointsRequest;
import com.midavio.android.gpstracker.mvp.model.PointsTransaction;
import com.midavio.android.gpstracker.mvp.model.Position;
import com.midavio.android.gpstracker.mvp.model.PublicAPIToken;
import com.midavio.android.gpstracker.mvp.model.ReportSchedulers;
import com.midavio.android.gpstracker.mvp.model.ResetOwnPasswordData;
import com.midavio.android.gpstracker.mvp.model.RouteDetails;
import com.midavio.android.gpstracker.mvp.model.RouteForGeofence;
import com.midavio.android.gpstracker.mvp.model.SearchQuery;
import com.midavio.android.gpstracker.mvp.model.Server;
import com.midavio.android.gpstracker.mvp.model.StopReport;
import com.midavio.android.gpstracker.mvp.model.SummaryReport;
import com.midavio.android.gpstracker.mvp.model.TRANSACTION_STATUS;
import com.midavio.android.gpstracker.mvp.model.ThirdPartyUsefulLinks;
import com.midavio.android.gpstracker.mvp.model.TripReport;
import com.midavio.android.gpstracker.mvp.model.Typed;
import com.midavio.android.gpstracker.mvp.model.USER_TYPE;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.UserAndDeviceBaseReport;
import com.midavio.android.gpstracker.mvp.model.UserBasicReport;
import com.midavio.android.gpstracker.mvp.model.UserDevicesState;
import com.midavio.android.gpstracker.mvp.model.VENDOR_IMAGE_TYPE;
import com.midavio.android.gpstracker.mvp.model.VendorAccount;
import com.midavio.android.gpstracker.mvp.model.VendorAccountOperationRequest;
import com.midavio.android.gpstracker.mvp.model.VendorAccountTransaction;
import com.midavio.android.gpstracker.mvp.model.VendorAccountTransactionRequest;
import com.midavio.android.gpstracker.mvp.model.VendorBillingScheduler;
import com.midavio.android.gpstracker.mvp.model.VendorBillingSchedulerTransaction;
import com.midavio.android.gpstracker.mvp.model.VendorPublicDetails;
import com.midavio.android.gpstracker.mvp.model.VendorWhiteRequest;
import com.midavio.android.gpstracker.mvp.model.utils.DeviceAccumulators;
import com.midavio.android.gpstracker.mvp.model.utils.ResetPinPasswordData;
import com.midavio.android.gpstracker.mvp.model.utils.ResetPinPasswordResponse;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import okhttp3.MultipartBody;

import io.reactivex.Observable;

import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit turns each method here into an HTTP request through a dynamic proxy, so the interface
 * has no implementation. All paths lack a leading slash, so they resolve against the path of the
 * base URL given to Retrofit.Builder, and that base URL must end in "/". For example, a base
 * ending in "api/" plus "devices/{id}" with id 7 becomes ".../api/devices/7". Adding a leading "/"
 * to any path here would drop the base path and send the request to the host root.
 */
public interface GpsTrackerApi {
    /**
     * Get computed attributes
     *
     * @param deviceId deviceId of the one whose attributes are to be fetched
     * @param userId   userId of the one whose attribute are to be fetched
     * @param groupId  groupId of the one whose attribute are to be fetched
     * @param all      true/false
     * @param refresh  true if refreshing/false not refreshing
     * @return computed attributes
     */
    @GET("attributes/computed")
    Observable<List<Attribute>> getComputedAttributes(@Query("deviceId") long deviceId,
                                                   @Query("userId") long userId,
                                                   @Query("groupId") long groupId,
                                                   @Query("all") boolean all,
                                                   @Query("refresh") boolean refresh);

    /**
     * Get Calendars
     *
     * @param all    all calendars if true
     * @param userId userId of the user whose calendars you want to get
     * @return calendars of specified user
     */
    @GET("calendars")
    Observable<List<Calendar>> getCalendars(@Query("all") boolean all, @Query("userId") long userId);

    /**
     * Get Commands
     * Get devices commands
     *
     * @param deviceId deviceId of the one whose commands are to be fetched
     * @param userId   userId of the one whose commands are to be fetched
     * @param groupId  groupId of the one whose commands are to be fetched
     * @param all      true/false
     * @param refresh  true if refreshing/false not refreshing
     * @return device commands
     */
    @GET("commands")
    Observable<List<Command>> getCommands(@Query("deviceId") long deviceId,
                                       @Query("userId") long userId,
                                       @Query("groupId") long groupId,
                                       @Query("all") boolean all,
                                       @Query("refresh") boolean refresh);

    /**
     * Get Commands to send
     * Fetch device commands to send to the device
     *
     * @param deviceId deviceId of device whose commands are to be fetched
     * @return commands to send
     */
    @GET("commands/send")
    Observable<List<Command>> getCommandsToSend(@Query("deviceId") long deviceId);

    /**
     * Send device command
     *
     * @param command Command to be send
     * @return Command sent
     */
    @POST("commands/send")
    Observable<Command> sendCommand(@Body Command command);

    /**
     * Create session
     *
     * @param username username
     * @param password password
     * @param app      app the user logs in from
     * @return Logged In user
     */
    @FormUrlEncoded
    @POST("session")
    Observable<User> createSession(@Field("username") String username, @Field("password") String password,
                                @Query("app") String app);

    /**
     * Add new Device
     *
     * @param device the device object to be added
     */
    @POST("devices")
    Observable<Device> addDevice(@Body Device device);

    /**
     * Get Devices
     *
     * @param all              all devices if true
     * @param userId           userId of user whose devices are to be fetched
     * @param deviceIds        List of deviceIds to be fetched
     * @param uniqueIds        List of deviceUniqueIds to fetch devices data
     * @param fromCreationTime Get devices data with creation time from this date
     * @param toCreationTime   Get devices data with creation time to this date
     */
    @GET("devices")
    Observable<List<Device>> getDevices(@Query("all") boolean all,
                                     @Query("userId") long userId,
                                     @Query("id") List<Long> deviceIds,
                                     @Query("uniqueId") List<String> uniqueIds,
                                     @Query("fromCreationTime") String fromCreationTime,
                                     @Query("toCreationTime") String toCreationTime);

    /**
     * Search device or user
     */

    @PUT("android/searchDevice")
    Observable<List<Device>> searchDevices(@Body SearchQuery searchQuery);

    /**
     * This takes the same SearchQuery body as searchDevices above but decodes the reply as a list
     * of users. PUT with a JSON body lets the query travel in the body instead of the URL. The
     * result is a bare list, so callers see only the decoded users, not the status code or
     * headers.
     */
    @PUT("android/searchUser")
    Observable<List<User>> searchUsers(@Body SearchQuery searchQuery);

    /**
     * Get Users
     *
     * @param userId   userId of the one you want to fetch
     * @param userType type of the users to fetch
     * @return users
     */
    @GET("users")
    Observable<List<User>> getUsers(@Query("userId") long userId, @Query("userType") USER_TYPE userType);

    /**
     * Get Drivers
     * Get drivers available for userId and deviceId
     *
     * @param deviceId deviceId of the one whose drivers are to be fetched
     * @param userId   userId of the one whose drivers are to be fetched
     * @param groupId  groupId of the one whose drivers are to be fetched
     * @param all      true/false
     * @param refresh  true if refreshing /else false
     * @return drivers
     */
    @GET("drivers")
    Observable<List<Driver>> getDrivers(@Query("deviceId") long deviceId,
                                     @Query("userId") long userId,
                                     @Query("groupId") long groupId,
                                     @Query("all") boolean all,
                                     @Query("refresh") boolean refresh);

    /**
     * Get Geofences
     * See {@link Geofence} for details
     * Get geofence for userId and deviceId
     *
     * @param deviceId deviceId of the one whose geofences are to be fetched
     * @param userId   userId of the one whose geofences are to be fetched
     * @param groupId  groupId of the one whose geofences are to be fetched
     * @param all      true/false
     * @param refresh  true if refreshing /else false
     * @return geofences
     */
    @GET("geofences")
    Observable<List<Geofence>> getGeofences(@Query("deviceId") long deviceId,
                                         @Query("userId") long userId,
                                         @Query("groupId") long groupId,
                                         @Query("all") boolean all,
                                         @Query("refresh") boolean refresh);

    /**
     * Get Groups
     *
     * @param all    true/false
     * @param userId userId of the one whose groups are to be fetched
     * @return groups list of groups
     */
    @GET("groups")
    Observable<List<Group>> getGroups(@Query("all") boolean all, @Query("userId") long userId);

    /**
     * Get route positions
     *
     * @param deviceId      deviceId
     * @param positionId_s       positionIds of the positions to get
     * @param from          consider the positions only from this date
     * @param to            consider the positions only up to this date
     * @return positions
     */
    @GET("positions")
    @Headers("Accept: application/json")
    Observable<List<Position>> getPositions(@Query("deviceId") long deviceId, @Query("id") List<Long> positionId_s,
                                         @Query("from") String from, @Query("to") String to);

    /**
     * Add new Group
     *
     * @param group the group object to be added
     */
    @POST("groups")
    Observable<Group> addGroup(@Body Group group);

    /**
     * Update device
     *
     * @param id     deviceId
     * @param device the one to be updated
     */
    @PUT("devices/{id}")
    Observable<Device> updateDevice(@Path("id") long id, @Body Device device);

    /**
     * Enable or disable parking mode of a device
     *
     * @param id     deviceId
     * @param enable true to enable parking mode
     */
    @PUT("devices/{id}/parkingMode")
    Observable<Device> setParkingMode(@Path("id") long id, @Query("enable") boolean enable);

    /**
     * Delete device
     *
     * @param id deviceId
     */
    @DELETE("devices/{id}")
    Observable<Response<Void>> deleteDevice(@Path("id") long id);

    /**
     * Update group
     *
     * @param id    groupId
     * @param group the one to be updated
     */
    @PUT("groups/{id}")
    Observable<Group> updateGroup(@Path("id") long id, @Body Group group);

    /**
     * Get devices and user state
     *
     * @param id           userId
     * @param pieChartOnly true to get only the pie chart data
     * @param app          app requesting the state
     * @param appVersion   version of the app requesting the state
     * @return state of the user's devices
     */
    @GET("users/{id}/userDevicesState")
    Observable<UserDevicesState> getUserDevicesState(@Path("id") long id, @Query("pieChartOnly") boolean pieChartOnly,
                                            @Query("app") String app, @Query("appVersion") long appVersion);

    /**
     * Get Events Reports
     *
     * @param deviceIds  deviceIds for which you want to see the events report
     * @param groupIds   groupIds group that contains devices for which you want to see the events report
     * @param eventTypes type of events you want to see
     * @param mail       true to mail the report
     * @param from       consider the events only from this date
     * @param to         consider the events only up to this date
     * @return Event reports list
     */
    @GET("reports/events")
    Observable<Response<List<Event>>> getEventReports(@Header("Accept") String format,
                                                      @Query("deviceId") List<Long> deviceIds,
                                                      @Query("groupId") List<Long> groupIds,
                                                      @Query("type") List<String> eventTypes, @Query("mail") boolean mail,
                                                      @Query("from") String from, @Query("to") String to);

    /**
     * Update device accumulator values
     *
     * @param deviceId     deviceId of which we need to update accumulators
     * @param accumulators new values for the accumulators
     */
    @PUT("devices/{id}/accumulators")
    Observable<Response<Void>> updateDeviceAccumulators(@Path("id") long deviceId,
                                                        @Body DeviceAccumulators accumulators);

    /**
     * Get notification types
     * see {@link Notification} for model details
     *
     * @return notification types
     */
    @GET("notifications/types")
    Observable<List<Typed>> getNotificationTypes();

    /**
     * Get Notifications
     * see {@link Notification} for model details
     *
     * @param deviceId deviceId of the one whose notifications are to be fetched
     * @param userId   userId of the one whose notifications are to be fetched
     * @param groupId  groupId of the one whose notifications are to be fetched
     * @param all      true/false
     * @param refresh  refreshing /else false
     * @return list of notifications
     */
    @GET("notifications")
    Observable<List<Notification>> getNotifications(@Query("deviceId") long deviceId,
                                                 @Query("userId") long userId,
                                                 @Query("groupId") long groupId,
                                                 @Query("all") boolean all,
                                                 @Query("refresh") boolean refresh);

    /**
     * Add new notification
     *
     * @param notification the notification object to be added
     */
    @POST("notifications")
    Observable<Notification> addNotification(@Body Notification notification);

    /**
     * Delete notification
     *
     * @param id notificationId Delete by id
     */
    @DELETE("notifications/{id}")
    Observable<Response<Void>> deleteNotification(@Path("id") long id);

    /**
     * Update notification
     *
     * @param id           notificationId Update by id
     * @param notification the one to be updated
     */
    @PUT("notifications/{id}")
    Observable<Notification> updateNotification(@Path("id") long id, @Body Notification notification);

    /**
     * Get device last position
     *
     * @param deviceId      deviceId
     * @param time          timestamp
     * @param firstFetch true on the first fetch
     * @return device position
     */
    @GET("devices/{id}/deviceLastPosition")
    Observable<Position> getDeviceLastPosition(@Path("id") long deviceId,
                                            @Query("time") long time, @Query("firstFetch") boolean firstFetch);

    /**
     * Update the fuel readings attribute of a device
     *
     * @param deviceId    deviceId
     * @param fuelReadingsAttribute updated fuelReadingAttribute
     */
    @PUT("android/updateFuelReadingsAttribute")
    Observable<Device> updateFuelReadingsAttribute(@Query("deviceId") long deviceId,
                                          @Body DeviceFuelReadingsAttribute fuelReadingsAttribute);

    /**
     * No device id appears in the path or the query. Whatever identifies the target device can
     * therefore only come from the DeviceGenericAttributeUpdates body. The reply is decoded as a
     * Device, the same type returned by updateDevice and updateFuelReadingsAttribute, so callers
     * can replace their copy of the device with it.
     */
    @PUT("android/deviceUpdateAttributesByEndUser")
    Observable<Device> updateDeviceAttributesByEndUser(@Body DeviceGenericAttributeUpdates genericAttributeUpdates);

    /**
     * The readings travel as a JSON array in the body. An empty list is sent as "[]", while a null
     * list fails inside Retrofit before the request goes out. filterRandomReading is a primitive,
     * so it is always sent, and false goes on the URL as "filterRandomReading=false". A null key
     * is dropped from the query string entirely. The reply is decoded as a
     * DeviceFuelReadingAttributeValue rather than a Device, unlike updateFuelReadingsAttribute
     * above, so callers get back only this value and no device object.
     */
    @PUT("android/calculateFuelReadings")
    Observable<DeviceFuelReadingAttributeValue> calculateFuelReadings(@Query("key") String key,
                                                             @Query("filterRandomReading") boolean filterRandomReading,
                                                             @Body List<DeviceFuelReading> deviceFuelReading);

    /**
     * Get Routes with Stops/Ping Sets
     *
     * @param deviceId  deviceId of the one whose route is to be fetched
     * @param from      consider the route only from this date
     * @param to        consider the route only up to this date
     * @param stopTime  stop/ping duration
     * @param eventType event types to include
     * @return route details
     */
    @GET("reports/routeWithStops")
    Observable<RouteDetails> getRouteWithStops(@Query("deviceId") long deviceId,
                                            @Query("from") String from, @Query("to") String to,
                                            @Query("stopTime") long stopTime,
                                            @Query("eventType") List<String> eventType);

    /**
     * Get Stop Reports
     *
     * @param deviceIds          deviceIds for which you want to see the stop report
     * @param groupIds           groupIds group that contains devices for which you want to see the stop report
     * @param mail               true to mail the report
     * @param from               consider the events only from this date
     * @param to                 consider the events only up to this date
     * @param minimalStopDuration minimal stopping duration
     * @return Stop Reports list
     */
    @GET("reports/stops")
    Observable<Response<List<StopReport>>> getStopReports(@Header("Accept") String format,
                                                          @Query("deviceId") List<Long> deviceIds,
                                                          @Query("groupId") List<Long> groupIds, @Query("mail") boolean mail,
                                                          @Query("from") String from, @Query("to") String to,
                                                          @Query("minimalStopDuration") long minimalStopDuration);

    /**
     * Get Ignition Duration Reports
     * See {@link IgnitionDurationReport} for model details
     *
     * @param deviceIds deviceIds for which you want to see the report
     * @param groupIds  groupIds group that contains devices for which you want to see the report
     * @param mail       true to mail the report
     * @param from      consider the events only from this date
     * @param to        consider the events only up to this date
     * @param timeSlot  time slot of the report
     * @return Ignition Duration Reports list
     */
    @GET("reports/ignitionDuration")
    Observable<Response<List<IgnitionDurationReport>>> getIgnitionDurationReports(@Header("Accept") String format,
                                                                                  @Query("deviceId") List<Long> deviceIds,
                                                                                  @Query("groupId") List<Long> groupIds,
                                                                                  @Query("mail") boolean mail,
                                                                                  @Query("from") String from, @Query("to") String to,
                                                                                  @Query("timeSlot") String timeSlot);

    /**
     * Get AC Duration Reports
     * See {@link AcDurationReport} for model details
     *
     * @param deviceIds deviceIds for which you want to see the report
     * @param groupIds  groupIds group that contains devices for which you want to see the report
     * @param mail      true to mail the report
     * @param from      consider the events only from this date
     * @param to        consider the events only up to this date
     * @param timeSlot  time slot of the report
     * @return AC Duration Reports list
     */
    @GET("reports/acDuration")
    Observable<Response<List<AcDurationReport>>> getAcDurationReports(@Header("Accept") String format,
                                                                      @Query("deviceId") List<Long> deviceIds,
                                                                      @Query("groupId") List<Long> groupIds,
                                                                      @Query("mail") boolean mail,
                                                                      @Query("from") String from, @Query("to") String to,
                                                                      @Query("timeSlot") String timeSlot);

    /**
     * Get Summary Reports
     *
     * @param deviceIds        deviceIds for which you want to see the summary report
     * @param groupIds         groupIds group that contains devices for which you want to see the summary report
     * @param mail             true to mail the report
     * @param from             start time
     * @param endHour          end time hour
     * @param endMinute        end time minute
     * @param timeSlot         time slot of the report
     * @param useTimeAsInterval use the given hours and minutes as interval
     * @param to                  end time
     * @param startHour        start time hour
     * @param startMinute      start time minute
     * @return Summary Report list
     */
    @GET("reports/summary")
    Observable<Response<List<SummaryReport>>> getSummaryReports(@Header("Accept") String format,
                                                                @Query("deviceId") List<Long> deviceIds,
                                                                @Query("groupId") List<Long> groupIds,
                                                                @Query("mail") boolean mail, @Query("from") String from,
                                                                @Query("to") String to, @Query("startHour") int startHour,
                                                                @Query("startMinute") int startMinute, @Query("endHour") int endHour,
                                                                @Query("endMinute") int endMinute, @Query("timeSlot") String timeSlot,
                                                                @Query("useTimeAsInterval") boolean useTimeAsInterval);

    /**
     * Get Devices positions
     *
     * @param deviceIds          deviceIds for which you want to see the positions
     * @param groupIds           groupIds group that contains devices for which you want to see the positions
     * @param mail               true to mail the report
     * @param from               consider the positions only from this date
     * @param to                 consider the positions only up to this date
     * @param minimalPingDuration minimal ping duration
     * @return positions list
     */
    @GET("reports/positions")
    Observable<Response<List<Position>>> getPositionReports(@Header("Accept") String format,
                                                            @Query("deviceId") List<Long> deviceIds,
                                                            @Query("groupId") List<Long> groupIds, @Query("mail") boolean mail,
                                                            @Query("from") String from, @Query("to") String to,
                                                            @Query("minimalPingDuration") long minimalPingDuration);

    /**
     * Get Trip Reports
     *
     * @param deviceIds  deviceIds for which you want to see the trip report
     * @param groupIds   groupIds group that contains devices for which you want to see the trip report
     * @param mail       true to mail the report
     * @param from       consider the events only from this date
     * @param to         consider the events only up to this date
     * @param minimalTripDistance  minimal trip distance
     * @param minimalTripDuration  minimal trip duration
     * @param minimalParkingDuration minimal parking duration
     * @return Trip Reports list
     */
    @GET("reports/trips")
    Observable<Response<List<TripReport>>> getTripReports(@Header("Accept") String format,
                                                          @Query("deviceId") List<Long> deviceIds,
                                                          @Query("groupId") List<Long> groupIds, @Query("mail") boolean mail,
                                                          @Query("from") String from, @Query("to") String to,
                                                          @Query("minimalTripDistance") double minimalTripDistance,
                                                          @Query("minimalTripDuration") long minimalTripDuration,
                                                          @Query("minimalParkingDuration") long minimalParkingDuration);

    /**
     * Get Off Line Duration Reports
     * See {@link DeviceOnlineOfflineDurationReport} for model details
     *
     * @param deviceIds                     deviceIds for which you want to see the report
     * @param groupIds                      groupIds group that contains devices for which you want to see the report
     * @param mail                          true to mail the report
     * @param from                          consider the events only from this date
     * @param to                            consider the events only up to this date
     * @param timeSlot                      time slot of the report
     * @param minimumTimeToConsiderForOffline Minimum time to consider for offline
     * @return OffLine Duration Reports list
     */
    @GET("reports/offlineDuration")
    Observable<Response<List<DeviceOnlineOfflineDurationReport>>> getOfflineDurationReports(@Header("Accept") String format,
                                                                                            @Query("deviceId") List<Long> deviceIds,
                                                                                            @Query("groupId") List<Long> groupIds,
                                                                                            @Query("mail") boolean mail,
                                                                                            @Query("from") String from, @Query("to") String to,
                                                                                            @Query("timeSlot") String timeSlot,
                                                                                            @Query("minimumTimeToConsiderForOffline") long minimumTimeToConsiderForOffline);

    /**
     * Get Route Reports
     * See {@link Position} for more info.
     *
     * @param deviceIds          deviceIds for which you want to see the route report
     * @param groupIds           groupIds group that contains devices for which you want to see the route report
     * @param mail               true to mail the report
     * @param from               consider the positions only from this date
     * @param to                 consider the positions only up to this date
     * @param minimalPingDuration minimal ping duration
     * @return Route Report list
     */
    @GET("reports/route")
    Observable<Response<List<Position>>> getRouteReports(@Header("Accept") String format,
                                                         @Query("deviceId") List<Long> deviceIds,
                                                         @Query("groupId") List<Long> groupIds, @Query("mail") boolean mail,
                                                         @Query("from") String from, @Query("to") String to,
                                                         @Query("minimalPingDuration") long minimalPingDuration);

    /**
     * Get users and devices basic report
     *
     * @param userId id of user for whom the report is made
     * @param mail   true to mail the report
     * @param all    true/false
     * @param from   consider only from this date
     * @param to     consider only up to this date
     * @return users and devices basic report
     */
    @GET("reports/usersAndDevicesBasic")
    Observable<Response<List<UserAndDeviceBaseReport>>> getUserAndDeviceBaseReports(@Header("Accept") String format,
                                                                                    @Query("userId") long userId,
                                                                                    @Query("mail") boolean mail, @Query("all") boolean all,
                                                                                    @Query("from") String from, @Query("to") String to);

    /**
     * Get users basic report
     *
     * @param userId userId of user for whom the report is made
     * @param mail   true for emailing
     * @param all    true/false
     * @param from   consider only from this date
     * @param to     consider only up to this date
     * @return users basic report
     */
    @GET("reports/usersBasicReport")
    Observable<Response<List<UserBasicReport>>> getUserBasicReports(@Header("Accept") String format,
                                                                    @Query("userId") long userId, @Query("mail") boolean mail,
                                                                    @Query("all") boolean all, @Query("from") String from,
                                                                    @Query("to") String to);

    /**
     * Get device base report
     *
     * @param userId userId of the user for whom the report is made
     * @param mail   true if mailing
     * @param all    true if all
     * @param from   consider only from this date
     * @param to     consider only up to this date
     * @return device base report
     */
    @GET("reports/deviceBaseReport")
    Observable<Response<List<DeviceBaseReport>>> getDeviceBaseReports(@Header("Accept") String format,
                                                                      @Query("userId") long userId,
                                                                      @Query("mail") boolean mail,
                                                                      @Query("all") boolean all,
                                                                      @Query("from") String from, @Query("to") String to);

    /**
     * Get Route of a device for a geofence
     *
     * @param deviceId deviceId for which you want to have route for a geofence
     * @param from     consider the route only from this date
     * @param to       consider the route only up to this date
     * @return route for geofence
     */
    @GET("reports/routeForGeofence")
    Observable<RouteForGeofence> getRouteForGeofence(@Query("deviceId") long deviceId,
                                                  @Query("from") String from, @Query("to") String to);

    /**
     * Delete expired devices older than the given days
     *
     * @param days days old device
     * @param dryRun true to see the result without actually deleting
     * @return devices deleted
     */
    @GET("devices/deleteExpiredDevicesOlderThanProvidedDays")
    Observable<Set<Long>> deleteExpiredDevices(@Query("days") int days, @Query("dryRun") boolean dryRun);

    /**
     * Delete expired users older than the given days
     *
     * @param days days old user
     * @param dryRun true to see the result without actually deleting
     * @return users deleted
     */
    @GET("users/deleteExpiredUsersOlderThanProvidedDays")
    Observable<Set<Long>> deleteExpiredUsers(@Query("days")int days, @Query("dryRun") boolean dryRun);

    /**
     * Deleting all the positions and events of device
     *
     * @param id device id Delete by id
     */
    @GET("devices/{id}/deleteAllPositionsAndEvents")
    Observable<Device> deleteAllPositionsAndEvents(@Path("id") long id);

    /**
     * Get total devices count of a user
     *
     * @param id id of user whose device count we want
     */
    @GET("users/{id}/totalDevicesCount")
    Observable<Long> getTotalDevicesCount(@Path("id") long id);

    /**
     * Update points of user
     *
     * @param pointsRequest points request
     * @return updated user
     */
    @PUT("users/updateUserPointsV2")
    Observable<User> updateUserPoints(@Body PointsRequest pointsRequest);

    /**
     * Get points transactions for user
     *
     * @param userId   userId of user whose points transactions are required
     * @param actionBy true if the action was taken by the user
     * @param from     consider the transactions only from this date
     * @param to       consider the transactions only up to this date
     * @param deviceId deviceId
     * @param purposes transaction purposes
     * @param types    transaction types
     * @param mail     true to mail the report
     * @return list of points transactions
     */
    @GET("pointsTransactions/getTransactions")
    Observable<Response<List<PointsTransaction>>> getPointsTransactions(@Header("Accept") String format,
                                                                        @Query("userId") long userId,
                                                                        @Query("deviceId") long deviceId,
                                                                        @Query("actionBy") boolean actionBy,
                                                                        @Query("from") String from,
                                                                        @Query("to") String to,
                                                                        @Query("transactionType") List<String> types,
                                                                        @Query("transactionPurpose") List<String> purposes,
                                                                        @Query("mail") boolean mail);

    /**
     * Client send data to Server for Logout
     *
     * @param logoutData logout data
     */
    @PUT("android/logoutWithData")
    Observable<Response<Void>> logoutWithData(@Body LogoutData logoutData);

    /**
     * Send data to Server for switching to fcm
     *
     * @param fcmSwitchData data that need to be sent to server
     */
    @PUT("android/fcmSwitchData")
    Observable<Response<Void>> updateFcmSwitchData(@Body FcmSwitchData fcmSwitchData);

    /**
     * Send data to Server for updating fcm token
     *
     * @param id   user id
     * @param data data that need to be sent to server
     */
    @PUT("users/{id}/updateFcmToken")
    Observable<User> updateFcmToken(@Path("id") long id, @Body FcmTokenUpdateData data);

    /**
     * Add Report Scheduler
     *
     * @param schedulers schedulers
     */
    @POST("reportSchedulers")
    Observable<ReportSchedulers> addReportScheduler(@Body ReportSchedulers schedulers);

    /**
     * Update Report Scheduler
     *
     * @param id         schedulers
     * @param schedulers schedulers
     */
    @PUT("reportSchedulers/{id}")
    Observable<ReportSchedulers> updateReportScheduler(@Path("id") long id, @Body ReportSchedulers schedulers);

    /**
     * Get Report Schedulers
     */
    @GET("reportSchedulers/getByCreatedByAndUserId")
    Observable<List<ReportSchedulers>> getReportSchedulers(@Query("createdById") long createdById, @Query("userId") long userId);

    /**
     * Delete Report Scheduler
     */
    @DELETE("reportSchedulers/{id}")
    Observable<Response<Void>> deleteReportScheduler(@Path("id") long id);

    //update password with email otp
    @PUT("users/changePasswordWithEmailOtp")
    Observable<ForgotPasswordResponse> changePasswordWithEmailOtp(@Body ForgotPasswordOtpData data);

    //get otp for forgotten password
    @PUT("users/getOtpForgotPassword")
    Observable<ForgotPasswordResponse> requestForgotPasswordOtp(@Body ForgotPasswordData data);

    //get user manager
    @GET("users/{id}/getUserManager")
    Observable<User> getUserManager(@Path("id") long id);

    //get support number
    @GET("users/{id}/supportNumber")
    Observable<String> getSupportNumber(@Path("id") long id);

    //get shift details for own device or created device
    @GET("deviceShifts/allTransactions")
    Observable<List<DeviceShift>> getDeviceShiftTransactions(@Query("userId") long userId,
                                                          @Query("deviceId") long deviceId,
                                                          @Query("actionBy") boolean actionBy,
                                                          @Query("old") boolean old,
                                                          @Query("from") String from,
                                                          @Query("to") String to);

    //Update vendor account
    @PUT("vendorAccount/{id}")
    Observable<VendorAccount> updateVendorAccount(@Path("id")long id, @Body VendorAccount account);

    //operate on vendor account
    @PUT("vendorAccount/operateOnAccount")
    Observable<VendorAccount> operateOnVendorAccount(@Body VendorAccountOperationRequest transactionRequest);

    //transact vendor account
    @PUT("vendorAccount/transactAccount")
    Observable<VendorAccount> transactVendorAccount(@Body VendorAccountTransactionRequest transactionRequest);

    //get vendor account by user id
    @GET("vendorAccount/getByUser/{userId}")
    Observable<VendorAccount> getVendorAccountByUser(@Path("userId") long userId);

    //get vendor account transactions
    @GET("vendorAccountTransaction/getTransactions")
    Observable<Response<List<VendorAccountTransaction>>> getVendorAccountTransactions(@Header("Accept") String format,
                                                                                      @Query("userId") long userId,
                                                                                      @Query("actionBy") boolean actionBy,
                                                                                      @Query("from") String from,
                                                                                      @Query("to") String to,
                                                                                      @Query("transactionType") ACCOUNT_TRANSACTION_TYPE accountTransactionType,
                                                                                      @Query("mail") boolean mail);

    //Get vendor account billing scheduler transactions
    @GET("vendorBillingSchedulerTransaction/getTransactions")
    Observable<Response<List<VendorBillingSchedulerTransaction>>> getVendorBillingSchedulerTransactions(@Header("Accept") String format,
                                                                                                        @Query("userId") long userId,
                                                                                                        @Query("from") String from,
                                                                                                        @Query("to") String to,
                                                                                                        @Query("vendorBillingSchedulerId") long vendorBillingSchedulerId,
                                                                                                        @Query("mail") boolean mail);

    //Get vendor account billing scheduler
    @GET("vendorBillingScheduler/getTransactions")
    Observable<Response<List<VendorBillingScheduler>>> getVendorBillingSchedulers(@Header("Accept") String format,
                                                                                  @Query("from") String from,
                                                                                  @Query("to") String to,
                                                                                  @Query("transactionStatus") TRANSACTION_STATUS transactionStatus,
                                                                                  @Query("mail") boolean mail);
    //Get vendor details by code
    @GET("vendors/getVendorDetailsByCode")
    Observable<VendorPublicDetails> getVendorDetailsByCode(@Query("code") String code);
    //Get vendor details
    @PUT("vendors/getVendorDetails")
    Observable<VendorPublicDetails> getVendorDetails(@Body VendorWhiteRequest vendorWhiteRequest);
    //Upload vendor image
    @Multipart
    @POST("vendors/uploadVendorImage")
    Observable<VendorPublicDetails> uploadVendorImage(@Query("imageType")VENDOR_IMAGE_TYPE imageType,
                                                   @Query("userId")long userId,
                                                   @Part MultipartBody.Part body);
    //Upload profile image of the user
    @Multipart
    @POST("users/updateProfileImage")
    Observable<User> updateProfileImage(@Part MultipartBody.Part body);
    //provide user information to get real time tracking or tracking link
    @PUT("android/getDevicesLocationShareLink")
    Observable<LiveLocationShareResponse> getDevicesLocationShareLink(@Body LiveLocationShareRequest liveLocationShareRequest);

    //change owner of devices
    @PUT("devices/changeDeviceOwner")
    Observable<Device> changeDeviceOwner(@Body ChangeDeviceOwner owner);

    //Extend device expiration time
    @PUT("devices/extendDeviceExpirationTime")
    Observable<Device> extendDeviceExpiration(@Body ExpirationExtendRequest request);

    //Extend user expiration time
    @PUT("users/extendUserExpirationTime")
    Observable<User> extendUserExpiration(@Body ExpirationExtendRequest request);

    //update user expiration time
    @PUT("users/updateExpirationTime")
    Observable<User> updateUserExpiration(@Body ExpirationRequest expirationRequest);

    //get users of a device
    @GET("android/deviceUsers")
    Observable<List<User>> getDeviceUsers(@Query("deviceId") long deviceId);

    //get all useful third party links
    @GET("server/getAllThirdPartyUsefulLinks")
    Observable<ThirdPartyUsefulLinks> getThirdPartyUsefulLinks();

    //add user
    @POST("users")
    Observable<User> addUser(@Body User user);

    //update user
    @PUT("users/{id}")
    Observable<User> updateUser(@Path("id") long id, @Body User user);

    //delete user
    @DELETE("users/{id}")
    Observable<Response<Void>> deleteUser(@Path("id") long id);

    //delete group
    @DELETE("groups/{id}")
    Observable<Response<Void>> deleteGroup(@Path("id") long id);

    //delete geofence
    @DELETE("geofences/{id}")
    Observable<Response<Void>> deleteGeofence(@Path("id") long id);

    //add driver
    @POST("drivers")
    Observable<Driver> addDriver(@Body Driver driver);

    //update driver
    @PUT("drivers/{id}")
    Observable<Driver> updateDriver(@Path("id") long id, @Body Driver driver);

    //update geofence
    @PUT("geofences/{id}")
    Observable<Geofence> updateGeofence(@Path("id") long id, @Body Geofence geofence);

    //add geofence
    @POST("geofences")
    Observable<Geofence> addGeofence(@Body Geofence geofence);

    //get server details
    @GET("server")
    Observable<Server> getServer();

    //get supported ports
    @GET("server/supportedPorts")
    Observable<List<ModelWithPort>> getSupportedPorts();

    //update server
    @PUT("server")
    Observable<Server> updateServer(@Body Server server);

    //get app update info
    @GET("android/updateInfo")
    Observable<AppInfo> getUpdateInfo(@Query("name") String name, @Query("packageName") String packageName);

    //Validate password while pin creation
    @PUT("users/{id}/validatePasswordWhilePinCreation")
    Observable<ResetPinPasswordResponse> validatePasswordForPinCreation(@Path("id") long id, @Body ResetPinPasswordData pinPasswordData);

    //Reset own password
    @PUT("users/{id}/resetOwnPassword")
    Observable<User> resetOwnPassword(@Path("id") long id, @Body ResetOwnPasswordData passwordData);

    //get device cumulative position updates
    @PUT("devices/deviceCumPositions")
    Observable<List<DeviceCumPosition>> getDeviceCumPositions(@Body List<Long> deviceIds);

    //DELETE with a body needs @HTTP
    @HTTP(hasBody = true, method = "DELETE", path = "permissions")
    Observable<Response<Void>> removePermissions(@Body LinkedHashMap<String,Long> deviceId);

    //add device in user, user in device
    @POST("permissions")
    Observable<Response<Void>> addPermissions(@Body LinkedHashMap<String,Long> deviceId);

    //generate public api key
    @GET("users/{id}/generatePublicApiKey")
    Observable<PublicAPIToken> generatePublicApiKey(@Path("id")long id);
}
