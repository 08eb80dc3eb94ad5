/*
 * Runs user and vendor account requests for a UserAccountView, each through a UserRequests call on
 * the io scheduler with the result delivered on the Android main thread. Private factories build
 * the callbacks, and several are shared across actions: user update actions end in showUserUpdated
 * with a message, and vendor account actions end in showVendorAccount. Methods that act on the
 * stored user push it to the data source with setUser first; the rest take their input as
 * arguments. Every call replaces the single Disposable, so cancelRequest stops only the latest
 * request.
 */
package app.presenter;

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

import io.reactivex.disposables.Disposable;
import java.util.Set;

import app.api.request.UserRequests;
import app.presenter2.ApiCallback;
import view.UserAccountView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class VendorPresenter {

    private final UserRequests dataSource;
    private UserAccountView view;
    private Disposable subscription;
    /**
     * Set by setUser. Read by updateUser, deleteUser, createUser and fetchUserIds, and shown again
     * by the delete callback.
     */
    private User user;

    public VendorPresenter(UserRequests dataSource) {
        this.dataSource = dataSource;
    }

    /**
     * Shows the account returned by the transaction call, then the success message.
     */
    private ApiCallback<VendorAccount> createTransactionObserver() {
        return new ApiCallback<VendorAccount>(view) {
            @Override
            public void onSuccessData(VendorAccount data) {
                view.showVendorAccount(data);
                view.showMessage("Success", "Transaction completed successfully!");
            }
        };
    }

    /**
     * Ignores the empty response, hides progress, and passes the stored user, as read when the
     * response arrives, to showUserDetails.
     */
    private ApiCallback<retrofit2.Response<Void>> createDeleteUserObserver() {
        return new ApiCallback<retrofit2.Response<Void>>(view) {
            @Override
            public void onSuccessData(retrofit2.Response<Void> data) {
                view.hideProgress();
                view.showUserDetails(user);
            }
        };
    }

    /**
     * `dryRun` only picks the success message; the ids are shown either way.
     */
    private ApiCallback<Set<Long>> createFetchUserIdsObserver(boolean dryRun) {
        return new ApiCallback<Set<Long>>(view) {
            @Override
            public void onSuccessData(Set<Long> data) {
                view.showUserIds(data);
                String message;
                if (dryRun) {
                    message = "Users fetched successfully for deletion!";
                } else {
                    // delete
                    message = "Users deleted successfully!";
                }
                view.showMessage("Success", message);

            }
        };
    }

    private ApiCallback<PublicAPIToken> createTokenObserver() {
        return new ApiCallback<PublicAPIToken>(view) {
            @Override
            public void onSuccessData(PublicAPIToken data) {
                // Only the token string reaches the view, through showUserPin.
                view.showUserPin(data.getToken());
            }
        };
    }

    private ApiCallback<VendorAccount> createVendorAccountObserver() {
        return new ApiCallback<VendorAccount>(view) {
            @Override
            public void onSuccessData(VendorAccount data) {
                view.showVendorAccount(data);
            }
        };
    }

    /**
     * Used only by fetchVendorAccount, so a plain fetch goes to showVendorAccountUpdated, while
     * updateVendorAccount goes to showVendorAccount.
     */
    private ApiCallback<VendorAccount> createVendorAccountUpdateObserver() {
        return new ApiCallback<VendorAccount>(view) {
            @Override
            public void onSuccessData(VendorAccount data) {
                view.showVendorAccountUpdated(data);
            }
        };
    }

    private ApiCallback<VendorPublicDetails> createVendorDetailsObserver() {
        return new ApiCallback<VendorPublicDetails>(view) {
            @Override
            public void onSuccessData(VendorPublicDetails data) {
                view.showVendorDetails(data);
            }
        };
    }

    /**
     * Used by updateAccountStatus; it makes the same view calls as the transaction observer, apart
     * from the message text.
     */
    private ApiCallback<VendorAccount> createOperationObserver() {
        return new ApiCallback<VendorAccount>(view) {
            @Override
            public void onSuccessData(VendorAccount data) {
                view.showVendorAccount(data);
                view.showMessage("Success", "Operation completed successfully!");
            }
        };
    }

    private ApiCallback<User> createUserCreatedObserver() {
        return new ApiCallback<User>(view) {
            @Override
            public void onSuccessData(User data) {
                view.showUserCreated(data);
                view.showMessage("Success", "User created successfully!");
            }
        };
    }

    private ApiCallback<User> createUserUpdatedObserver() {
        return new ApiCallback<User>(view) {
            @Override
            public void onSuccessData(User data) {
                view.showUserUpdated(data);
                view.showMessage("Success", "User updated successfully!");
            }
        };
    }

    private ApiCallback<Long> createUserIdObserver() {
        return new ApiCallback<Long>(view) {
            @Override
            public void onSuccessData(Long data) {
                // The id returned by fetchUserId goes to showUserId.
                view.showUserId(data);
            }
        };
    }

    public void uploadUserImage(okhttp3.MultipartBody.Part createUserParams) {
        view.showProgress();
        // Sends the multipart part through fetchUserByFilter; the returned user goes to
        // showUserUpdated without a message.
        subscription = dataSource.fetchUserByFilter(createUserParams)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new ApiCallback<User>(view){
                    @Override
                    public void onSuccessData(User data){
                        System.out.println("This is called");
                        view.showUserUpdated(data);
                    }
                });
    }

    public void updateUser(){
        // Pushes the stored user, then subscribes to the data source's deleteUser call; the result
        // is reported as an update.
        dataSource.setUser(user);
        view.showProgress();
        subscription = dataSource.deleteUser()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(createUserUpdatedObserver());
    }

    /**
     * The expiration, points and extend actions all reuse the update observer, so each one shows
     * the returned user with "User updated successfully!".
     */
    public void extendUserExpiration(ExpirationRequest model) {
        view.showProgress();
        subscription = dataSource.setExpiration(model)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(createUserUpdatedObserver());
    }

    public void updatePoints(PointsRequest model) {
        view.showProgress();
        subscription = dataSource.addPoints(model)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(createUserUpdatedObserver());
    }

    public void updateVendorAccount(VendorAccount account) {
        view.showProgress();
        subscription = dataSource.updateVendorAccount(account)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(createVendorAccountObserver());
    }

    public void uploadVendorImage(VENDOR_IMAGE_TYPE model, long vendorId, okhttp3.MultipartBody.Part body) {
        view.showProgress();
        // The image type, vendor id and part are forwarded as given; the returned public details
        // go to showVendorDetails.
        subscription = dataSource.fetchVendorImage(model, vendorId, body)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new ApiCallback<VendorPublicDetails>(view){
                    @Override
                    public void onSuccessData(VendorPublicDetails model){
                        view.showVendorDetails(model);
                    }
                });
    }


    public void attachView(UserAccountView view) {
        this.view = view;
    }

    public void deleteExpiredUsers(int days, boolean dryRun) {
        view.showProgress();
        // dryRun goes both to the request and to the observer, so the success message matches what
        // was done.
        subscription = dataSource.fetchIdsByPage(days, dryRun)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(createFetchUserIdsObserver(dryRun));
    }


    public void deleteUser() {
        dataSource.setUser(user);
        view.showProgress();
        // Pushes the stored user and subscribes to saveUser with the delete callback.
        subscription = dataSource.saveUser()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(createDeleteUserObserver());
    }

    public void extendExpiration(ExpirationExtendRequest model) {
        view.showProgress();
        subscription = dataSource.extendExpiration(model)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(createUserUpdatedObserver());
    }

    public void generatePublicToken(long withUserId) {
        view.showProgress();
        // Requests a token for the given user id, not for the stored user.
        subscription = dataSource.fetchPublicApiToken(withUserId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(createTokenObserver());
    }

    public void updateUserDetails(User user){
        view.showProgress();
        // Uses the argument, not the stored user, and reports the result through showUserBlocked.
        subscription = dataSource.updateUser(user)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new ApiCallback<User>(view){
                    @Override
                    public void onSuccessData(User model){
                        view.showUserBlocked(model);
                    }
                });
    }

    public void fetchVendorAccount(long vendorId) {
        view.showProgress();
        subscription = dataSource.fetchVendorAccount(vendorId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(createVendorAccountUpdateObserver());
    }

    public void updateVendorWhiteList(VendorWhiteRequest model) {
        view.showProgress();
        // The whitelist request returns public details, which are shown the same way as an image
        // upload result.
        subscription = dataSource.fetchVendorDetails(model)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(createVendorDetailsObserver());
    }

    public void cancelRequest() {
        // Reads the field once. Nothing happens before the first request, or once the latest
        // request has already been disposed.
        Disposable localSubscription = subscription;
        if (localSubscription != null && !localSubscription.isDisposed()) {
            subscription.dispose();
        }
    }

    public void updateAccountStatus(VendorAccountOperationRequest model) {
        view.showProgress();
        subscription = dataSource.applyVendorAccountOperation(model)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(createOperationObserver());
    }

    public void createUser() {
        dataSource.setUser(user);
        view.showProgress();
        // Pushes the stored user before fetchUser; the returned user is reported as created.
        subscription = dataSource.fetchUser()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(createUserCreatedObserver());
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void fetchUserIds() {
        // Pushes the stored user so fetchUserId can resolve its id.
        dataSource.setUser(user);
        view.showProgress();
        subscription = dataSource.fetchUserId()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(createUserIdObserver());
    }

    public void addTransaction(VendorAccountTransactionRequest model) {
        view.showProgress();
        // The returned account is shown with the transaction message.
        subscription = dataSource.createVendorAccountTransaction(model)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(createTransactionObserver());
    }
}
