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

import lc.i_2;

import retrofit2.Response;

/**
 * Operations used by the presenters. Calls returning Response hand back that wrapper, so a caller can
 * pass a failed one to ApiCallback.getErrorMessage.
 */
public interface TrackingApi {
    i_2<User> login(LoginCredential c);

    /**
     * Takes the same MultipartBody.Part parameter type as uploadVendorImage.
     */
    i_2<User> loginWithProvider(MultipartBody.Part params);

    /**
     * The result type is Void, so only the wrapper carries anything and no payload is expected.
     */
    i_2<Response<Void>> logout(LogoutData body);

    i_2<List<User>> getUsersOfUser(long userId);

    i_2<UserDevicesState> getUserDevicesState(long userId, boolean devicesState);

    i_2<User> updateUser(User user);

    i_2<User> createUser(User user);

    i_2<User> updateCurrentUser(User user);

    i_2<Device> getDeviceById(long deviceId);

    i_2<Response<Void>> deleteUser(User user);

    i_2<Response<Void>> deleteReportSchedulerById(long schedulerId);

    i_2<List<User>> getUsersByType(long userAccountId, USER_TYPE userType);

    i_2<List<User>> searchUsers(SearchQuery query);

    /**
     * Takes the target user and the request data separately. updateFcmToken and resetOwnPassword
     * follow the same pattern.
     */
    i_2<ResetPinPasswordResponse> resetPinPassword(User user, ResetPinPasswordData data);

    i_2<User> updateFcmToken(User user, FcmTokenUpdateData updateData);

    /**
     * Parameters are positional, and several share a type. Swapping groupIds with another List or
     * searchTerm with order still compiles, so keep the argument order.
     */
    i_2<List<Device>> getDevices(boolean allUsers,
                                 long userId,
                                 List<Long> groupIds,
                                 List<String> uniqueIds,
                                 String searchTerm,
                                 String order
    );

    i_2<LiveLocationShareResponse> shareLiveLocation(LiveLocationShareRequest shareRequest);

    i_2<AppInfo> getAppInfo(AppInfoRequest appInfoRequest);

    /**
     * Keyed by the device's unique id string rather than its numeric id.
     */
    i_2<DeviceFuelReadingAttributeValue> saveFuelReadings(String deviceuniqueId,
                                                          boolean completeData,
                                                          List<DeviceFuelReading> deviceFuelReadings);

    i_2<Device> getDevice(long deviceId, boolean uniqueId);

    i_2<Server> getServer();

    i_2<Server> updateServer(Server body);

    i_2<Long> getDeviceCount(long userId);

    i_2<ForgotPasswordResponse> requestForgotPassword(ForgotPasswordData forgotPasswordData);

    i_2<ForgotPasswordResponse> verifyForgotPasswordOtp(ForgotPasswordOtpData forgotPasswordOtpData);

    i_2<String> getToken(long userId);

    i_2<PublicAPIToken> getPublicApiToken(long userId);

    i_2<List<Device>> searchDevices(SearchQuery query);

    i_2<Device> updateDevice(Device device);

    i_2<Device> createDevice(Device device);

    i_2<Response<Void>> deleteDevice(Device device);

    /**
     * Dates are passed as plain strings everywhere in this interface, so their format is not
     * checked here. Callers must use the same form for every from/to pair.
     */
    i_2<List<Position>> getPositions(long deviceId,
                                     List<Long> positionIds,
                                     String from,
                                     String to);

    i_2<Position> getLastPosition(long userId,
                                  long deviceId,
                                  boolean withAttributes);

    i_2<Group> updateGroup(Group group);

    i_2<Group> createGroup(Group group);

    i_2<Response<Void>> deleteGroup(Group group);

    i_2<List<Group>> getGroups(boolean allUsers, long userId);

    /**
     * LinkedHashMap keeps insertion order, so the order in which entries are put is the order
     * sent. A plain HashMap would lose it. The same holds for reorderDevices.
     */
    i_2<Response<Void>> reorderUsers(LinkedHashMap<String, Long> body);

    i_2<Response<Void>> reorderDevices(LinkedHashMap<String, Long> body);

    /**
     * format and sendByEmail come before the id lists. The result is wrapped in Response like the
     * report calls.
     */
    i_2<Response<List<Event>>> getEvents(String format,
                                    List<Long> devicesIds,
                                    List<Long> groupsIds,
                                    List<String> types,
                                    boolean sendByEmail,
                                    String from,
                                    String to);

    /**
     * Shares the (userId, deviceId, groupId, refresh, all) shape with getNotifications,
     * getAttributes and getDrivers. The three longs and two booleans can be swapped without a
     * compile error.
     */
    i_2<List<Geofence>> getGeofences(long userId,
                                     long deviceId,
                                     long groupId,
                                     boolean refresh,
                                     boolean all);

    i_2<Geofence> createGeofence(Geofence geofence);

    i_2<Geofence> updateGeofence(Geofence geofence);

    i_2<Response<Void>> deleteGeofence(Geofence geofence);

    i_2<RouteForGeofence> getRouteForGeofence(long geofenceId,
                                              String from,
                                              String to);

    i_2<List<Notification>> getNotifications(long userId,
                                             long deviceId,
                                             long groupId,
                                             boolean refresh,
                                             boolean all);

    i_2<Notification> updateNotification(Notification notification);

    i_2<Notification> createNotification(Notification notification);

    i_2<Response<Void>> deleteNotification(Notification notification);

    i_2<List<Typed>> getTypes();

    i_2<List<Calendar>> getCalendars(boolean refresh,
                                     long userId);

    i_2<Device> updateFuelReadingsAttribute(Device device, DeviceFuelReadingsAttribute deviceFuelReadingsAttribute);

    i_2<Device> updateDeviceAttributes(DeviceGenericAttributeUpdates deviceAttributes);


    i_2<List<Attribute>> getAttributes(long userId,
                                       long deviceId,
                                       long groupId,
                                       boolean refresh,
                                       boolean all);


    i_2<List<ModelWithPort>> getModelsWithPort();

    i_2<List<Driver>> getDrivers(long userId,
                                 long deviceId,
                                 long groupId,
                                 boolean refresh,
                                 boolean all);

    i_2<Driver> updateDriver(Driver driver);

    i_2<Driver> createDriver(Driver driver);

    i_2<User> resetOwnPassword(User user, ResetOwnPasswordData data);

    i_2<List<Command>> getCommandsByDevice(long deviceId);

    /**
     * Same shape as the geofence and driver lookups, but the last boolean is messages, not all.
     */
    i_2<List<Command>> getCommands(long userId,
                                   long deviceId,
                                   long groupId,
                                   boolean refresh,
                                   boolean messages);

    i_2<Command> sendCommand(Command command);

    i_2<List<DeviceCumPosition>> getDeviceCumPositions(List<Long> deviceIds);

    /**
     * The report calls share one order: format, deviceIds, groupIds, sendByMail, from, to, an
     * optional type string, then ReportsConfig last.
     */
    i_2<Response<List<TripReport>>> getTripReport(String format,
                                             List<Long> deviceIds,
                                             List<Long> groupIds,
                                             boolean sendByMail,
                                             String from,
                                             String to,
                                             ReportsConfig reportsConfig);

    i_2<Response<List<StopReport>>> getStopReport(String format,
                                             List<Long> deviceIds,
                                             List<Long> groupIds,
                                             boolean sendByMail,
                                             String from,
                                             String to,
                                             ReportsConfig reportsConfig);

    i_2<Response<List<AcDurationReport>>> getAcDurationReport(String format,
                                                         List<Long> deviceIds,
                                                         List<Long> groupIds,
                                                         boolean sendByMail,
                                                         String from,
                                                         String to,
                                                         String acType,
                                                         ReportsConfig reportsConfig);

    i_2<Response<List<IgnitionDurationReport>>> getIgnitionDurationReport(String format,
                                                                     List<Long> deviceIds,
                                                                     List<Long> groupIds,
                                                                     boolean sendByMail,
                                                                     String from,
                                                                     String to,
                                                                     String ignType,
                                                                     ReportsConfig reportsConfig);

    /**
     * Adds the daily flag between summaryType and reportsConfig, unlike the other reports.
     */
    i_2<Response<List<SummaryReport>>> getSummaryReport(String format,
                                                   List<Long> deviceIds,
                                                   List<Long> groupIds,
                                                   boolean sendByMail,
                                                   String from,
                                                   String to,
                                                   String summaryType,
                                                   boolean daily,
                                                   ReportsConfig reportsConfig);

    i_2<Response<List<DeviceOnlineOfflineDurationReport>>> getDeviceOfflineReport(String format,
                                                                             List<Long> deviceIds,
                                                                             List<Long> groupIds,
                                                                             boolean sendByMail,
                                                                             String from,
                                                                             String to,
                                                                             String offlineType,
                                                                             ReportsConfig reportsConfig);

    i_2<List<ReportSchedulers>> getReportSchedulers(long deviceId, long userId);

    i_2<ReportSchedulers> createReportSchedulers(ReportSchedulers reportSchedulers);

    i_2<ReportSchedulers> saveReportSchedulers(ReportSchedulers reportSchedulers);

    i_2<Response<List<Position>>> getPositionsReport(String format,
                                                List<Long> deviceIds,
                                                List<Long> groupIds,
                                                boolean sendByMail,
                                                String from,
                                                String to,
                                                ReportsConfig reportsConfig);

    /**
     * Same signature as getPositionsReport, so picking the wrong one still compiles.
     */
    i_2<Response<List<Position>>> getPositionsReportBulk(String format,
                                                    List<Long> deviceIds,
                                                    List<Long> groupIds,
                                                    boolean sendByMail,
                                                    String from,
                                                    String to,
                                                    ReportsConfig reportsConfig);

    /**
     * accountId comes before sendByMail here, and the filter is the ACCOUNT_TRANSACTION_TYPE enum
     * rather than a string.
     */
    i_2<Response<List<VendorAccountTransaction>>> getAccountTransactions(String format,
                                                                    long accountId,
                                                                    boolean sendByMail,
                                                                    String from,
                                                                    String to,
                                                                    ACCOUNT_TRANSACTION_TYPE transactionType,
                                                                    boolean detailedTransactions);

    i_2<Response<List<VendorBillingScheduler>>> getVendorBillingSchedulers(String format,
                                                                      String from,
                                                                      String to,
                                                                      TRANSACTION_STATUS status,
                                                                      boolean sendByMail);

    /**
     * billAccountId and RcAccountId are both long and separated by three arguments, so take care
     * with the order.
     */
    i_2<Response<List<VendorBillingSchedulerTransaction>>> getVendorBillingTransactions(String format,
                                                                                   long billAccountId,
                                                                                   boolean sendByMail,
                                                                                   String from,
                                                                                   String to,
                                                                                   long RcAccountId,
                                                                                   boolean detailTransactions);

    /**
     * page is a long. The types and statuses lists are plain strings, not enums.
     */
    i_2<Response<List<PointsTransaction>>> getPointsTransactions(String format,
                                                            long userId,
                                                            long page,
                                                            boolean sendByEmail,
                                                            String from,
                                                            String to,
                                                            List<String> types,
                                                            List<String> statuses,
                                                            boolean reverseOrder);

    i_2<User> addPoints(PointsRequest pointsRequest);


    /**
     * The two booleans, includeUsers and detailedReport, are adjacent and can be swapped silently.
     * getDeviceBaseReport and getUserAndDeviceReport have the same shape.
     */
    i_2<Response<List<UserBasicReport>>> getUserBasicReport(String format,
                                                       long accountId,
                                                       boolean includeUsers,
                                                       boolean detailedReport,
                                                       String from,
                                                       String to);

    i_2<Response<List<DeviceBaseReport>>> getDeviceBaseReport(String format,
                                                         long accountId,
                                                         boolean includeUsers,
                                                         boolean detailedReport,
                                                         String from,
                                                         String to);

    i_2<Response<List<UserAndDeviceBaseReport>>> getUserAndDeviceReport(String format,
                                                                   long userId,
                                                                   boolean include,
                                                                   boolean detail,
                                                                   String from,
                                                                   String to);

    i_2<VendorAccount> operateVendorAccount(VendorAccountOperationRequest data);

    i_2<VendorAccount> createVendorAccountTransaction(VendorAccountTransactionRequest data);

    i_2<VendorAccount> getVendorAccount(long vendorId);

    i_2<VendorAccount> updateVendorAccount(VendorAccount vendorAccount);

    /**
     * Returns a Set, so duplicate ids are collapsed.
     */
    i_2<Set<Long>> getDeviceIds(int days, boolean dryRun);

    i_2<Set<Long>> getUserIds(int days, boolean dryRun);

    /**
     * The result is Void, so only the wrapper is returned.
     */
    i_2<Response<Void>> updateDeviceAccumulators(long deviceId, DeviceAccumulators deviceAccumulators);

    /**
     * Uses fromDate and toDate strings like the other date ranges.
     */
    i_2<List<DeviceShift>> getDeviceShifts(long userId,
                                           long deviceId,
                                           boolean refresh,
                                           boolean all,
                                           String fromDate,
                                           String toDate
    );

    i_2<VendorPublicDetails> getVendorPublicDetails(
            String vendorCode);

    i_2<VendorPublicDetails> whitelistVendor(
            VendorWhiteRequest whitelistData);

    /**
     * The image type enum comes first, then the vendor id, then the payload parameters.
     */
    i_2<VendorPublicDetails> uploadVendorImage(
            VENDOR_IMAGE_TYPE type,
            long vendorId,
            MultipartBody.Part params);

    i_2<User> setUserExpiration(ExpirationRequest expirationRequest);

    i_2<User> extendUserExpiration(ExpirationExtendRequest expirationExtendRequest);

    i_2<Device> extendDeviceExpiration(ExpirationExtendRequest expirationExtendRequest);

    i_2<Device> changeDeviceOwner(ChangeDeviceOwner changeDeviceOwner);

    i_2<Response<Void>> switchFcm(FcmSwitchData updateData);

    i_2<ThirdPartyUsefulLinks> getThirdPartyLinks();

    /**
     * The date range is followed by ReportsConfig, as in the report calls.
     */
    i_2<RouteDetails> getRouteDetails(long deviceId,
                                      String from,
                                      String to,
                                      ReportsConfig reportsConfig);
}
