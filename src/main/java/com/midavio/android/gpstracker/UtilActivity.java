/*
 * Gives its subclass activities shared helpers: SweetAlert dialogs, reading and filling form
 * fields, Picasso image loading, and intents for dialing, browsing and opening files. It also
 * decodes the "data" and "ex_data" intent extras with Gson and launches a date-range picker whose
 * result is read back through DateIntervalPicker.timeRequestCode. Two dialogs are kept as state:
 * progressDialog is built once in onCreate and only shown or dismissed later, while loadingDialog
 * is replaced on each show after the previous one is dismissed. getTimeZones builds and caches the
 * zone list on first call and records the device zone's position in selectedZoneIndex, so
 * getSelectedZoneIndex is only meaningful after it.
 */
package com.midavio.android.gpstracker;

import androidx.fragment.app.DialogFragment;
import app.di.AppComponent;
import app.injectors.NotificationActivity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.midavio.android.gpstracker.mvp.model.CustomDateTimeInterval;
import com.midavio.android.gpstracker.mvp.model.KeyName;
import com.midavio.android.gpstracker.mvp.model.TimeZoneAttribute;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.ViewModelState;
import com.midavio.android.gpstracker.utils.DateIntervalPicker;
import com.midavio.android.gpstracker.utils.EmptyChecks;
import com.midavio.android.gpstracker.utils.filebrowser.BasicFileBrowser;
import com.midavio.android.gpstracker.utils.PinConfigSender;
import com.mobsandgeeks.saripaar.ValidationError;
import com.pkmmte.view.CircularImageView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;
import com.vlonjatg.progressactivity.ProgressRelativeLayout;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;

import org.joda.time.DateTimeUtils;
import org.joda.time.format.DateTimeFormat;
import skedgo.datetimerangepicker.DateTimeRangePickerActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

public class UtilActivity extends NotificationActivity {
    /**
     * Created in onCreate, so calling showLoading before onCreate would dereference null;
     * dismissProgressDialog closes it.
     */
    public SweetAlertDialog progressDialog;
    /**
     * Holds the latest dialog from showLoadingDialog or showLoadingDialogWithStyle. Each of those
     * dismisses the previous one first, so a new call does not stack on an earlier dialog that is
     * still showing.
     */
    public SweetAlertDialog loadingDialog;
    /**
     * Index in timeZones of the device's default zone; it stays 0 until getTimeZones runs, or when
     * no ID matches.
     */
    private int selectedZoneIndex;
    /**
     * Built lazily by getTimeZones and reused on later calls.
     */
    List<TimeZoneAttribute> timeZones;

    /**
     * Run by the "Try Again" button that showLoadingState shows in the error state.
     */
    public interface RetryAction {
        void run();
    }

    /**
     * setupSpinner calls it once for the preselected item, then again for each item the user
     * picks.
     */
    public interface KeyNameCallback<T> {
        void onKeySelected(KeyName<T> keyName);
    }

    /**
     * Receives the interval that handleDateTimeResult rebuilds from the picker's result extras.
     */
    public interface IntervalCallback {
        void onIntervalSelected(CustomDateTimeInterval timeInterval);
    }
    /**
     * getIdentifier returns 0 for an unknown name, and getString(0) then throws
     * Resources.NotFoundException. So a missing resource "trip_title" comes back as "trip_title"
     * itself.
     */
    public static String getStringResourceByName(Context context, String aString) {
        try {
            String packageName = context.getPackageName();
            int resId = context.getResources()
                    .getIdentifier(aString, "string", packageName);
            return context.getResources().getString(resId);
        } catch (Resources.NotFoundException e) {
            return aString;
        }
    }

    /**
     * Adapts a RetryAction to a click listener; the clicked view is ignored.
     */
    private static  void invokeClickAction(RetryAction action, View view) {
        action.run();
    }

    private void setupViews() {

    }

    /**
     * Scales by densityDpi / 160, the baseline density: 16 dp at 480 dpi gives 48 px. The int cast
     * truncates any fraction.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * (context.getResources().getDisplayMetrics().densityDpi / 160f));
    }

    /**
     * The app-specific external Downloads directory plus "/GPS-Tracker", with no trailing slash.
     * DownloadActivity downloads into it, and openFileBrowser starts there.
     */
    public static String getDownloadDirectory(UtilActivity context) {
        return context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/GPS-Tracker";
    }
    public String getTrimmedText(EditText e) {
        return e.getText().toString().trim();
    }

    /**
     * The stream is closed by try-with-resources. An IOException yields null, as does a read
     * failure inside readStream.
     */
    public String readRawResource(int id) {
        try (InputStream is = getResources().openRawResource(id)) {
            return readStream(is);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * An unknown name gives id 0, and openRawResource(0) throws Resources.NotFoundException. That
     * is not an IOException, so it propagates to the caller instead of returning null.
     */
    public String readRawResourceByName(String resourceName) {
        int id = getResources().getIdentifier(resourceName, "raw", getPackageName());
        try (InputStream is = getResources().openRawResource(id)) {
            return readStream(is);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Same lookup as getStringResourceByName but on this activity's resources: the key itself is
     * returned when no string resource has that name.
     */
    public String getStringOrKey(String strResName) {
        try {
            int id = getResources().getIdentifier(strResName, "string", getPackageName());
            return getResources().getString(id);
        } catch (Resources.NotFoundException e) {
            return strResName;
        }
    }

    /**
     * On first call, one TimeZoneAttribute is made per Joda zone ID, shown as "<ID>, <zone name at
     * the current instant>" with the ID as its value. Later calls return the same list, so names
     * computed on the first call are kept.
     */
    public List<TimeZoneAttribute> getTimeZones() {
        if (timeZones == null) {
            timeZones = new ArrayList<>();
            org.joda.time.DateTimeZone timeZone = org.joda.time.DateTimeZone.forTimeZone(TimeZone.getDefault());
            Set<String> stringSet = org.joda.time.DateTimeZone.getAvailableIDs();

            org.joda.time.format.DateTimeFormatter formatter = DateTimeFormat.forPattern("ZZ");

            for (String idName : stringSet) {
                // The list size before the add is the index this entry will take, so
                // selectedZoneIndex points at the device's zone entry.
                if (timeZone.getID().equals(idName)) {
                    selectedZoneIndex = timeZones.size();
                }

                formatter.withZone(org.joda.time.DateTimeZone.forID(idName)).print(0L);

                String zoneName = org.joda.time.DateTimeZone.forID(idName).getName(DateTimeUtils.currentTimeMillis());
                TimeZoneAttribute attribute = new TimeZoneAttribute();
                attribute.setShowName(idName +", "+zoneName );
                attribute.setValue(idName);
                timeZones.add(attribute);

            }

        }
        return timeZones;
    }

    //Show Loading State API
    public void showLoadingState(ProgressRelativeLayout layout, RetryAction retry,
                                 ViewModelState state, String title, String message) {
        // LOADING and SUCCESS only call layout.m() and layout.k(). ERROR fills in default texts
        // when title or message is null and wires the retry action to "Try Again". Any other state
        // changes nothing.
        switch (state) {
            case LOADING:
                layout.m();
                break;
            case ERROR:
                if (title == null) {
                    title = "No Connection";
                }
                if (message == null) {
                    message =  "We could not establish a connection with our servers or internet not available. Please try again after some time.";
                }
                layout.showError(R.drawable.ic_error_orange_24dp, title,
                        message, "Try Again", view -> invokeClickAction(retry, view));
                break;
            case SUCCESS:
                layout.k();
                break;

        }
    }

    public <T> void setupSpinner(MaterialSpinner spinner, List<KeyName<T>> items, String selected, UtilActivity.KeyNameCallback<T> callback) {
        // An empty list is set on the spinner and nothing else happens: no listener is attached
        // and the callback never fires.
        if (items.isEmpty()) {
            spinner.setItems(items);
            return;
        }
        int selectIndex = 0;
        // selected is compared with equals against each item's getId(). With no match, or a null
        // selected, the first item is preselected; for ids "a", "b", "c" and selected "b", index 1
        // is chosen.
        if (selected != null) {
            for (int i = 0, ns = items.size(); i < ns; i++) {
                if (selected.equals(items.get(i).getId())) {
                    selectIndex = i;
                    break;
                }
            }
        }
        spinner.setItems(items);
        spinner.setSelectedIndex(selectIndex);
        spinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                callback.onKeySelected(items.get(position));
            }
        });
        // Firing the callback here hands the caller the initial selection without a tap, so it
        // runs once even if the user never touches the spinner.
        if (selectIndex < items.size()) {
            callback.onKeySelected(items.get(selectIndex));
        }
    }

    /**
     * The buffer is sized from is.available() and filled by a single read, then decoded with the
     * platform default charset. An IOException gives null.
     */
    public String readStream(InputStream is) {
        try {
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer, 0, size);
            return new String(buffer);
        } catch (IOException e) {
        }
        return null;
    }

    /**
     * Builds the picker intent from day boundaries around now. With today as day D, it passes D-2
     * at 00:00, D at 23:59, the end value (intervalEnd when non-null), and D+1 at 00:00. The
     * result returns under DateIntervalPicker.timeRequestCode, which handleDateTimeResult checks.
     */
    protected void startDateTimeRangePicker(org.joda.time.DateTime intervalEnd) {
        org.joda.time.DateTime dateValueHandle = new org.joda.time.DateTime();
        org.joda.time.base.BaseDateTime startDate = dateValueHandle.minusDays(2).withTimeAtStartOfDay();
        org.joda.time.DateTime endDate = intervalEnd == null ? dateValueHandle.plus(2).withTimeAtStartOfDay() : intervalEnd;
        Intent intent = DateTimeRangePickerActivity.I.a(this, TimeZone.getDefault(), startDate.getMillis(),
                dateValueHandle.plusDays(1).withTimeAtStartOfDay().minusMinutes(1).getMillis(),
                endDate.getMillis(),
                dateValueHandle.plusDays(1).withTimeAtStartOfDay().getMillis());

        startActivityForResult(intent, DateIntervalPicker.timeRequestCode);

    }

    /**
     * Passes D at 00:00, D+1 at 23:59 (two days ahead minus one minute), D at 00:00 again, and D
     * plus two years at 00:00. It uses the same request code as startDateTimeRangePicker, so
     * handleDateTimeResult reads either picker.
     */
    protected void showIntervalPicker() {
        org.joda.time.DateTime dateValueHandle = new org.joda.time.DateTime();
        dateValueHandle = dateValueHandle.withTimeAtStartOfDay();
        Intent intent = DateTimeRangePickerActivity.I.a(this, TimeZone.getDefault(), dateValueHandle.getMillis(),
                dateValueHandle.plusDays(2).withTimeAtStartOfDay().minusMinutes(1).getMillis(),
                dateValueHandle.getMillis(),
                dateValueHandle.plusYears(2).withTimeAtStartOfDay().getMillis());

        startActivityForResult(intent, DateIntervalPicker.timeRequestCode);

    }
    /**
     * Starts BasicFileBrowser at the download directory through the INITIAL_DIRECTORY extra.
     */
    public void openFileBrowser() {
        Intent fileBrowser = new Intent(getApplicationContext(), BasicFileBrowser.class);
        fileBrowser.putExtra("INITIAL_DIRECTORY", getDownloadDirectory(this));
        startActivity(fileBrowser);
    }

    public void openWebView(String title, String url) {
        // The current time in milliseconds is appended as dc, with the separator chosen by whether
        // a query already exists: "help" becomes "help?dc=<millis>" and "help?x=1" becomes
        // "help?x=1&dc=<millis>". Each call therefore requests a distinct URL.
        long r =  System.currentTimeMillis();
        new com.thefinestartist.finestwebview.a_2(UtilActivity.this)
                .y(title)
                .u(false)
                .t(false)
                .r(false)
                .s(false)
                .A(false)
                .w(R.color.finestWhite)
                .c(R.color.finestWhite)
                .g(R.color.finestWhite)
                .v(R.color.colorPrimaryDark)
                .a(0)
                .b(false)
                .E(true)
                .D(true)
                .d(R.drawable.selector_light_theme)
                .e(Gravity.CENTER)
                .f(R.dimen.defaultMenuTextPaddingLeft)
                .h(R.anim.slide_up, R.anim.hold, R.anim.hold, R.anim.slide_down)
                .l(url + (url.contains("?") ? "&" : "?") + "dc=" + r);
    }


    public void loadImage(Picasso picasso,String url, ImageView imageView) {
        loadImageWithSize(picasso,url, imageView, 512, 512);
    }

    /**
     * A blank URL loads the app icon through the Picasso.get() singleton instead of the passed
     * instance. Either way the image is center-cropped to width×height, and onlyScaleDown keeps
     * smaller images from being enlarged.
     */
    public void loadImageWithSize(Picasso picasso, String url, ImageView imageView, int width, int height) {
        RequestCreator creator;
        if (EmptyChecks.isNotBlank(url)) {
            creator = picasso.load(url);
        } else {
            creator = Picasso.get().load(R.drawable.app_icon_foreground);
        }
        creator.resize(width, height).centerCrop().onlyScaleDown().into(imageView);

    }



    /**
     * The stored image link is relative and is appended to the server URL. A blank link falls
     * back to the app icon.
     */
    public void loadUserAvatar(Picasso picasso, User user, CircularImageView imageView) {
        String url = user.getString("profile.image.link");
        RequestCreator creator;
        if (EmptyChecks.isNotBlank(url)) {
            creator = picasso.load(com.midavio.android.gpstracker.mvp.model.AppConstants.SERVER_URL + url);
        } else {
            creator = Picasso.get().load(R.drawable.app_icon_foreground);
        }

        creator.resize(512, 512).centerCrop().onlyScaleDown().into(imageView);

    }
    public void savePreference(AppComponent appComponent, String prefJson) {
        appComponent.preferences().savePreference(prefJson);
    }

    public void saveUser(AppComponent appComponent, User user) {
        appComponent.preferences().saveUser(user);
    }

    /**
     * Zero counts as unset: 2.5 shows "2.5", while 0 shows defaultValue. setIntText follows the
     * same rule.
     */
    public void setDoubleText(EditText editText, double value, String defaultValue) {
        if (value != 0) {
            editText.setText("" + value);
        } else {
            editText.setText(defaultValue);
        }

    }

    public void setIntText(EditText editText, int value, String defaultValue) {
        if (value != 0) {
            editText.setText("" + value);
        } else {
            editText.setText(defaultValue);
        }

    }

    /**
     * null shows an empty field; any other value shows its toString() through string
     * concatenation.
     */
    public <T> void setObjectText(EditText editText, T value) {
        if (value != null) {
            editText.setText("" + value);
        } else {
            editText.setText("");
        }
    }

    public <T> void setObjectTextView(TextView textView, T value) {
        if (value != null) {
            textView.setText("" + value);
        } else {
            textView.setText("");
        }
    }

    /**
     * showBackButton is unboxed, so null throws NullPointerException. false leaves the up button
     * as it was rather than hiding it.
     */
    public void setupToolbar(Toolbar toolbar, String title, String subtitle, Boolean showBackButton) {
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(title);
        getSupportActionBar().setSubtitle(subtitle);
        if (showBackButton) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Unlike setupToolbar, a missing action bar makes this a no-op.
     */
    public void setTitleAndSubtitle(String title, String subtitle, Boolean showBackButton) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
            getSupportActionBar().setSubtitle(subtitle);
            if (showBackButton) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
        }

    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; no call is placed.
     */
    public void dialNumber(String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNumber));
        startActivity(intent);
    }

    /**
     * "+91" is prepended unless the phone already starts with "+": "9876543210" gives
     * "smsto:+919876543210", and a stored "+919876543210" is kept.
     */
    public Uri smsUri(String phone) {
        return Uri.parse("smsto:" + (phone.startsWith("+") ? "" : "+91") + phone);
    }


    public void setActionBarSubtitle(String subtitle) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setSubtitle(subtitle);
        }
    }

    /**
     * The fragment's simple class name becomes its tag, which removeFragment uses to find it
     * again; the commit is applied asynchronously.
     */
    public <T extends DialogFragment> void addFragment(T fragment) {
        getSupportFragmentManager()
                .beginTransaction()
                .add(fragment, fragment.getClass().getSimpleName())
                .commit();
    }

    public void setActionBarTitle(String title) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }

    /**
     * A Target is used because the image becomes a View background. The placeholder from
     * onPrepareLoad and the error drawable from onBitmapFailed are set directly, and a loaded
     * bitmap is wrapped in a BitmapDrawable. A blank URL loads a null path into a target that
     * ignores every callback.
     */
    public void loadBackground(Picasso picasso,String url, View view, int width, int height) {
        RequestCreator creator;
        Target target;
        if (EmptyChecks.isNotBlank(url)) {
            creator = picasso.load(url);
            target = new Target() {
                @Override
                public void onBitmapFailed(Exception e, Drawable drawable) {
                    view.setBackground(drawable);

                }

                @Override
                public void onPrepareLoad(Drawable drawable) {
                    view.setBackground(drawable);

                }

                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    view.setBackground(new BitmapDrawable(getResources(), bitmap));

                }
            };
        } else {
            creator = Picasso.get().load((String) null);
            target = new Target() {
                @Override
                public void onBitmapFailed(Exception e, Drawable drawable) {

                }

                @Override
                public void onPrepareLoad(Drawable drawable) {

                }

                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {

                }
            };
        }
        creator.resize(width, height).centerCrop().onlyScaleDown().into(target);

    }

    /**
     * Opens a finished download in another app: the file's extension picks the MIME type through
     * MimeTypeMap, and FileProvider turns the file into a content URI.
     */
    public void openFile(u1.a_2 download) {

        MimeTypeMap myMime = MimeTypeMap.getSingleton();
        Intent openDownload = new Intent(Intent.ACTION_VIEW);
        File myFile = new File(download.p() + download.s());

        String extension = sf.d_2.a(myFile.getName());

        String type = myMime.getMimeTypeFromExtension(extension);

        // The authority must match a FileProvider declared for the app, and the file must lie
        // under one of its configured paths; otherwise getUriForFile throws
        // IllegalArgumentException.
        Uri path = FileProvider.getUriForFile(this, "com.midavio.android.gpstracker.provider", myFile);
        openDownload.setDataAndType(path, type);

        openDownload.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        openDownload.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);



        // When no app can handle the intent, a warning is shown instead of the exception escaping.
        try {
            startActivity(Intent.createChooser(openDownload, "Choose an application to open with:"));
        } catch (ActivityNotFoundException anfe) {
            showWarning(getString(R.string.milli_no_app_to_handle));
        }
    }

    public void showConfirmDialog(
            String title,
            String message,
            String positiveText,
            String negativeText,
            SweetAlertDialog.OnSweetClickListener positiveCallback,
            SweetAlertDialog.OnSweetClickListener negativeCallback
    ) {
        new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText(title)
                .setContentText(message)
                .setCancelText(negativeText)
                .setConfirmText(positiveText)
                .showCancelButton(true)
                .setConfirmClickListener(positiveCallback)
                .setCancelClickListener(negativeCallback)
                .show();
    }

    public void openUrl(String url) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }

    /**
     * The cancel button only closes the dialog through SweetAlertDialog::cancel; only the confirm
     * button runs caller code.
     */
    public void showCancelDialog(String title, String message, String positiveText, SweetAlertDialog.OnSweetClickListener positiveCallback) {
        new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText(title)
                .setContentText(message)
                .setCancelText("Cancel")
                .setConfirmText(positiveText)
                .showCancelButton(true)
                .setConfirmClickListener(positiveCallback)
                .setCancelClickListener(SweetAlertDialog::cancel)
                .show();
    }


    /**
     * Same conversion as dpToPx, using this activity's resources.
     */
    public int toPixels(float dps) {
        return (int) (dps * (getResources().getDisplayMetrics().densityDpi / 160f));
    }

    public void showFullDialog(
            String title,
            String message,
            String positiveText,
            String neutralText,
            String negativeText,
            SweetAlertDialog.OnSweetClickListener positiveCallback,
            SweetAlertDialog.OnSweetClickListener neutralCallback,
            SweetAlertDialog.OnSweetClickListener negativeCallback
    ) {
        new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText(title)
                .setContentText(message)
                .setCancelText(negativeText)
                .setConfirmText(positiveText)
                .setNeutralText(neutralText)
                .showCancelButton(true)
                .setConfirmClickListener(positiveCallback)
                .setNeutralClickListener(neutralCallback)
                .setCancelClickListener(negativeCallback)
                .show();
    }

    /**
     * Despite the name, this shows title and message in loadingDialog with ERROR_TYPE styling,
     * replacing any open loading dialog; dismissLoadingDialog closes it.
     */
    public void showProgress(String title, String message) {
        showLoadingDialogWithStyle(title, message, SweetAlertDialog.ERROR_TYPE);
    }

    /**
     * Shows the "Please wait..." progress dialog made in onCreate; dismissProgressDialog closes it.
     */
    public void showLoading() {
        progressDialog.show();
    }

    public void setToggleState(com.nightonke.jellytogglebutton.JellyToggleButton toggle, boolean checked) {
        toggle.setChecked(checked);
    }

    /**
     * Keeps the instant and carries the zone over by ID. DateTimeZone.forID throws
     * IllegalArgumentException for an ID that Joda does not know.
     */
    public org.joda.time.DateTime toDateTime(Calendar cal) {
        org.joda.time.DateTimeZone timeZone = org.joda.time.DateTimeZone.forID(cal.getTimeZone().getID());
        return new org.joda.time.DateTime(cal.getTimeInMillis(), timeZone);
    }

    public void showOkDialog(String title, String message, SweetAlertDialog.OnSweetClickListener callback) {
        new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText(title)
                .setContentText(message)
                .setConfirmText("OK")
                .setConfirmClickListener(callback)
                .show();
    }

    /**
     * Acts only on the picker's request code with RESULT_OK, and missing time extras default to 0,
     * the epoch. Both ends are placed in the zone named by the "timeZone" extra, which
     * TimeZone.getTimeZone maps to GMT when the ID is unrecognised. The callback then runs once
     * with the interval.
     */
    public void handleDateTimeResult(int requestCode, int resultCode, Intent intent, IntervalCallback callback) {
        if (requestCode == DateIntervalPicker.timeRequestCode && resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                long start = intent.getLongExtra("startTimeInMillis", 0);
                long stop = intent.getLongExtra("endTimeInMillis", 0);
                String timezomeId = intent.getStringExtra("timeZone");
                org.joda.time.DateTime startDate = new org.joda.time.DateTime(start,
                        org.joda.time.DateTimeZone.forTimeZone(TimeZone.getTimeZone(timezomeId)));
                org.joda.time.DateTime endDate = new org.joda.time.DateTime(stop,
                        org.joda.time.DateTimeZone.forTimeZone(TimeZone.getTimeZone(timezomeId)));
                CustomDateTimeInterval timeInterval = new CustomDateTimeInterval(startDate, endDate);
                timeInterval.setTimezone(timezomeId);
                callback.onIntervalSelected(timeInterval);
            } else {
                Log.e("Time", "not come");
            }
        }
    }

    /**
     * Positive dy hides the button, negative dy shows it, and zero leaves it as it is.
     */
    public void updateFabVisibility(FloatingActionButton fab, int dy) {
        if (dy > 0) {
            fab.hide();
        } else if (dy < 0) {
            fab.show();
        }
    }

    /**
     * The fragment is looked up by its class's simple name, as added by addFragment, so whichever
     * fragment holds that tag is removed, not necessarily the instance passed. A null fragment, or
     * no fragment under that tag, does nothing.
     */
    public <T extends DialogFragment> void removeFragment(T fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager == null) {
            return;
        }
        if (fragment != null) {
            DialogFragment myFragment = (DialogFragment) fragmentManager.findFragmentByTag(fragment.getClass().getSimpleName());
            if (myFragment == null) {
                return;
            }
            getSupportFragmentManager()
                    .beginTransaction()
                    .remove(myFragment)
                    .commit();
        }
    }

    //Loading Dialog API

    public void showLoadingDialog(String title, String message) {
        // Dismissing first means a new message replaces an open loading dialog rather than
        // stacking on it.
        dismissLoadingDialog();
        loadingDialog = new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText(title)
                .setContentText(message);
        loadingDialog.show();
    }

    protected void dismissProgressDialog() {
        // Skipped while finishing, so no dismiss is sent to a window that is going away.
        if (!isFinishing()) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    public void showLoadingDialogWithStyle(String title, String message, int styleType) {
        dismissLoadingDialog();
        loadingDialog = new SweetAlertDialog(this, styleType)
                .setTitleText(title)
                .setContentText(message);
        loadingDialog.show();
    }

    protected void dismissLoadingDialog() {
        // Same finishing guard as dismissProgressDialog.
        if (!isFinishing()) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    public void showAlertDialog(String title, String message, SweetAlertDialog.OnSweetClickListener callback) {
        new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText(title)
                .setContentText(message)
                .setConfirmText("OK")
                .setConfirmClickListener(callback).show();
    }




    public int getColorCompat(int resourceId) {
        return getResources().getColor(resourceId);
    }

    /**
     * Decodes the "data" string extra with Gson; an absent extra gives null. getExtraObjectByType
     * does the same for generic types given as a Type.
     */
    public <T> T getExtraObject(com.google.gson.Gson gson, Class<T> classOfT) {
        String json = getDataExtra();
        if (json != null) {
            return gson.fromJson(json, classOfT);
        } else {
            return null;
        }
    }

    public <T> T getExtraObjectByType(com.google.gson.Gson gson, Type type) {
        String json = getDataExtra();
        if (json != null) {
            return gson.fromJson(json, type);
        } else {
            return null;
        }
    }

    public String getDataExtra() {
        Intent intent = this.getIntent();
        String json = intent.getStringExtra("data");
        return json;
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
        // Built here but not shown: showLoading displays it, and setCancelable(false) keeps the
        // back button from closing it.
        progressDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.getProgressHelper().setBarColor(ContextCompat.getColor(UtilActivity.this, R.color.colorAccent));
        progressDialog.setTitleText("Please wait...");
        progressDialog.setCancelable(false);

    }

    /**
     * Errors on non-EditText views go to showError until the first EditText error, which gets the
     * inline error, focus and the soft keyboard, and ends the loop. For a spinner error followed
     * by fields A and B, the spinner message is shown, A is marked and B is left untouched.
     */
    public void onValidationFailed(List<ValidationError> errors) {
        // Display error messages with an error indicator
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(this);

            // Display error messages
            if (view instanceof EditText) {
                ((EditText) view).setError(message);
                view.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
                return;
            } else {
                showError(message);
            }

        }

    }



    public int getSelectedZoneIndex() {
        return selectedZoneIndex;
    }

    /**
     * A blank field reads as 0; non-numeric text throws NumberFormatException.
     */
    public double getDoubleValue(EditText editText) {
        String value = getTrimmedText(editText);
        return value.isEmpty() ? 0 : Double.parseDouble(value);
    }

    /**
     * Clears PinConfigSender's user and session before opening MILLI_LoginActivity.
     */
    public void showEmptyState() {
        PinConfigSender.setUser(null);
        PinConfigSender.setSession(null);
        openActivity(MILLI_LoginActivity.class, true);
    }

    /**
     * Same as getExtraObject but reads the "ex_data" extra.
     */
    public <T> T getExtraObjectFromEx(com.google.gson.Gson gson, Class<T> classOfT) {
        String json = getExData();
        if (json != null) {
            return gson.fromJson(json, classOfT);
        } else {
            return null;
        }
    }

    public <T> T getExtraObjectByTypeFromEx(com.google.gson.Gson gson, Type type) {
        String json = getExData();
        if (json != null) {
            return gson.fromJson(json, type);
        } else {
            return null;
        }
    }

    public String getExData() {
        Intent intent = this.getIntent();
        String json = intent.getStringExtra("ex_data");
        return json;
    }

    /**
     * A blank field reads as 0 and "12" gives 12, while "-" or "1.5" throws NumberFormatException.
     */
    public int getIntValue(EditText editText) {
        String value = getTrimmedText(editText);
        return value.isEmpty() ? 0 : Integer.parseInt(value);
    }

    /**
     * TypeToken.getParameterized builds the List<elementClass> type, so Gson creates elementClass
     * instances rather than generic maps. null data gives null.
     */
    public <T> List<T> getObjectList(com.google.gson.Gson gson, Class<T> elementClass, String data) {
        Type type = com.google.gson.reflect.TypeToken.getParameterized(List.class, elementClass)
                .getType();

        if (data != null) {
            return gson.fromJson(data, type);
        }
        return null;
    }

    public long getLongValue(EditText editText) {
        String value = getTrimmedText(editText);
        return value.isEmpty() ? 0 : Long.parseLong(value);
    }

    /**
     * Returns 0 when no raw resource has that name.
     */
    public int getRawResourceId(String rawResource) {
        return getResources().getIdentifier(rawResource, "raw", getPackageName());
    }

    /**
     * Also maps a lone "-" to 0 instead of throwing: "-5" gives -5, "-" and "" give 0, and other
     * non-numeric text still throws NumberFormatException.
     */
    public long getLongValueOrZero(EditText editText) {
        String value = getTrimmedText(editText);
        return !value.isEmpty() && !value.equals("-") ? Long.parseLong(value) : 0;
    }
}
