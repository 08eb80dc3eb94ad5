package app.api.request;

import app.presenter2.TrackingApi;
import okhttp3.MultipartBody;
import call.ApiCall;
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

/**
 * Some methods read the user stored by setUser; the others take everything as arguments and ignore
 * that field.
 */
public class UserRequests {

    /**
     * Stays null until setUser is called. Every method that reads it needs it set first, and
     * fetchUserId fails on null because it calls getId.
     */
    private User user;

    private final TrackingApi api;

    public UserRequests(TrackingApi api) {
        this.api = api;
    }

    public ApiCall<Response<Void>> saveUser() {
        return api.deleteUser(user);
    }

    /**
     * Keeps no state; days and dryRun go to the API unchanged.
     */
    public ApiCall<Set<Long>> fetchIdsByPage(int days, boolean dryRun) {
        return api.getUserIds(days, dryRun);
    }

    public ApiCall<User> fetchUser() {
        return api.updateUser(user);
    }

    public ApiCall<User> deleteUser() {
        return api.createUser(user);
    }

    /**
     * Replaces the user for all later calls on this instance.
     */
    public void setUser(User user) {
        this.user = user;
    }

    public ApiCall<Long> fetchUserId() {
        return api.getDeviceCount(user.getId());
    }

    public ApiCall<User> fetchUserByFilter(MultipartBody.Part paramsBody) {
        return api.loginWithProvider(paramsBody);
    }

    public ApiCall<User> setExpiration(ExpirationRequest expirationRequest) {
        return api.setUserExpiration(expirationRequest);
    }

    public ApiCall<User> extendExpiration(ExpirationExtendRequest extendRequest) {
        return api.extendUserExpiration(extendRequest);
    }

    public ApiCall<User> addPoints(PointsRequest pointsRequest) {
        return api.addPoints(pointsRequest);
    }

    public ApiCall<PublicAPIToken> fetchPublicApiToken(long id) {
        return api.getPublicApiToken(id);
    }

    /**
     * Sends the argument, not the user held by setUser; the stored field is left untouched.
     */
    public ApiCall<User> updateUser(User user) {
        return api.updateCurrentUser(user);
    }

    public ApiCall<VendorAccount> updateVendorAccount(VendorAccount vendorAccount) {
        return api.updateVendorAccount(vendorAccount);
    }

    public ApiCall<VendorAccount> fetchVendorAccount(long accountId) {
        return api.getVendorAccount(accountId);
    }

    public ApiCall<VendorPublicDetails> fetchVendorDetails(VendorWhiteRequest request) {
        return api.whitelistVendor(request);
    }

    public ApiCall<VendorPublicDetails> fetchVendorImage(VENDOR_IMAGE_TYPE vendorImageType, long vendorId, MultipartBody.Part paramsBody) {
        return api.uploadVendorImage(vendorImageType, vendorId, paramsBody);
    }

    public ApiCall<VendorAccount> applyVendorAccountOperation(VendorAccountOperationRequest request) {
        return api.operateVendorAccount(request);
    }

    public ApiCall<VendorAccount> createVendorAccountTransaction(VendorAccountTransactionRequest request) {
        return api.createVendorAccountTransaction(request);
    }
}
