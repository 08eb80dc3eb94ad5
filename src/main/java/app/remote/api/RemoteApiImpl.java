/*
 * Adapts the TrackingApi contract onto a Retrofit-generated GpsTrackerApi client, and every method
 * hands back the client's Observable unchanged, so subscription, threading and error handling stay
 * with the caller. The only state is that client, built once in the constructor from the supplied
 * Retrofit instance. Most methods forward their arguments directly or first pull an id out of a
 * model object. The report methods instead flatten an optional ReportsConfig into primitive
 * thresholds, falling back to zero when no usable config is given. A few calls also attach a fixed
 * application package string, or rewrite a field on the caller's object before sending.
 */
package app.remote.api;

import okhttp3.MultipartBody;

import com.midavio.android.gpstracker.mvp.model.ACCOUNT_TRANSACTION_TYPE;
import com.midavio.android.gpstracker.mvp.model.AcDurationReport;
import com.midavio.android.gpstracker.mvp.model.AppInfo;
import com.midavio.android.gpstracker.mvp.model.AppInfoRequest;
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
import com.midavio.android.gpstracker.mvp.model.LoginCredential;
import com.midavio.android.gpstracker.mvp.model.LogoutData;
import com.midavio.android.gpstracker.mvp.model.ModelWithPort;
import com.midavio.android.gpstracker.mvp.model.Notification;
import com.midavio.android.gpstracker.mvp.model.PointsRequest;
import com.midavio.android.gpstracker.mvp.model.PointsTransaction;
import com.midavio.android.gpstracker.mvp.model.Position;
import com.midavio.android.gpstracker.mvp.model.PublicAPIToken;
import com.midavio.android.gpstracker.mvp.model.ReportSchedulers;
import com.midavio.android.gpstracker.mvp.model.ReportsConfig;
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
import com.midavio.android.gpstracker.utils.EmptyChecks;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import io.reactivex.Observable;

import app.presenter2.TrackingApi;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Each public method makes exactly one client call and keeps no per-call state, so methods may be
 * called in any order; the only setup needed is construction with a ready Retrofit instance.
 */
public class RemoteApiImpl implements TrackingApi {

    /**
     * Retrofit proxy implementing GpsTrackerApi, assigned once and shared by every method;
     * endpoint paths, parameter encoding and converters all come from that interface and the
     * Retrofit configuration, not from this class.
     */
    private final GpsTrackerApi api;

    /**
     * The Retrofit instance must already carry the base URL, converters and an RxJava call adapter
     * that can produce the Observable and Response return types used here. Retrofit checks each
     * interface method when it is first invoked unless eager validation is enabled, so a bad
     * declaration surfaces on the first call rather than here.
     */
    public RemoteApiImpl(Retrofit apiFactory) {
        api = apiFactory.create(GpsTrackerApi.class);
    }

    /**
     * Body-typed Observables such as this one emit only the decoded body; with Retrofit's RxJava
     * adapter a non-2xx status arrives as an error signal rather than as an item.
     */
    @Override
    public Observable<Server> updateServer(Server server) {
        return api.updateServer(server);
    }

    /**
     * Response-wrapped results instead deliver the HTTP status and headers as an item even when
     * the status is not 2xx, so callers must check isSuccessful themselves; only transport and
     * decoding failures reach onError.
     */
    @Override
    public Observable<Response<List<Position>>> getPositionsReport(String app,
                                                       List<Long> deviceIds,
                                                       List<Long> groupIds,
                                                       boolean useTime,
                                                       String from,
                                                       String to,
                                                       ReportsConfig config) {
        // Zero is the default sent when no config is available; a config whose minimal ping
        // duration is 30 sends 30, in whatever unit the config stores it.
        long minPingDuration = 0;
        // Guards the getter call so a null config is never dereferenced; when the check fails, the
        // zero default above is what the server receives.
        if (EmptyChecks.isNotNullOrEmptyObject(config)) {
            minPingDuration = config.getMinimalPingDuration();
        }
        return api.getPositionReports(app, deviceIds, groupIds, useTime, from, to, minPingDuration);
    }

    @Override
    public Observable<Response<Void>> reorderDevices(LinkedHashMap<String, Long> data) {
        return api.addPermissions(data);
    }

    @Override
    public Observable<Response<List<Position>>> getPositionsReportBulk(String app,
                                                           List<Long> deviceIds,
                                                           List<Long> groupIds,
                                                           boolean useTime,
                                                           String from,
                                                           String to,
                                                           ReportsConfig config) {
        // Same threshold derivation as the single positions report, so any change to how the ping
        // duration is chosen must be mirrored in both methods.
        long minPingDuration = 0;
        if (EmptyChecks.isNotNullOrEmptyObject(config)) {
            minPingDuration = config.getMinimalPingDuration();
        }
        // Only the endpoint differs from the positions report; device ids, group ids, time flag
        // and range pass through unchanged.
        return api.getRouteReports(app, deviceIds, groupIds, useTime, from, to, minPingDuration);
    }

    @Override
    public Observable<Response<Void>> logout(LogoutData logoutData) {
        return api.logoutWithData(logoutData);
    }

    @Override
    public Observable<VendorAccount> createVendorAccountTransaction(VendorAccountTransactionRequest vendorAccountTransactionRequest) {
        return api.transactVendorAccount(vendorAccountTransactionRequest);
    }

    @Override
    public Observable<Device> getDevice(long deviceId, boolean accumulators) {
        return api.setParkingMode(deviceId, accumulators);
    }

    @Override
    public Observable<Response<Void>> deleteGroup(Group group) {
        // group must be non-null, because its id is read before any request exists; a null group
        // throws NullPointerException at the call site instead of reaching the Observable.
        return api.deleteGroup(group.getId());
    }

    @Override
    public Observable<DeviceFuelReadingAttributeValue> saveFuelReadings(String app, boolean isUnique, List<DeviceFuelReading> deviceFuelReadings) {
        return api.calculateFuelReadings(app, isUnique, deviceFuelReadings);
    }

    @Override
    public Observable<Device> updateDevice(Device device) {
        // Both the id and the full device are sent, and the id is read from the same object, so
        // within one request the two always agree.
        return api.updateDevice(device.getId(), device);
    }

    @Override
    public Observable<Response<Void>> reorderUsers(LinkedHashMap<String, Long> data) {
        return api.removePermissions(data);
    }

    @Override
    public Observable<Response<List<AcDurationReport>>> getAcDurationReport(String app,
                                                                List<Long> deviceIds,
                                                                List<Long> groupIds,
                                                                boolean isUnique,
                                                                String from,
                                                                String to,
                                                                String dateTimeFormat,
                                                                ReportsConfig reportsConfig) {
        return api.getAcDurationReports(app, deviceIds, groupIds, isUnique, from, to, dateTimeFormat);
    }

    @Override
    public Observable<PublicAPIToken> getPublicApiToken(long userId) {
        return api.generatePublicApiKey(userId);
    }

    @Override
    public Observable<Response<List<VendorAccountTransaction>>> getAccountTransactions(String app, long accountId, boolean isUnique, String from, String to, ACCOUNT_TRANSACTION_TYPE accountTransactionType, boolean forGroup) {
        // Account id, date range, transaction type and forGroup flag are all forwarded as given;
        // nothing is defaulted here, so a null type or range reaches the client as null.
        return api.getVendorAccountTransactions(app, accountId, isUnique, from, to, accountTransactionType, forGroup);
    }

    @Override
    public Observable<User> updateUser(User user) {
        return api.addUser(user);
    }

    @Override
    public Observable<Response<List<SummaryReport>>> getSummaryReport(
            String app,
            List<Long> deviceIds,
            List<Long> groupIds,
            boolean isUnique,
            String from,
            String to,
            String dateTimeFormat,
            boolean timeConstraint,
            ReportsConfig reportsConfig) {
        // The four time-of-day values start at zero and are replaced only when timeConstraint is
        // true, the config passes the emptiness check, and it has a summary time frame. For
        // example, timeConstraint true with a frame from 08:30 to 17:45 sends 8, 30, 17 and 45.
        // With timeConstraint false the zeros are sent even when such a frame exists.
        int startHour = 0;
        int startMinute = 0;
        int endHour = 0;
        int endMinute = 0;
        if (timeConstraint) {
            if (EmptyChecks.isNotNullOrEmptyObject(reportsConfig)) {
                // getSummaryTimeFrame is called once per field, so it must return the same frame
                // each time for the four values to belong together.
                if (EmptyChecks.isNotNullOrEmptyObject(reportsConfig.getSummaryTimeFrame())) {
                    startHour = reportsConfig.getSummaryTimeFrame().getStartHour();
                    startMinute = reportsConfig.getSummaryTimeFrame().getStartMinute();
                    endHour = reportsConfig.getSummaryTimeFrame().getEndHour();
                    endMinute = reportsConfig.getSummaryTimeFrame().getEndMinute();
                }
            }
        }
        // The last argument is a fixed false whatever the inputs, and dateTimeFormat is forwarded
        // untouched.
        return api.getSummaryReports(app, deviceIds, groupIds, isUnique, from, to, startHour, startMinute, endHour, endMinute, dateTimeFormat, false);
    }

    @Override
    public Observable<Driver> createDriver(Driver driver) {
        return api.addDriver(driver);
    }

    @Override
    public Observable<RouteDetails> getRouteDetails(long deviceId, String from, String to, ReportsConfig reportsConfig) {
        // The route request takes its minimal duration from the config's minimal stop duration, or
        // zero when no config is given.
        long minimalDuration = 0;
        // Stays null unless the config supplies a non-empty collection of route event types, so an
        // empty collection and a missing one are sent alike.
        List<String> types = null;
        if (EmptyChecks.isNotNullOrEmptyObject(reportsConfig)) {
            minimalDuration = reportsConfig.getMinimalStopDuration();
            if (EmptyChecks.isNotEmptyCollection(reportsConfig.getRouteEventTypes())) {
                // Copies the config's collection into a new ArrayList. This adapts any collection
                // type to the List the client expects, and later edits to the config's collection
                // do not change the list handed to this request.
                types = new ArrayList<>(reportsConfig.getRouteEventTypes());
            }
        }
        return api.getRouteWithStops(deviceId, from, to, minimalDuration, types);
    }

    @Override
    public Observable<List<Notification>> getNotifications(long userId, long groupId, long deviceId, boolean isUnique, boolean isAdmin) {
        // All five values go straight to the client with no defaulting, so the caller alone
        // decides which ids and flags to fill.
        return api.getNotifications(userId, groupId, deviceId, isUnique, isAdmin);
    }

    @Override
    public Observable<Geofence> createGeofence(Geofence geofence) {
        // Reads the id from the geofence and sends it alongside the whole object, so geofence must
        // be non-null.
        return api.updateGeofence(geofence.getId(), geofence);
    }

    @Override
    public Observable<Device> extendDeviceExpiration(ExpirationExtendRequest expirationExtendRequest) {
        return api.extendDeviceExpiration(expirationExtendRequest);
    }

    @Override
    public Observable<UserDevicesState> getUserDevicesState(long userId, boolean fromCache) {
        // Besides the caller's userId and cache flag, every request adds the fixed application
        // package string and a fixed numeric value, and the caller can change neither.
        return api.getUserDevicesState(userId, fromCache, "com.midavio.android.gpstracker", 80001877L);
    }

    @Override
    public Observable<RouteForGeofence> getRouteForGeofence(long geofenceId, String from, String to) {
        return api.getRouteForGeofence(geofenceId, from, to);
    }

    @Override
    public Observable<Response<List<StopReport>>> getStopReport(
            String app,
            List<Long> deviceIds,
            List<Long> groupIds,
            boolean isUnique,
            String from,
            String to,
            ReportsConfig reportsConfig) {
        // Only the minimal stop duration is taken from the config; a config holding 300 sends 300,
        // and a null config sends 0.
        long minStopDuration = 0;
        if (EmptyChecks.isNotNullOrEmptyObject(reportsConfig)) {
            minStopDuration = reportsConfig.getMinimalStopDuration();
        }
        return api.getStopReports(app, deviceIds, groupIds, isUnique, from, to, minStopDuration);
    }

    @Override
    public Observable<Response<List<Event>>> getEvents(String app, List<Long> deviceIds, List<Long> groupIds, List<String> types, boolean isUnique, String from, String to) {
        // Event types go through as a list beside the ids; no filtering or defaulting is applied
        // here.
        return api.getEventReports(app, deviceIds, groupIds, types, isUnique, from, to);
    }

    @Override
    public Observable<Response<List<DeviceOnlineOfflineDurationReport>>> getDeviceOfflineReport(
            String app,
            List<Long> deviceIds,
            List<Long> groupIds,
            boolean isUnique,
            String from,
            String to,
            String dateTimeFormat,
            ReportsConfig reportsConfig) {
        // Both checks must pass before the config's offline threshold replaces zero, so a config
        // that exists but has no offline minimum still sends 0.
        long minOfflineDuration = 0;
        if (EmptyChecks.isNotNullOrEmptyObject(reportsConfig)) {
            if (EmptyChecks.isNotNullOrEmptyObject(reportsConfig.getMinimumTimeToConsiderForOffline())) {
                minOfflineDuration = reportsConfig.getMinimumTimeToConsiderForOffline();
            }
        }
        // dateTimeFormat and the derived offline minimum are the only values added beyond the ids,
        // flag and range.
        return api.getOfflineDurationReports(app, deviceIds, groupIds, isUnique, from, to, dateTimeFormat, minOfflineDuration);
    }

    @Override
    public Observable<List<User>> getUsersByType(long userId, USER_TYPE userType) {
        // The USER_TYPE value is forwarded as an enum; how it is written into the request depends
        // on the Retrofit converters, not on this class.
        return api.getUsers(userId, userType);
    }


    @Override
    public Observable<Response<Void>> deleteDevice(Device device) {
        // Only the device's id is sent, and device must be non-null or a NullPointerException is
        // thrown before any request is built.
        return api.deleteDevice(device.getId());
    }

    @Override
    public Observable<Long> getDeviceCount(long userId) {
        return api.getTotalDevicesCount(userId);
    }

    @Override
    public Observable<ReportSchedulers> saveReportSchedulers(ReportSchedulers reportSchedulers) {
        // The scheduler's id and the whole scheduler object are both handed to the client, so
        // reportSchedulers must be non-null.
        return api.updateReportScheduler(reportSchedulers.getId(), reportSchedulers);
    }

    @Override
    public Observable<Response<Void>> deleteReportSchedulerById(long schedulerId) {
        return api.deleteReportScheduler(schedulerId);
    }

    @Override
    public Observable<Response<Void>> deleteUser(User user) {
        // As with devices, only the id leaves this method, and a null user fails immediately.
        return api.deleteUser(user.getId());
    }

    @Override
    public Observable<Response<List<PointsTransaction>>> getPointsTransactions(String app, long userId, long deviceId, boolean isUnique, String from, String to, List<String> operationTypes, List<String> transactionStatus, boolean forGroups) {
        // Operation types and transaction statuses are plain string lists rather than typed
        // values, so whatever the caller supplies reaches the client unchecked.
        return api.getPointsTransactions(app, userId, deviceId, isUnique, from, to, operationTypes, transactionStatus, forGroups);
    }

    @Override
    public Observable<Response<List<UserBasicReport>>> getUserBasicReport(String app, long userId, boolean isUnique, boolean forGroups, String from, String to) {
        return api.getUserBasicReports(app, userId, isUnique, forGroups, from, to);
    }

    @Override
    public Observable<List<ReportSchedulers>> getReportSchedulers(long userId, long deviceId) {
        return api.getReportSchedulers(userId, deviceId);
    }

    @Override
    public Observable<Response<List<VendorBillingScheduler>>> getVendorBillingSchedulers(String app, String from, String to, TRANSACTION_STATUS transactionStatus, boolean isUnique) {
        // Here the status filter is a TRANSACTION_STATUS value, unlike the string lists used for
        // points transactions.
        return api.getVendorBillingSchedulers(app, from, to, transactionStatus, isUnique);
    }

    @Override
    public Observable<List<Group>> getGroups(boolean isUnique, long userId) {
        return api.getGroups(isUnique, userId);
    }

    @Override
    public Observable<ResetPinPasswordResponse> resetPinPassword(User user, ResetPinPasswordData resetPinPasswordData) {
        // Takes only the id from user, so user must be non-null, and none of its other fields are
        // sent by this method.
        return api.validatePasswordForPinCreation(user.getId(), resetPinPasswordData);
    }

    @Override
    public Observable<Set<Long>> getDeviceIds(int days, boolean dryRun) {
        return api.deleteExpiredDevices(days, dryRun);
    }

    @Override
    public Observable<Device> updateFuelReadingsAttribute(Device device, DeviceFuelReadingsAttribute deviceFuelReadingsAttribute) {
        // Same id-only pattern: apart from its id, no field of the device is sent, only the fuel
        // readings attribute passed beside it.
        return api.updateFuelReadingsAttribute(device.getId(), deviceFuelReadingsAttribute);
    }

    @Override
    public Observable<List<Device>> searchDevices(SearchQuery searcyQuery) {
        return api.searchDevices(searcyQuery);

    }


    @Override
    public Observable<Response<List<IgnitionDurationReport>>> getIgnitionDurationReport(String app,
                                                                            List<Long> deviceIds,
                                                                            List<Long> groupIds,
                                                                            boolean isUnique,
                                                                            String from,
                                                                            String to,
                                                                            String dateTimeFormat,
                                                                            ReportsConfig reportsConfig) {
        return api.getIgnitionDurationReports(app, deviceIds, groupIds, isUnique, from, to, dateTimeFormat);
    }


    @Override
    public Observable<Group> updateGroup(Group group) {
        return api.addGroup(group);
    }

    @Override
    public Observable<List<Attribute>> getAttributes(long id, long userId, long deviceId, boolean isUnique, boolean forGroups) {
        return api.getComputedAttributes(id, userId, deviceId, isUnique, forGroups);
    }

    @Override
    public Observable<List<ModelWithPort>> getModelsWithPort() {
        return api.getSupportedPorts();
    }

    @Override
    public Observable<List<DeviceShift>> getDeviceShifts(long id, long deviceId, boolean isUnique, boolean forGroups, String from, String to) {
        return api.getDeviceShiftTransactions(id, deviceId, isUnique, forGroups, from, to);
    }

    @Override
    public Observable<ForgotPasswordResponse> verifyForgotPasswordOtp(ForgotPasswordOtpData forgotPasswordOtpData) {
        return api.changePasswordWithEmailOtp(forgotPasswordOtpData);
    }

    @Override
    public Observable<VendorAccount> getVendorAccount(long userId) {
        return api.getVendorAccountByUser(userId);
    }

    @Override
    public Observable<List<Typed>> getTypes() {
        return api.getNotificationTypes();
    }

    @Override
    public Observable<ReportSchedulers> createReportSchedulers(ReportSchedulers reportSchedulers) {
        return api.addReportScheduler(reportSchedulers);
    }

    @Override
    public Observable<Server> getServer() {
        return api.getServer();
    }

    @Override
    public Observable<User> loginWithProvider(MultipartBody.Part paramsBody) {
        return api.updateProfileImage(paramsBody);
    }

    @Override
    public Observable<Geofence> updateGeofence(Geofence geofence) {
        return api.addGeofence(geofence);
    }

    @Override
    public Observable<List<DeviceCumPosition>> getDeviceCumPositions(List<Long> deviceIds) {
        // A list of device ids yields one list of combined results; an empty or null list is
        // forwarded exactly as given.
        return api.getDeviceCumPositions(deviceIds);
    }

    @Override
    public Observable<User> extendUserExpiration(ExpirationExtendRequest expirationExtendRequest) {
        return api.extendUserExpiration(expirationExtendRequest);
    }

    @Override
    public Observable<VendorAccount> operateVendorAccount(VendorAccountOperationRequest vendorAccountOperationRequest) {
        return api.operateOnVendorAccount(vendorAccountOperationRequest);
    }

    @Override
    public Observable<Response<Void>> updateDeviceAccumulators(long deviceId, DeviceAccumulators deviceAccumulators) {
        return api.updateDeviceAccumulators(deviceId, deviceAccumulators);
    }

    @Override
    public Observable<Notification> createNotification(Notification notification) {
        return api.addNotification(notification);
    }

    @Override
    public Observable<ForgotPasswordResponse> requestForgotPassword(ForgotPasswordData forgotPasswordData) {
        // Overwrites the app field on the caller's own object with the fixed package string before
        // sending. Any app value the caller set is lost, the object keeps the new value afterward,
        // and a null argument throws here.
        forgotPasswordData.setApp("com.midavio.android.gpstracker");
        return api.requestForgotPasswordOtp(forgotPasswordData);
    }

    @Override
    public Observable<Group> createGroup(Group group) {
        return api.updateGroup(group.getId(),group);
    }

    @Override
    public Observable<Response<Void>> switchFcm(FcmSwitchData fcmSwitchData) {
        return api.updateFcmSwitchData(fcmSwitchData);
    }

    @Override
    public Observable<Response<List<DeviceBaseReport>>> getDeviceBaseReport(
            String app,
            long id,
            boolean isUnique,
            boolean forGroups,
            String from,
            String to) {
        return api.getDeviceBaseReports(app, id, isUnique, forGroups, from, to);
    }

    @Override
    public Observable<Set<Long>> getUserIds(int days, boolean dryRun) {
        return api.deleteExpiredUsers(days, dryRun);
    }

    @Override
    public Observable<List<Command>> getCommands(long id, long deviceId, long groupId, boolean isUnique, boolean forGroups) {
        return api.getCommands(id, deviceId, groupId, isUnique, forGroups);
    }

    @Override
    public Observable<List<Position>> getPositions(long id, List<Long> positionIds, String from, String to) {
        return api.getPositions(id, positionIds, from, to);
    }

    @Override
    public Observable<List<Calendar>> getCalendars(boolean isUnique, long id) {
        return api.getCalendars(isUnique, id);
    }

    @Override
    public Observable<LiveLocationShareResponse> shareLiveLocation(LiveLocationShareRequest liveLocationShareRequest) {
        return api.getDevicesLocationShareLink(liveLocationShareRequest);
    }

    @Override
    public Observable<List<Command>> getCommandsByDevice(long deviceId) {
        return api.getCommandsToSend(deviceId);
    }

    @Override
    public Observable<List<Geofence>> getGeofences(long id, long deviceId, long groupId, boolean isUnique, boolean forGroups) {
        return api.getGeofences(id, deviceId, groupId, isUnique, forGroups);
    }



    @Override
    public Observable<VendorAccount> updateVendorAccount(VendorAccount vendorAccount) {
        // The id comes from the account itself, so a null account throws before the request is
        // created.
        return api.updateVendorAccount(vendorAccount.getId(), vendorAccount);
    }

    @Override
    public Observable<Response<List<UserAndDeviceBaseReport>>> getUserAndDeviceReport(
            String app,
            long id,
            boolean isUnique,
            boolean forGroups,
            String from,
            String to) {
        return api.getUserAndDeviceBaseReports(app, id, isUnique, forGroups, from, to);
    }

    @Override
    public Observable<Response<List<VendorBillingSchedulerTransaction>>> getVendorBillingTransactions(String app,
            long id,
            boolean isUnique,
            String from,
            String to,
            long deviceId,
            boolean forGroups) {
        return api.getVendorBillingSchedulerTransactions(app, id, from, to, deviceId, forGroups);
    }

    @Override
    public Observable<VendorPublicDetails> getVendorPublicDetails(String vendorCode) {
        return api.getVendorDetailsByCode(vendorCode);
    }

    @Override
    public Observable<User> createUser(User user) {
        return api.updateUser(user.getId(), user);
    }

    @Override
    public Observable<Device> changeDeviceOwner(ChangeDeviceOwner changeDeviceOwner) {
        return api.changeDeviceOwner(changeDeviceOwner);
    }

    @Override
    public Observable<ThirdPartyUsefulLinks> getThirdPartyLinks() {
        return api.getThirdPartyUsefulLinks();
    }

    @Override
    public Observable<Device> createDevice(Device device) {
        return api.addDevice(device);
    }

    @Override
    public Observable<Response<List<TripReport>>> getTripReport(
            String app,
            List<Long> deviceIds,
            List<Long> groupIds,
            boolean isUnique,
            String from,
            String to,
            ReportsConfig reportsConfig) {
        // Every threshold starts at zero and is replaced only when the config passes the emptiness
        // check; the distance is a double so fractional minimums survive.
        double minTripDistance = 0.0;
        long minPingDuration = 0;
        long minTripDuration = 0;
        long minParkingDuration = 0;
        long minStopDuration = 0;
        if (EmptyChecks.isNotNullOrEmptyObject(reportsConfig)) {
            minPingDuration = reportsConfig.getMinimalPingDuration();
            minTripDuration = reportsConfig.getMinimalTripDuration();
            minParkingDuration = reportsConfig.getMinimalParkingDuration();
            minStopDuration = reportsConfig.getMinimalStopDuration();
            minTripDistance = reportsConfig.getMinimalTripDistance();
        }
        // For example, a config with minimal trip distance 0.5, trip duration 120 and parking
        // duration 600 sends 0.5, 120 and 600 in those positions, while a null config sends 0.0, 0
        // and 0.
        return api.getTripReports(app, deviceIds, groupIds, isUnique, from, to, minTripDistance, minTripDuration, minParkingDuration);
    }

    @Override
    public Observable<List<Device>> getDevices(boolean isUnique, long userId, List<Long> usersIds, List<String> deviceIds, String to, String from) {
        // to comes before from in both the signature and the call, so callers must pass to before
        // from.
        return api.getDevices(isUnique, userId, usersIds, deviceIds, to, from);
    }

    @Override
    public Observable<User> updateFcmToken(User user, FcmTokenUpdateData fcmTokenUpdateData) {
        // Only the user's id is read from user; the token data is forwarded as its own argument.
        return api.updateFcmToken(user.getId(), fcmTokenUpdateData);
    }

    @Override
    public Observable<Device> updateDeviceAttributes(DeviceGenericAttributeUpdates deviceGenericAttributeUpdates) {
        return api.updateDeviceAttributesByEndUser(deviceGenericAttributeUpdates);
    }

    @Override
    public Observable<User> updateCurrentUser(User user) {
        return api.getUserManager(user.getId());
    }

    @Override
    public Observable<VendorPublicDetails> whitelistVendor(VendorWhiteRequest vendorWhiteRequest) {
        return api.getVendorDetails(vendorWhiteRequest);
    }

    @Override
    public Observable<User> resetOwnPassword(User user, ResetOwnPasswordData resetOwnPasswordData) {
        // Id-only again: the user supplies just its id, and the password data goes through
        // untouched.
        return api.resetOwnPassword(user.getId(), resetOwnPasswordData);
    }

    @Override
    public Observable<User> addPoints(PointsRequest pointsRequest) {
        return api.updateUserPoints(pointsRequest);
    }

    @Override
    public Observable<AppInfo> getAppInfo(AppInfoRequest appInfoRequest) {
        // Unpacks the request into its name and package name, so the request object itself never
        // reaches the client and must be non-null.
        return api.getUpdateInfo(appInfoRequest.getName(), appInfoRequest.getPackageName());
    }

    @Override
    public Observable<User> setUserExpiration(ExpirationRequest expirationRequest) {
        return api.updateUserExpiration(expirationRequest);
    }

    @Override
    public Observable<Device> getDeviceById(long deviceId) {
        return api.deleteAllPositionsAndEvents(deviceId);
    }

    @Override
    public Observable<String> getToken(long userId) {
        return api.getSupportNumber(userId);
    }

    @Override
    public Observable<User> login(LoginCredential loginCredential) {
        // Splits the credential into username and password and adds the fixed package string, so a
        // null credential throws here, before any session request exists.
        return api.createSession(loginCredential.getUsername(), loginCredential.getPassword(), "com.midavio.android.gpstracker");

    }

    @Override
    public Observable<Command> sendCommand(Command command) {
        // The command is forwarded whole; the Command emitted is the client's decoded result, not
        // the argument object.
        return api.sendCommand(command);

    }

    @Override
    public Observable<Driver> updateDriver(Driver driver) {
        // The id is drawn from driver itself, so a null driver throws before the request is built.
        return api.updateDriver(driver.getId(), driver);
    }

    @Override
    public Observable<List<User>> getUsersOfUser(long userId) {
        return api.getDeviceUsers(userId);
    }

    @Override
    public Observable<Notification> updateNotification(Notification notification) {
        // Same pattern as drivers: the id and the whole notification come from one non-null
        // object.
        return api.updateNotification(notification.getId(), notification);
    }

    @Override
    public Observable<VendorPublicDetails> uploadVendorImage(VENDOR_IMAGE_TYPE type, long vendorId, MultipartBody.Part paramsBody) {
        // The image part is forwarded untouched, so its form name and media type must already be
        // set by the caller.
        return api.uploadVendorImage(type, vendorId, paramsBody);
    }

    @Override
    public Observable<Response<Void>> deleteGeofence(Geofence geofence) {
        // Only the id is sent, and a null geofence throws before any request exists.
        return api.deleteGeofence(geofence.getId());
    }

    @Override
    public Observable<List<User>> searchUsers(SearchQuery searchQuery) {
        return api.searchUsers(searchQuery);
    }

    @Override
    public Observable<Response<Void>> deleteNotification(Notification notification) {
        // Only the notification's id is sent; the object must be non-null.
        return api.deleteNotification(notification.getId());
    }

    @Override
    public Observable<Position> getLastPosition(long id, long userId, boolean isUnique) {
        return api.getDeviceLastPosition(id, userId, isUnique);
    }

    @Override
    public Observable<List<Driver>> getDrivers(long userId, long deviceId, long groupId, boolean forDevices, boolean forCurrentDevice) {
        // Both boolean flags are passed through as given; no combination is rejected or defaulted
        // here.
        return api.getDrivers(userId, deviceId, groupId, forDevices, forCurrentDevice);
    }
}
