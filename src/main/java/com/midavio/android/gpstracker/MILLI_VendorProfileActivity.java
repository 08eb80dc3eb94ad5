/*
 * Shows a vendor's white-label details and images and lets each image be replaced. onCreate
 * injects dependencies, takes the vendor from the User extra or falls back to the logged-in user,
 * wires each image's tap to the picker and asks the presenter for the details. showVendorDetails
 * stores the result, fills the text and loads the three images, and until it has run, image taps
 * only show an error. A tap records which image is being replaced, the picked file comes back in
 * onActivityResult, and uploadImage sends it as multipart data together with that image type and
 * the vendor's id.
 */
package com.midavio.android.gpstracker;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.VENDOR_IMAGE_TYPE;
import com.midavio.android.gpstracker.mvp.model.VendorAccount;
import com.midavio.android.gpstracker.mvp.model.VendorPublicDetails;
import com.midavio.android.gpstracker.mvp.model.VendorWhiteRequest;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;
import com.midavio.android.gpstracker.utils.ProgressRequestBody;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.Set;

import app.di.AppComponent;
import app.di.ProfileActivitiesComponent;
import app.presenter.VendorPresenter;
import okhttp3.MultipartBody;
import view.UserAccountView;

/**
 * White-label profile of the vendor user passed as "data" (User JSON, from the user screen): its
 * public details (PUT vendors/getVendorDetails) and its logo, banner and splash images; tapping an
 * image picks a new one and uploads it (POST vendors/uploadVendorImage).
 */
public class MILLI_VendorProfileActivity extends UtilActivity implements UserAccountView {
    /**
     * These public fields are set only by the injectVendorProfile call in onCreate and must not be
     * read before it.
     */
    public AppStates appStates;
    public com.google.gson.Gson session;
    public Picasso picasso;
    public User user;
    public VendorPresenter presenter;

    Toolbar toolbar;
    TextView txtVendorDetails;
    ImageView vendorLogo;
    ImageView vendorBanner;
    ImageView vendorSplash;

    private User vendorUser;
    /**
     * Stays null until the presenter delivers details; pickImage and onRestart both check it.
     */
    private VendorPublicDetails vendorDetails;
    /** The image the picker was opened for. */
    private VENDOR_IMAGE_TYPE pickedImageType;

    /**
     * Until showVendorDetails has run, a tap only shows an error. The type is stored before the
     * picker call because onActivityResult reads the target image from this field, not from the
     * returned intent.
     */
    private void pickImage(VENDOR_IMAGE_TYPE type) {
        if (vendorDetails == null) {
            showError("Vendor details are not loaded yet!");
            return;
        }
        pickedImageType = type;
        String[] types = {"image/*"};
        x2.a_2.a.d(this)
                .h()
                .e(512)
                .k(512, 512)
                .i(types)
                .m();
    }

    /**
     * Wraps the file in a ProgressRequestBody whose callback rewrites the progress dialog title; a
     * progress value of 40, for example, shows "Uploading picture 40% ...". The form part is named
     * "file" and keeps the file's own name, while the image type and the vendor id go to the
     * presenter as separate arguments.
     */
    private void uploadImage(File file) {
        ProgressRequestBody fileBody = new ProgressRequestBody(file, "image",
                progress -> progressDialog.setTitleText("Uploading picture " + progress + "% ..."));
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
        presenter.uploadVendorImage(pickedImageType, vendorUser.getId(), body);
    }

    /**
     * The request carries only the vendor's id, and the details come back through
     * showVendorDetails.
     */
    private void loadVendorDetails() {
        VendorWhiteRequest request = new VendorWhiteRequest();
        request.setId(vendorUser.getId());
        presenter.updateVendorWhiteList(request);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.milli_activity_vendor_profile);
        toolbar = findViewById(R.id.toolbar);
        txtVendorDetails = findViewById(R.id.txtVendorDetails);
        vendorLogo = findViewById(R.id.vendorLogo);
        vendorBanner = findViewById(R.id.vendorBanner);
        vendorSplash = findViewById(R.id.vendorSplash);

        AppComponent appComponent = ((MILLI_GPSTrackerApplication) getApplication()).getAppComponent();
        ProfileActivitiesComponent.builder()
                .appComponent(appComponent)
                .build()
                .injectVendorProfile(this);
        saveUser(appComponent, user);

        // Without a User extra, the logged-in user is treated as the vendor.
        vendorUser = getExtraObject(session, User.class);
        if (vendorUser == null) {
            vendorUser = user;
        }
        // This needs vendorUser to be resolved first, because the vendor's name becomes the
        // toolbar subtitle.
        setupToolbar(toolbar, "Vendor Details", vendorUser.getName(), Boolean.TRUE);
        vendorLogo.setOnClickListener(v -> pickImage(VENDOR_IMAGE_TYPE.LOGO));
        vendorBanner.setOnClickListener(v -> pickImage(VENDOR_IMAGE_TYPE.BANNER));
        vendorSplash.setOnClickListener(v -> pickImage(VENDOR_IMAGE_TYPE.SPLASH));
        // The view is attached before loadVendorDetails, so the presenter has a view to report the
        // details to.
        presenter.attachView(this);
        loadVendorDetails();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results arriving before any image tap on this screen are ignored.
        if (pickedImageType == null) {
            return;
        }
        // RESULT_OK uploads the returned file, and the picker's error code shows a string read
        // from the intent as an error. Any other result code, such as a cancelled pick, does
        // nothing.
        if (resultCode == RESULT_OK) {
            uploadImage(x2.a_2.a.b(data));
        } else if (resultCode == x2.a_2.RESULT_ERROR) {
            showError(x2.a_2.a.a(data));
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // This can cancel a details request before it answers, which is why onRestart may request
        // the details again.
        presenter.cancelRequest();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The details are requested again only if they never arrived, for example because onStop
        // cancelled the first request. Once they are held, they are kept across restarts.
        if (vendorDetails == null) {
            loadVendorDetails();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showVendorDetails(VendorPublicDetails details) {
        // Stored first, so image taps are accepted from this point on.
        vendorDetails = details;
        // A null field appears as the text "null" here, because this is plain string
        // concatenation.
        txtVendorDetails.setText("Name: " + details.getName()
                + "\nCode: " + details.getCode()
                + "\nHelpline: " + details.getHelpline()
                + "\nEmail: " + details.getEmail()
                + "\nWebsite: " + details.getWebsite()
                + "\nAddress: " + details.getAddress());
        loadImage(picasso, details.getLogo(), vendorLogo);
        // The banner and splash are loaded with explicit sizes, 560 by 320 and 512 by 1024, while
        // the logo goes through loadImage without a size.
        loadImageWithSize(picasso, details.getBanner(), vendorBanner, 560, 320);
        loadImageWithSize(picasso, details.getSplash(), vendorSplash, 512, 1024);
    }

    @Override
    public void showUserDetails(User user) {
    }

    @Override
    public void showUserCreated(User user) {
    }

    @Override
    public void showUserUpdated(User user) {
    }

    @Override
    public void showUserId(long userId) {
    }

    @Override
    public void showUserIds(Set<Long> userIds) {
    }

    @Override
    public void showUserPin(String pin) {
    }

    @Override
    public void showUserBlocked(User user) {
    }

    @Override
    public void showVendorAccount(VendorAccount account) {
    }

    @Override
    public void showVendorAccountUpdated(VendorAccount account) {
    }

    @Override
    public void showMessage(String title, String message) {
        showOkDialog(title, message, null);
    }

    @Override
    public void showWarning(String title, String message) {
        showAlertDialog(title, message, null);
    }

    /** Presenters call showProgress when a request starts and hideProgress when it ends. */
    @Override
    public void hideProgress() {
        // Each dialog helper used here, including dismissProgressDialog, comes from UtilActivity.
        dismissProgressDialog();
    }

    @Override
    public void showProgress() {
        progressDialog.show();
    }
}
