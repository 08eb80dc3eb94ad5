/*
 * Launch screen that shows a vendor splash image or logo, animates a progress bar, and opens the
 * dashboard after a short delay. onCreate injects dependencies, registers with the vendor
 * presenter, and chooses which card to show from vendorDetails: the splash image first, otherwise
 * the logo, otherwise an empty logo card. A Runnable posted to a main-thread Handler starts the
 * dashboard and finishes this activity after splashDelayMs. onStop removes that Runnable and
 * cancels presenter requests, and onRestart posts it again. Every UserAccountView callback here is
 * empty.
 */
package com.midavio.android.gpstracker;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.VendorAccount;
import com.midavio.android.gpstracker.mvp.model.VendorPublicDetails;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;
import com.squareup.picasso.Picasso;

import app.di.AppComponent;
import app.di.ProfileActivitiesComponent;
import app.di2.AppStateModule;
import app.di2.UserModule;
import app.presenter.VendorPresenter;
import view.UserAccountView;

import com.google.gson.Gson;

import java.util.Set;

import javax.inject.Inject;

public class MILLI_SplashActivity extends UtilActivity implements UserAccountView {
    @Inject
    public User user;
    @Inject
    public VendorPresenter presenter;
    @Inject
    public AppStates appStates;
    @Inject
    public Gson viewHelper;
    @Inject
    public Picasso imageLoader;
    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.logoCardView)
    CardView logoCardView;
    @BindView(R.id.splashScreenImage)
    ImageView splashScreenImage;
    @BindView(R.id.splashScreenImageCardView)
    CardView splashScreenImageCardView;
    @BindView(R.id.splashProgress)
    ProgressBar splashProgress;
    VendorPublicDetails vendorDetails;
    Handler handler;
    Runnable r;
    /**
     * Both timings are in milliseconds: the wait before opening the dashboard and the length of
     * the progress animation.
     */
    int splashDelayMs = 500;
    int progressDurationMs = 500;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.milli_activity_splash);
        ButterKnife.bind(this);
        AppComponent component = ((MILLI_GPSTrackerApplication) getApplication()).getAppComponent();
        ProfileActivitiesComponent.builder().appComponent(component).userModule(new UserModule()).appStateModule(new AppStateModule()).build().injectSplash(this);
        saveUser(component,user);
        attachPresenter();
        // The splash image takes priority over the logo; only one of the two cards is made
        // visible.
        if (vendorDetails != null) {
            if (vendorDetails.getSplash() != null) {
                splashScreenImageCardView.setVisibility(View.VISIBLE);
                logoCardView.setVisibility(View.GONE);
                // The splash image is requested at 512 by 1024.
                loadImageWithSize(imageLoader, vendorDetails.getSplash(), splashScreenImage, 512, 1024);
            } else if (vendorDetails.getLogo() != null) {
                splashScreenImageCardView.setVisibility(View.GONE);
                logoCardView.setVisibility(View.VISIBLE);
                loadImage(imageLoader, vendorDetails.getLogo(), logo);
            } else {
                splashScreenImageCardView.setVisibility(View.GONE);
                logoCardView.setVisibility(View.VISIBLE);
            }
        }
        animateProgress();
        // Bound to the main looper so the Runnable starts the next activity on the UI thread.
        handler = new Handler(getMainLooper());
        r = new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(MILLI_SplashActivity.this, MILLI_DashboardActivity.class);
                startActivity(intent);
                finish();
            }
        };
        // Example: with splashDelayMs at 500, the dashboard opens about half a second after
        // onCreate unless onStop removes the callback first.
        handler.postDelayed(r, splashDelayMs);
    }

    private void attachPresenter() {
        presenter.attachView(this);
    }

    private void animateProgress() {
        // With a single value, the animator runs from the bar's current progress up to 25 over
        // progressDurationMs.
        ObjectAnimator objectAnimator = ObjectAnimator.ofInt(splashProgress, "progress", 25);
        objectAnimator.setDuration(progressDurationMs);
        objectAnimator.start();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onStop removed the pending Runnable, so returning here posts it again and the full delay
        // starts over.
        handler.postDelayed(r, splashDelayMs);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Removing the callback keeps a stopped splash screen from launching the dashboard in the
        // background.
        handler.removeCallbacks(r);
        presenter.cancelRequest();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showProgress() {

    }

    /**
     * Vendor, user and account results are all ignored on this screen; navigation depends only on
     * the timer.
     */
    @Override
    public void showVendorDetails(VendorPublicDetails vendorDetails) {

    }

    @Override
    public void showUserIds(Set<Long> ids) {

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
    public void showVendorAccountUpdated(VendorAccount account) {

    }

    @Override
    public void showVendorAccount(VendorAccount account) {

    }

    @Override
    public void showUserId(long userId) {

    }

    @Override
    public void showUserPin(String pin) {

    }

    @Override
    public void showMessage(String title, String message) {

    }

    @Override
    public void showWarning(String title, String message) {

    }

    @Override
    public void showUserBlocked(User user) {

    }
}
