/*
 * Base activity for screens with a navigation drawer, a toolbar and a header that shows the user's
 * name, phone, expiry, image and banner. onCreate calls the subclass's initBeforeLayout, inflates
 * layoutId, binds the drawer, navigation view and toolbar, wires a drawer toggle and then looks up
 * the header views. updateNavHeader fills those header views and shows or hides menu items based
 * on the user's flags and manager status, so it relies on onCreate having run. Menu taps go either
 * to abstract hooks or to activities and web pages opened directly, and the drawer closes after
 * every tap.
 */
package com.midavio.android.gpstracker;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.navigation.NavigationView;
import com.midavio.android.gpstracker.mvp.model.AppConstants;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.UserDevicesState;
import com.midavio.android.gpstracker.mvp.model.VendorPublicDetails;
import com.midavio.android.gpstracker.utils.UserPermissions;
import com.pkmmte.view.CircularImageView;
import com.squareup.picasso.Picasso;

import java.util.Date;

/**
 * layoutId is read by onCreate right after initBeforeLayout, so a subclass sets it there through
 * setLayoutId and implements the action hooks below.
 */
public abstract class NavigationDrawerActivity extends DownloadActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    @BindView(R.id.drawer_layout)
    DrawerLayout drawer;

    @BindView(R.id.nav_view)
    NavigationView navigationView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Time of the previous back press in milliseconds; starting at 0 means the first press shows
     * the prompt, since 0 + 2000 is far below the current clock.
     */
    private long lastBackPressTime;

    /**
     * Header views, null until onCreate finds them in header 0 of the navigation view.
     */
    TextView nameView;
    TextView phoneView;
    TextView expirationView;
    CircularImageView userImageView;
    LinearLayout bannerLayout;
    protected int layoutId;

    // Exits only when back is pressed twice within two seconds.
    private void exitOnDoubleBack() {
        // Example: a press at 10,000 ms followed by one at 11,500 ms gives 12,000 > 11,500, so the
        // activity finishes; a press at 12,500 instead would only show the prompt again.
        if (lastBackPressTime + 2 * 1000 > System.currentTimeMillis()) {
            closeActivity();
        } else {
            showMessage("Press again to exit.");
        }
        // Recorded on both branches, so each press restarts the two-second window from itself.
        lastBackPressTime = System.currentTimeMillis();
    }

    private void closeActivity() {
        finish();
    }

    /**
     * The hooks other than initBeforeLayout are invoked only from onNavigationItemSelected.
     */
    protected abstract void openNotifications();

    protected abstract void checkDownloads();

    protected abstract void callUs();

    protected abstract void checkRcStatus();

    /**
     * Runs before setContentView, so no bound views exist yet; this is the last point at which
     * setLayoutId affects the inflated layout.
     */
    protected abstract void initBeforeLayout();

    protected abstract void logout();

    protected abstract void openReport();

    /**
     * Called on resume and whenever the drawer opens, so Home is highlighted again after another
     * item was chosen.
     */
    public void setHomeChecked()
    {
        navigationView.setCheckedItem(R.id.nav_home);
    }

    public void setLayoutId(int id) {
        layoutId = id;
    }

    protected abstract void deleteAccount();

    /**
     * Needs onCreate to have run and a non-null user, both used unconditionally; subscribersState
     * and vendorDetails may be null. For the image and the banner, the subscriber's value wins
     * over the vendor's, and when neither is present the view keeps what it showed before.
     */
    public void updateNavHeader(Picasso picasso, UserDevicesState subscribersState, User user, VendorPublicDetails vendorDetails) {
        if (subscribersState != null && subscribersState.getLl() != null) {
            loadImage(picasso, subscribersState.getLl(), userImageView);
        } else if (vendorDetails != null && vendorDetails.getLogo() != null) {
            loadImage(picasso, vendorDetails.getLogo(), userImageView);
        }

        if (subscribersState != null && subscribersState.getBl() != null) {
            // Both banner sources are loaded with the same 560 by 320 arguments.
            loadBackground(picasso, subscribersState.getBl(), bannerLayout, 560, 320);
        } else if (vendorDetails != null && vendorDetails.getBanner() != null) {
            loadBackground(picasso, vendorDetails.getBanner(), bannerLayout, 560, 320);
        }


        nameView.setText(user.getName());
        phoneView.setText(user.getPhone());
        // Without an expiration time the text is not cleared, so any earlier value stays visible.
        if (user.getExpirationTime() != null)
            expirationView.setText(getString(R.string.milli_valid_upto) + DateFormat.getMediumDateFormat(getApplicationContext()).format(new Date(user.getExpirationTime().getMillis())));

        Menu nav_Menu = navigationView.getMenu();
        // Report-related items appear only when neither flag is set. nav_call_us is shown or
        // hidden together with them.
        if (!user.getBoolean("ui.trackingOnly") && !user.getBoolean("ui.disableReport")) {
            nav_Menu.findItem(R.id.nav_report).setVisible(true);
            nav_Menu.findItem(R.id.nav_downloads).setVisible(true);
            nav_Menu.findItem(R.id.nav_call_us).setVisible(true);
            nav_Menu.findItem(R.id.nav_geofences).setVisible(true);
            nav_Menu.findItem(R.id.nav_rc_check).setVisible(true);
            nav_Menu.findItem(R.id.nav_dl_check).setVisible(true);
        } else {
            nav_Menu.findItem(R.id.nav_report).setVisible(false);
            nav_Menu.findItem(R.id.nav_downloads).setVisible(false);
            nav_Menu.findItem(R.id.nav_call_us).setVisible(false);
            nav_Menu.findItem(R.id.nav_geofences).setVisible(false);
            nav_Menu.findItem(R.id.nav_rc_check).setVisible(false);
            nav_Menu.findItem(R.id.nav_dl_check).setVisible(false);
        }

        // Runs after the flag check, so managers never see Report or Geofences even when the flags
        // allow them, while the other four items keep the flag result.
        if (UserPermissions.isManager(user)) {
            nav_Menu.findItem(R.id.nav_report).setVisible(false);
            nav_Menu.findItem(R.id.nav_geofences).setVisible(false);
        }
    }

    @Override
    public void onBackPressed() {

        // An open drawer consumes the back press without touching the double-press timer.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            exitOnDoubleBack();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must precede setContentView because layoutId is read immediately afterwards.
        initBeforeLayout();

        setContentView(layoutId);
        // Binding after setContentView fills drawer, navigationView and toolbar, which
        // setSupportActionBar and the toggle below depend on.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);


        androidx.appcompat.app.ActionBarDrawerToggle toggle = new androidx.appcompat.app.ActionBarDrawerToggle(this, drawer, toolbar, R.string.milli_navigation_drawer_open, R.string.milli_navigation_drawer_close) {
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                // Reselecting Home on every open keeps the drawer from marking the last tapped
                // item as current.
                setHomeChecked();
            }
        };
        drawer.addDrawerListener(toggle);
        // syncState aligns the toolbar indicator with the drawer's current open or closed state.
        toggle.syncState();

        navigationView.setNavigationItemSelectedListener(this);
        // The header views live inside header 0 rather than the activity layout, so they are found
        // here by hand instead of through the bound fields.
        View headerView = navigationView.getHeaderView(0);
        phoneView = headerView.findViewById(R.id.myNumber);
        nameView = headerView.findViewById(R.id.myName);
        userImageView = headerView.findViewById(R.id.navUserImage);
        expirationView = headerView.findViewById(R.id.txtExpirationTime);
        bannerLayout = headerView.findViewById(R.id.navBanner);

    }

    @Override
    protected void onResume() {
        super.onResume();

        setHomeChecked();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        // Ids not listed fall through with no action, but the drawer still closes and the tap is
        // reported as handled.
        switch (item.getItemId()) {
            case R.id.nav_dl_check:
                checkDownloads();
                break;
            case R.id.nav_rc_check:
                checkRcStatus();
                break;
            case R.id.nav_report:
                openReport();
                break;
            case R.id.nav_call_us:
                callUs();
                break;
            case R.id.nav_downloads:
                openFileBrowser();
                break;
            case R.id.nav_notifications:
                openNotifications();
                break;
            case R.id.nav_settings:
                openActivity(MILLI_SettingsActivity.class, false);
                break;
            case R.id.nav_map:
                openActivity(MILLI_MapAllDevicesActivity.class, false);
                break;
            case R.id.nav_geofences:
                openActivity(MILLI_GeofenceCollectionActivity.class, false);
                break;
            case R.id.nav_terms_conditions:
                openWebView(getString(R.string.milli_prompt_terms_conditions), AppConstants.getTermsAndConditionsUrl());
                break;
            case R.id.nav_privacy_policy:
                openWebView(getString(R.string.milli_prompt_privacy_policy), AppConstants.getPrivacyPolicyUrl());
                break;
            case R.id.nav_logout:
                logout();
                break;
            case R.id.nav_delete_account:
                deleteAccount();
                break;
        }

        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
}
