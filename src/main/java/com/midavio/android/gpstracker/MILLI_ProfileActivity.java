/*
 * Shows the signed-in user's profile and lets them replace the profile picture. onCreate inflates
 * and binds the layout, then builds a dependency component that fills the @Inject fields. It saves
 * the injected user, registers this activity as the presenter's view and draws the profile.
 * Tapping editProfileImage launches a request whose result arrives in onActivityResult. That hands
 * the file to uploadProfileImage. The presenter reports back through the UserAccountView
 * callbacks, mainly showUserUpdated, which stores the user and redraws. onStop cancels whatever
 * request the presenter has running.
 */
package com.midavio.android.gpstracker;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.di.AppComponent;
import app.di.ProfileActivitiesComponent;
import app.di2.AppStateModule;
import app.di2.UserModule;
import app.presenter.VendorPresenter;

import okhttp3.MultipartBody;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.VendorAccount;
import com.midavio.android.gpstracker.mvp.model.VendorPublicDetails;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;
import com.midavio.android.gpstracker.utils.EmptyChecks;
import com.midavio.android.gpstracker.utils.PinConfigSender;
import com.midavio.android.gpstracker.utils.ProgressRequestBody;
import com.pkmmte.view.CircularImageView;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.Date;
import java.util.Set;

import javax.inject.Inject;

import view.UserAccountView;

public class MILLI_ProfileActivity extends UtilActivity implements UserAccountView {
    @BindView(R.id.profileImage)
    CircularImageView profileImage;
    @BindView(R.id.editProfileImage)
    ImageView editProfileImage;
    @BindView(R.id.myName)
    TextView myName;
    @BindView(R.id.accountExpiryTime)
    TextView accountExpiryTime;
    @BindView(R.id.callUser)
    TextView callUser;
    @BindView(R.id.txtMail)
    TextView txtMail;
    @Inject
    public Picasso picasso;
    @Inject
    public VendorPresenter presenter;

    @Inject
    public AppStates appStates;
    @Inject
    public User user;
    @Inject
    public com.google.gson.Gson loaderHelper;

    /**
     * The presenter's results come back through the UserAccountView methods of this activity only
     * after this call. onCreate calls it after injection, because presenter is not set before
     * that.
     */
    private void attachPresenter() {
        presenter.attachView(this);
    }
    /**
     * The file goes up as multipart part "file" under its own name, wrapped in a
     * ProgressRequestBody with media type "image". Its listener rewrites the dialog title on each
     * report; for example, progress 40 shows "Uploading picture 40% ...".
     */
    private void uploadProfileImage(Uri path, File file, String contentType) {
        ProgressRequestBody.ProgressListener progressListener = new ProgressRequestBody.ProgressListener() {
            @Override
            public void onProgress(int progress) {
                progressDialog.setTitleText("Uploading picture " + progress + "% ...");
            }
        };

        ProgressRequestBody fileBody = new ProgressRequestBody(file, "image", progressListener);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
        // The title is reset to 0% so a percentage from an earlier upload is not shown. The dialog
        // is made non-cancelable so it cannot be dismissed while the upload runs.
        progressDialog.setTitleText("Uploading picture " + 0 + "% ...");
        progressDialog.setCancelable(false);
        presenter.uploadUserImage(body);
    }
    @Override
    public void showUserDetails(User user) {
    }

    @Override
    public void showUserCreated(User createdUser) {

    }

    /**
     * The updated user is stored through PinConfigSender before being drawn, so the stored copy
     * and the screen show the same data.
     */
    @Override
    public void showUserUpdated(User createdUser) {
        PinConfigSender.storeUser(createdUser);
        showUserDetails2(createdUser);
    }

    @Override
    public void showUserId(long deletedUserId) {

    }

    @Override
    public void showMessage(String titleResource, String message) {

    }

    @Override
    public void showUserIds(Set<Long> users) {

    }

    /**
     * Warnings go through the progress dialog with the given title and message, not through a
     * separate alert.
     */
    @Override
    public void showWarning(String title, String message) {
       showProgress(title, message);
    }

    @Override
    public void showUserPin(String pin) {

    }

    @Override
    public void showUserBlocked(User user) {

    }

    @Override
    public void hideProgress() {
       dismissProgressDialog();
    }

    @Override
    public void showEmptyState() {

    }

    /**
     * Redraws the header from a User. The avatar is loaded through Picasso and the name is set.
     * The expiry line is written only when an expiration time exists; otherwise it keeps its
     * previous text. Email and phone fall back to the milli_not_available string when EmptyChecks
     * finds them blank.
     */
    public void showUserDetails2(User user) {
        loadUserAvatar(picasso, user, profileImage);
        myName.setText(user.getName());
        if (user.getExpirationTime() != null) {
            // The expiry instant's milliseconds are turned into a Date and formatted with the
            // device's medium date format, prefixed by "Valid upto: ".
            accountExpiryTime.setText("Valid upto: " + DateFormat.getMediumDateFormat(getApplicationContext()).format(new Date(user.getExpirationTime().getMillis())));
        }
        if (EmptyChecks.isNotBlank(user.getEmail()))
            txtMail.setText(user.getEmail());
        else txtMail.setText(getString(R.string.milli_not_available));

        if (EmptyChecks.isNotBlank(user.getPhone()))
            callUser.setText(user.getPhone());
        else callUser.setText(getString(R.string.milli_not_available));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            Uri uri = data.getData();
            File file = x2.a_2.a.b(data);
            String mimeType = x2.a_2.a.c(data);

            uploadProfileImage(uri, file, mimeType);
        } else if (resultCode == 64) {
            // image picker reported an error
            showError(x2.a_2.a.a(data));
        } else {
            showToast("Task Cancelled");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters here. The layout must be set before ButterKnife.bind looks up views.
        // Injection must fill user, presenter and picasso before saveUser, attachPresenter and
        // showUserDetails2 use them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.milli_profile_main);

        ButterKnife.bind(this);

        AppComponent component = ((MILLI_GPSTrackerApplication) getApplication()).getAppComponent();

        // A fresh component is built on the application's AppComponent with new UserModule and
        // AppStateModule instances, and it injects this activity's @Inject fields.
        ProfileActivitiesComponent.builder()
                .appComponent(component)
                .userModule(new UserModule())
                .appStateModule(new AppStateModule())
                .build()
                .injectProfile(this);
        saveUser(component,user);

        attachPresenter();
        showUserDetails2(user);
    }

    @Override
    protected void onStop() {
        // Cancels any presenter request still running once the screen is no longer visible.
        super.onStop();
        presenter.cancelRequest();
    }

    @OnClick({R.id.profileImage, R.id.editProfileImage, R.id.back})
    public void onViewClicked(View view) {
        // The id picks the action: back closes the screen, and editProfileImage starts the request
        // whose result returns to onActivityResult.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.editProfileImage:
                String[] types = {"image/*"};
                x2.a_2.a.d(this)
                        .h()
                        .e(512)
                        .k(512, 512)
                        .i(types)
                        .m();
                break;
        }
    }

    @Override
    public void showVendorAccount(VendorAccount vendorAccount) {

    }

    @Override
    public void showProgress() {
        // This is the same progressDialog whose title uploadProfileImage updates; hideProgress
        // dismisses it.
        progressDialog.show();
    }

    @Override
    public void showVendorAccountUpdated(VendorAccount vendorAccount) {

    }

    @Override
    public void showVendorDetails(VendorPublicDetails vendorPublicDetails) {

    }
}
