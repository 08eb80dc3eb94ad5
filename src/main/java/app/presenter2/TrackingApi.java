/*
 * Declares the remote operations as RxJava Observables, each emitting either the result type
 * directly or wrapped in a Retrofit Response. Response<Void> is used where only the outcome
 * matters: logout, the deletes, the reorders, accumulator updates and the FCM switch.
 * Response<List<...>> is used for the report and transaction listings, which each start with a
 * format string and take their range as from and to strings. Lookups of geofences, notifications,
 * attributes and drivers share a userId, deviceId, groupId, refresh, all parameter list.
 */
package app.presenter2;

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

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import io.reactivex.Observable;

import retrofit2.Response;

/**
 * Operations used by the presenters. Calls returning Response hand back that wrapper, so a caller can
 * pass a failed one to ApiCallback.getErrorMessage.
 */
public interface TrackingApi {
    /**
     * Credentials go in one LoginCredential object, and a User is emitted unwrapped, so the item
     * carries no status to inspect.
     */
    Observable<User> login(LoginCredential c);

    /**
     * Takes the same MultipartBody.Part parameter type as uploadVendorImage.
     */
    Observable<User> loginWithProvider(MultipartBody.Part params);

    /**
     * With Void there is no body, so the Response itself is the only result the caller can judge.
     */
    Observable<Response<Void>> logout(LogoutData body);

    /**
     * Keyed by one user id, the whole list is emitted as a single item rather than one User per
     * emission.
     */
    Observable<List<User>> getUsersOfUser(long userId);

    /**
     * Combines the user id with a boolean and emits one UserDevicesState object rather than a list
     * of devices.
     */
    Observable<UserDevicesState> getUserDevicesState(long userId, boolean devicesState);

    /**
     * updateUser, createUser and updateCurrentUser all take and emit a User, so at this level only
     * the chosen method tells them apart.
     */
    Observable<User> updateUser(User user);

    Observable<User> createUser(User user);

    Observable<User> updateCurrentUser(User user);

    /**
     * Takes just the id; getDevice below adds a boolean named uniqueId.
     */
    Observable<Device> getDeviceById(long deviceId);

    /**
     * Deletes take the whole entity rather than an id and emit only Response<Void>;
     * deleteReportSchedulerById is the one that takes an id.
     */
    Observable<Response<Void>> deleteUser(User user);

    Observable<Response<Void>> deleteReportSchedulerById(long schedulerId);

    /**
     * Takes an account id together with a USER_TYPE enum value and emits the matching users as one
     * list.
     */
    Observable<List<User>> getUsersByType(long userAccountId, USER_TYPE userType);

    /**
     * searchUsers and searchDevices take the same SearchQuery type, so one query object type
     * serves both.
     */
    Observable<List<User>> searchUsers(SearchQuery query);

    /**
     * Emits a dedicated ResetPinPasswordResponse, whereas resetOwnPassword emits the User.
     */
    Observable<ResetPinPasswordResponse> resetPinPassword(User user, ResetPinPasswordData data);

    /**
     * Takes the user plus a separate FcmTokenUpdateData body and emits the User; switchFcm takes
     * its own data type and emits only Response<Void>.
     */
    Observable<User> updateFcmToken(User user, FcmTokenUpdateData updateData);

    /**
     * Filters arrive as separate arguments: an allUsers flag, a user id, group ids as longs,
     * unique ids as strings, a search term and an order string.
     */
    Observable<List<Device>> getDevices(boolean allUsers,
                                 long userId,
                                 List<Long> groupIds,
                                 List<String> uniqueIds,
                                 String searchTerm,
                                 String order
    );

    Observable<LiveLocationShareResponse> shareLiveLocation(LiveLocationShareRequest shareRequest);

    Observable<AppInfo> getAppInfo(AppInfoRequest appInfoRequest);

    /**
     * The device is given as the String deviceuniqueId rather than a long id, and the readings go
     * as a list together with a completeData flag.
     */
    Observable<DeviceFuelReadingAttributeValue> saveFuelReadings(String deviceuniqueId,
                                                          boolean completeData,
                                                          List<DeviceFuelReading> deviceFuelReadings);

    Observable<Device> getDevice(long deviceId, boolean uniqueId);

    /**
     * getServer takes no argument; updateServer sends a Server and emits the Server it gets back.
     */
    Observable<Server> getServer();

    Observable<Server> updateServer(Server body);

    /**
     * The count for one user id is emitted as a single Long item.
     */
    Observable<Long> getDeviceCount(long userId);

    /**
     * requestForgotPassword and verifyForgotPasswordOtp each take their own data object but share
     * ForgotPasswordResponse as the result type.
     */
    Observable<ForgotPasswordResponse> requestForgotPassword(ForgotPasswordData forgotPasswordData);

    Observable<ForgotPasswordResponse> verifyForgotPasswordOtp(ForgotPasswordOtpData forgotPasswordOtpData);

    /**
     * getToken emits a bare String, while getPublicApiToken, also keyed by a user id, emits a
     * PublicAPIToken object.
     */
    Observable<String> getToken(long userId);

    Observable<PublicAPIToken> getPublicApiToken(long userId);

    Observable<List<Device>> searchDevices(SearchQuery query);

    Observable<Device> updateDevice(Device device);

    Observable<Device> createDevice(Device device);

    Observable<Response<Void>> deleteDevice(Device device);

    /**
     * The range is a pair of Strings, so the caller fixes their format, and a list of position ids
     * can be passed along with it.
     */
    Observable<List<Position>> getPositions(long deviceId,
                                     List<Long> positionIds,
                                     String from,
                                     String to);

    /**
     * Emits a single Position, the item type PositionCallback observes; withAttributes is passed
     * through as a boolean.
     */
    Observable<Position> getLastPosition(long userId,
                                  long deviceId,
                                  boolean withAttributes);

    /**
     * Create and update emit the Group, and deleteGroup emits Response<Void> like the other
     * deletes.
     */
    Observable<Group> updateGroup(Group group);

    Observable<Group> createGroup(Group group);

    Observable<Response<Void>> deleteGroup(Group group);

    /**
     * Opens with the same allUsers flag and user id pair as getDevices.
     */
    Observable<List<Group>> getGroups(boolean allUsers, long userId);

    /**
     * LinkedHashMap iterates in insertion order, so the order in which the caller puts the entries
     * is kept in the map handed over.
     */
    Observable<Response<Void>> reorderUsers(LinkedHashMap<String, Long> body);

    /**
     * Takes the same ordered String-to-Long map as reorderUsers.
     */
    Observable<Response<Void>> reorderDevices(LinkedHashMap<String, Long> body);

    /**
     * format and sendByEmail come before the id lists. The result is wrapped in Response like the
     * report calls.
     */
    Observable<Response<List<Event>>> getEvents(String format,
                                    List<Long> devicesIds,
                                    List<Long> groupsIds,
                                    List<String> types,
                                    boolean sendByEmail,
                                    String from,
                                    String to);

    /**
     * Shares its parameter list with getNotifications, getAttributes and getDrivers; getCommands
     * has the same shape but ends with messages instead of all.
     */
    Observable<List<Geofence>> getGeofences(long userId,
                                     long deviceId,
                                     long groupId,
                                     boolean refresh,
                                     boolean all);

    /**
     * Create and update emit the Geofence, and delete emits Response<Void>.
     */
    Observable<Geofence> createGeofence(Geofence geofence);

    Observable<Geofence> updateGeofence(Geofence geofence);

    Observable<Response<Void>> deleteGeofence(Geofence geofence);

    /**
     * Looks up by geofence id plus a from and to string range and emits one RouteForGeofence.
     */
    Observable<RouteForGeofence> getRouteForGeofence(long geofenceId,
                                              String from,
                                              String to);

    Observable<List<Notification>> getNotifications(long userId,
                                             long deviceId,
                                             long groupId,
                                             boolean refresh,
                                             boolean all);

    Observable<Notification> updateNotification(Notification notification);

    Observable<Notification> createNotification(Notification notification);

    Observable<Response<Void>> deleteNotification(Notification notification);

    Observable<List<Typed>> getTypes();

    /**
     * Here refresh comes before userId, the reverse of the lookups above, where the ids lead.
     */
    Observable<List<Calendar>> getCalendars(boolean refresh,
                                     long userId);

    /**
     * Takes the device and the attribute separately and emits the Device; updateDeviceAttributes
     * instead takes a single DeviceGenericAttributeUpdates body.
     */
    Observable<Device> updateFuelReadingsAttribute(Device device, DeviceFuelReadingsAttribute deviceFuelReadingsAttribute);

    Observable<Device> updateDeviceAttributes(DeviceGenericAttributeUpdates deviceAttributes);


    Observable<List<Attribute>> getAttributes(long userId,
                                       long deviceId,
                                       long groupId,
                                       boolean refresh,
                                       boolean all);


    /**
     * Takes no parameters and emits the whole list as one item.
     */
    Observable<List<ModelWithPort>> getModelsWithPort();

    Observable<List<Driver>> getDrivers(long userId,
                                 long deviceId,
                                 long groupId,
                                 boolean refresh,
                                 boolean all);

    /**
     * Both updateDriver and createDriver emit the Driver.
     */
    Observable<Driver> updateDriver(Driver driver);

    Observable<Driver> createDriver(Driver driver);

    Observable<User> resetOwnPassword(User user, ResetOwnPasswordData data);

    /**
     * Needs only a device id, whereas getCommands takes the full lookup shape.
     */
    Observable<List<Command>> getCommandsByDevice(long deviceId);

    Observable<List<Command>> getCommands(long userId,
                                   long deviceId,
                                   long groupId,
                                   boolean refresh,
                                   boolean messages);

    /**
     * Sends one Command and emits a Command back.
     */
    Observable<Command> sendCommand(Command command);

    /**
     * A list of device ids goes in, and one list of DeviceCumPosition comes out as a single item.
     */
    Observable<List<DeviceCumPosition>> getDeviceCumPositions(List<Long> deviceIds);

    /**
     * The trip and stop reports use exactly format, deviceIds, groupIds, sendByMail, from, to and
     * reportsConfig; the other device reports extend this list.
     */
    Observable<Response<List<TripReport>>> getTripReport(String format,
                                             List<Long> deviceIds,
                                             List<Long> groupIds,
                                             boolean sendByMail,
                                             String from,
                                             String to,
                                             ReportsConfig reportsConfig);

    Observable<Response<List<StopReport>>> getStopReport(String format,
                                             List<Long> deviceIds,
                                             List<Long> groupIds,
                                             boolean sendByMail,
                                             String from,
                                             String to,
                                             ReportsConfig reportsConfig);

    /**
     * Adds one type string just before reportsConfig: acType here, and ignType, summaryType and
     * offlineType in the next three.
     */
    Observable<Response<List<AcDurationReport>>> getAcDurationReport(String format,
                                                         List<Long> deviceIds,
                                                         List<Long> groupIds,
                                                         boolean sendByMail,
                                                         String from,
                                                         String to,
                                                         String acType,
                                                         ReportsConfig reportsConfig);

    Observable<Response<List<IgnitionDurationReport>>> getIgnitionDurationReport(String format,
                                                                     List<Long> deviceIds,
                                                                     List<Long> groupIds,
                                                                     boolean sendByMail,
                                                                     String from,
                                                                     String to,
                                                                     String ignType,
                                                                     ReportsConfig reportsConfig);

    /**
     * The only report with two extras, summaryType and a daily flag.
     */
    Observable<Response<List<SummaryReport>>> getSummaryReport(String format,
                                                   List<Long> deviceIds,
                                                   List<Long> groupIds,
                                                   boolean sendByMail,
                                                   String from,
                                                   String to,
                                                   String summaryType,
                                                   boolean daily,
                                                   ReportsConfig reportsConfig);

    Observable<Response<List<DeviceOnlineOfflineDurationReport>>> getDeviceOfflineReport(String format,
                                                                             List<Long> deviceIds,
                                                                             List<Long> groupIds,
                                                                             boolean sendByMail,
                                                                             String from,
                                                                             String to,
                                                                             String offlineType,
                                                                             ReportsConfig reportsConfig);

    /**
     * deviceId comes before userId in this call.
     */
    Observable<List<ReportSchedulers>> getReportSchedulers(long deviceId, long userId);

    /**
     * createReportSchedulers and saveReportSchedulers both take and emit a ReportSchedulers.
     */
    Observable<ReportSchedulers> createReportSchedulers(ReportSchedulers reportSchedulers);

    Observable<ReportSchedulers> saveReportSchedulers(ReportSchedulers reportSchedulers);

    /**
     * getPositionsReport and getPositionsReportBulk have identical parameters and result types, so
     * only the method name selects between them.
     */
    Observable<Response<List<Position>>> getPositionsReport(String format,
                                                List<Long> deviceIds,
                                                List<Long> groupIds,
                                                boolean sendByMail,
                                                String from,
                                                String to,
                                                ReportsConfig reportsConfig);

    Observable<Response<List<Position>>> getPositionsReportBulk(String format,
                                                    List<Long> deviceIds,
                                                    List<Long> groupIds,
                                                    boolean sendByMail,
                                                    String from,
                                                    String to,
                                                    ReportsConfig reportsConfig);

    /**
     * Uses one account id instead of device and group lists; transactionType is an
     * ACCOUNT_TRANSACTION_TYPE enum, and detailedTransactions is a flag.
     */
    Observable<Response<List<VendorAccountTransaction>>> getAccountTransactions(String format,
                                                                    long accountId,
                                                                    boolean sendByMail,
                                                                    String from,
                                                                    String to,
                                                                    ACCOUNT_TRANSACTION_TYPE transactionType,
                                                                    boolean detailedTransactions);

    /**
     * Takes no ids: only the range, a TRANSACTION_STATUS filter and, last, sendByMail.
     */
    Observable<Response<List<VendorBillingScheduler>>> getVendorBillingSchedulers(String format,
                                                                      String from,
                                                                      String to,
                                                                      TRANSACTION_STATUS status,
                                                                      boolean sendByMail);

    /**
     * Takes two long account ids, billAccountId and RcAccountId, with the range between them.
     */
    Observable<Response<List<VendorBillingSchedulerTransaction>>> getVendorBillingTransactions(String format,
                                                                                   long billAccountId,
                                                                                   boolean sendByMail,
                                                                                   String from,
                                                                                   String to,
                                                                                   long RcAccountId,
                                                                                   boolean detailTransactions);

    /**
     * Paged through a long page argument; types and statuses are String lists, and reverseOrder is
     * passed as a boolean.
     */
    Observable<Response<List<PointsTransaction>>> getPointsTransactions(String format,
                                                            long userId,
                                                            long page,
                                                            boolean sendByEmail,
                                                            String from,
                                                            String to,
                                                            List<String> types,
                                                            List<String> statuses,
                                                            boolean reverseOrder);

    /**
     * Emits the User rather than a transaction record.
     */
    Observable<User> addPoints(PointsRequest pointsRequest);


    /**
     * getUserBasicReport and getDeviceBaseReport share one list of format, account id, two
     * booleans and range; getUserAndDeviceReport has the same shape but is keyed by a user id.
     */
    Observable<Response<List<UserBasicReport>>> getUserBasicReport(String format,
                                                       long accountId,
                                                       boolean includeUsers,
                                                       boolean detailedReport,
                                                       String from,
                                                       String to);

    Observable<Response<List<DeviceBaseReport>>> getDeviceBaseReport(String format,
                                                         long accountId,
                                                         boolean includeUsers,
                                                         boolean detailedReport,
                                                         String from,
                                                         String to);

    Observable<Response<List<UserAndDeviceBaseReport>>> getUserAndDeviceReport(String format,
                                                                   long userId,
                                                                   boolean include,
                                                                   boolean detail,
                                                                   String from,
                                                                   String to);

    /**
     * operateVendorAccount, createVendorAccountTransaction, getVendorAccount and
     * updateVendorAccount all emit a VendorAccount.
     */
    Observable<VendorAccount> operateVendorAccount(VendorAccountOperationRequest data);

    Observable<VendorAccount> createVendorAccountTransaction(VendorAccountTransactionRequest data);

    Observable<VendorAccount> getVendorAccount(long vendorId);

    Observable<VendorAccount> updateVendorAccount(VendorAccount vendorAccount);

    /**
     * Returns a Set, so duplicate ids are collapsed.
     */
    Observable<Set<Long>> getDeviceIds(int days, boolean dryRun);

    /**
     * Takes the same days and dryRun pair as getDeviceIds and also emits a Set<Long>.
     */
    Observable<Set<Long>> getUserIds(int days, boolean dryRun);

    /**
     * The accumulators go as a body next to the device id, and only a Response<Void> comes back.
     */
    Observable<Response<Void>> updateDeviceAccumulators(long deviceId, DeviceAccumulators deviceAccumulators);

    /**
     * Here the range arguments are named fromDate and toDate and come last, after the two flags.
     */
    Observable<List<DeviceShift>> getDeviceShifts(long userId,
                                           long deviceId,
                                           boolean refresh,
                                           boolean all,
                                           String fromDate,
                                           String toDate
    );

    /**
     * Looks up by a String vendor code rather than a numeric id.
     */
    Observable<VendorPublicDetails> getVendorPublicDetails(
            String vendorCode);

    Observable<VendorPublicDetails> whitelistVendor(
            VendorWhiteRequest whitelistData);

    /**
     * The image is a MultipartBody.Part, the same type loginWithProvider takes, sent with a
     * VENDOR_IMAGE_TYPE and the vendor id.
     */
    Observable<VendorPublicDetails> uploadVendorImage(
            VENDOR_IMAGE_TYPE type,
            long vendorId,
            MultipartBody.Part params);

    /**
     * setUserExpiration takes an ExpirationRequest, while the two extend calls share
     * ExpirationExtendRequest and emit a User or a Device.
     */
    Observable<User> setUserExpiration(ExpirationRequest expirationRequest);

    Observable<User> extendUserExpiration(ExpirationExtendRequest expirationExtendRequest);

    Observable<Device> extendDeviceExpiration(ExpirationExtendRequest expirationExtendRequest);

    /**
     * Emits the Device once the owner change is made.
     */
    Observable<Device> changeDeviceOwner(ChangeDeviceOwner changeDeviceOwner);

    Observable<Response<Void>> switchFcm(FcmSwitchData updateData);

    Observable<ThirdPartyUsefulLinks> getThirdPartyLinks();

    /**
     * Takes a ReportsConfig like the report calls but emits a plain RouteDetails with no Response
     * wrapper.
     */
    Observable<RouteDetails> getRouteDetails(long deviceId,
                                      String from,
                                      String to,
                                      ReportsConfig reportsConfig);
}
