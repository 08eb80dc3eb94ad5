/*
 * Wraps user, vendor-account and points calls on TrackingApi. Four methods depend on the held
 * user: saveUser, fetchUser and deleteUser send it as is, and fetchUserId reads its id; the rest
 * ignore the field and forward their arguments, so they need no setup. setUser must therefore run
 * before those four.
 */
package app.api.request;

import app.presenter2.TrackingApi;
import okhttp3.MultipartBody;
import io.reactivex.Observable;
import com.midavio.android.gpstracker.mvp.model.ExpirationExtendRequest;
import com.midavio.android.gpstracker.mvp.model.ExpirationRequest;
import com.midavio.android.gpstracker.mvp.model.PointsRequest;
import com.midavio.android.gpstracker.mvp.model.PublicAPIToken;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.VENDOR_IMAGE_TYPE;
import com.midavio.android.gpstracker.mvp.model.VendorAccount;
import com.midavio.android.gpstracker.mvp.model.VendorAccountOperationRequest;
import com.midavio.android.gpstracker.mvp.model.VendorAccountTransactionRequest;
import com.midavio.android.gpstracker.mvp.model.VendorPublicDetails;
import com.midavio.android.gpstracker.mvp.model.VendorWhiteRequest;
import retrofit2.Response;

import java.util.Set;

public class UserRequests {

    private User user;

    private final TrackingApi api;

    public UserRequests(TrackingApi api) {
        this.api = api;
    }

    /**
     * Sends the held user to api.deleteUser; the reply has no body.
     */
    public Observable<Response<Void>> saveUser() {
        return api.deleteUser(user);
    }

    /**
     * Keeps no state; days and dryRun go to the API unchanged.
     */
    public Observable<Set<Long>> fetchIdsByPage(int days, boolean dryRun) {
        return api.getUserIds(days, dryRun);
    }

    public Observable<User> fetchUser() {
        // Sends the held user to api.updateUser.
        return api.updateUser(user);
    }

    public Observable<User> deleteUser() {
        // Sends the held user to api.createUser.
        return api.createUser(user);
    }

    public void setUser(User user) {
        this.user = user;
    }

    public Observable<Long> fetchUserId() {
        // Reads user.getId() immediately, so a null user throws NullPointerException here rather
        // than inside the Observable; the id goes to getDeviceCount and the Observable emits a
        // Long.
        return api.getDeviceCount(user.getId());
    }

    public Observable<User> fetchUserByFilter(MultipartBody.Part paramsBody) {
        // Sends the multipart part to loginWithProvider as given.
        return api.loginWithProvider(paramsBody);
    }

    public Observable<User> setExpiration(ExpirationRequest expirationRequest) {
        return api.setUserExpiration(expirationRequest);
    }

    public Observable<User> extendExpiration(ExpirationExtendRequest extendRequest) {
        return api.extendUserExpiration(extendRequest);
    }

    public Observable<User> addPoints(PointsRequest pointsRequest) {
        return api.addPoints(pointsRequest);
    }

    /**
     * The id comes from the argument, not from the held user.
     */
    public Observable<PublicAPIToken> fetchPublicApiToken(long id) {
        return api.getPublicApiToken(id);
    }

    /**
     * The parameter shadows the field: the argument goes to updateCurrentUser and the held user is
     * neither read nor replaced.
     */
    public Observable<User> updateUser(User user) {
        return api.updateCurrentUser(user);
    }

    public Observable<VendorAccount> updateVendorAccount(VendorAccount vendorAccount) {
        return api.updateVendorAccount(vendorAccount);
    }

    public Observable<VendorAccount> fetchVendorAccount(long accountId) {
        return api.getVendorAccount(accountId);
    }

    public Observable<VendorPublicDetails> fetchVendorDetails(VendorWhiteRequest request) {
        return api.whitelistVendor(request);
    }

    public Observable<VendorPublicDetails> fetchVendorImage(VENDOR_IMAGE_TYPE vendorImageType, long vendorId, MultipartBody.Part paramsBody) {
        // The image type, vendor id and multipart part are passed through unchanged.
        return api.uploadVendorImage(vendorImageType, vendorId, paramsBody);
    }

    public Observable<VendorAccount> applyVendorAccountOperation(VendorAccountOperationRequest request) {
        return api.operateVendorAccount(request);
    }

    public Observable<VendorAccount> createVendorAccountTransaction(VendorAccountTransactionRequest request) {
        return api.createVendorAccountTransaction(request);
    }
}
