/*
 * Application that sets up process-wide services before any screen runs: an app context holder,
 * the saved theme, a Calligraphy font interceptor with Roboto Slab as default, the Dagger
 * AppComponent, JodaTimeAndroid, the stored server URL, and several letter-named libraries.
 * Activities get their dependencies through getAppComponent, which is null until initAppComponent
 * has run in onCreate. The application also registers itself as the listener whose a method logs
 * whether the latest or legacy renderer is in use. Last, on Android O and later, it registers
 * eighteen high-importance notification channels, each with its own sound, lights and vibration.
 */
package com.midavio.android.gpstracker;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;

import com.midavio.android.gpstracker.mvp.model.AppConstants;
import com.midavio.android.gpstracker.utils.PinConfigSender;
import com.midavio.android.gpstracker.utils.ThemeUtils;

import app.di.AppComponent;
import app.di.ApplicationComponent;
import app.di2.ApplicationModule;
import app.di2.NetworkModule;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;

import java.util.Locale;

import kb.g_2;
import net.danlew.android.joda.JodaTimeAndroid;
import timber.log.Timber;

public class MILLI_GPSTrackerApplication extends Application implements x4.f_2 {

    private AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        base.AppContext.init(this);

        ac.b_2.j(this,
                new bc.b_2(this, Locale.ENGLISH)
                        .d());

        // The theme is taken from the default shared preferences before any activity inflates.
        ThemeUtils.applyAppTheme(PreferenceManager.getDefaultSharedPreferences(this));

        CalligraphyConfig calligraphyConfig = new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/RobotoSlab-Regular.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build();

        jc.f_2.e(
                jc.f_2
                        .c()
                        .addInterceptor(new CalligraphyInterceptor(calligraphyConfig))
                        .build()
        );

        new pa.a_2.a_3()
                .b(this)
                .c(0)
                .d(getPackageName())
                .e(true)
                .a();


        // Activities start after Application.onCreate, so the component is ready before any of
        // them call getAppComponent.
        initAppComponent();
        JodaTimeAndroid.init(this);

        // Restore the previously stored server URL
        restoreServerUrl();

        kb.d_2 config = new kb.d_2.a_2(this)
                .e(1)
                .b(false)
                .c(false)
                .d(0)
                .f(new g_2(pb.b_2.a_2.SEQUENTIAL))
                .a();

        kb.c_2.a.a(config);

        // Passes LATEST as the requested value and this application as the listener, so a is
        // called with the outcome.
        x4.d_2.b(getApplicationContext(), x4.d_2.a_2.LATEST, this);
        n1.g_2.d(getApplicationContext());

        createNotificationChannels();
    }

    @Override
    public void a(x4.d_2.a_2 rendererType) {
        // Only LATEST and LEGACY are logged; any other value falls through silently.
        switch (rendererType) {
            case LATEST:
                Timber.tag("GPS Map").d("The latest version of the renderer is used.");
                break;
            case LEGACY:
                Timber.tag("GPS Map").d("The legacy version of the renderer is used.");
                break;
        }
    }

    /**
     * Each id is both the channel id and the name of its raw sound file.
     */
    private void createNotificationChannels() {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        createNotificationChannel(manager, "tracker", "General", "General Notification");
        createNotificationChannel(manager, "deviceoverspeed", "Device Overspeed", "Device Overspeed Notification");
        createNotificationChannel(manager, "geofenceenter", "Geofence Enter", "Geofence Enter Notification");
        createNotificationChannel(manager, "geofenceexit", "Geofence Exit", "Geofence Exit Notification");
        createNotificationChannel(manager, "ignitionoff", "Switch Off", "Switch Off Notification");
        createNotificationChannel(manager, "ignitionon", "Switch On", "Switch On Notification");
        createNotificationChannel(manager, "sos", "Alarm", "SOS Alarm Notification");
        createNotificationChannel(manager, "powercut", "Alarm Power Cut", "Power Cut Alarm Notification");
        createNotificationChannel(manager, "acoff", "AC Off", "AC Off Notification");
        createNotificationChannel(manager, "acon", "AC On", "AC On Notification");
        createNotificationChannel(manager, "dooropen", "Door Open", "Door Open Notification");
        createNotificationChannel(manager, "doorclose", "Door Closed", "Door Closed Notification");
        createNotificationChannel(manager, "driverdrowsy", "Driver Drowsy", "Driver Drowsy Notification");
        createNotificationChannel(manager, "driverenergetic", "Driver Energetic", "Driver Energetic Notification");
        createNotificationChannel(manager, "statechanged", "State Changed", "State Changed Notification");
        createNotificationChannel(manager, "tollareaenter", "Toll Area Enter", "Toll Area Enter Notification");
        createNotificationChannel(manager, "batteryCharged", "Battery Charged", "Battery Charged Notification");
        createNotificationChannel(manager, "batteryLow", "Battery Low", "Battery Low Notification");
    }

    // Each channel plays the raw sound resource named after its id in lowercase
    private void createNotificationChannel(NotificationManager manager, String id, String name, String description) {
        // Below Android O nothing is created, as notification channels do not exist there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Uri uri = Uri.parse("android.resource://"+ getPackageName() +"/raw/"+id.toLowerCase(Locale.ROOT));
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();

            NotificationChannel channel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription(description);
            channel.setShowBadge(true);
            channel.canShowBadge();
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.enableVibration(true);
            channel.setSound(uri, audioAttributes);
            // Android reads this as alternating off and on times in milliseconds: wait 100,
            // vibrate 200, wait 300, vibrate 400, wait 500.
            channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500});
            // Creating a channel whose id already exists only updates its name and description;
            // sound, lights and vibration stay as first created until the app data is cleared.
            manager.createNotificationChannel(channel);
        }
    }

    private void restoreServerUrl() {
        // Reads back the URL that the OTP screen saves through PinConfigSender.storeServerUrl.
        AppConstants.setServerUrl(PinConfigSender.loadServerUrl());
    }


    /**
     * Returns null if called before onCreate has run initAppComponent.
     */
    public AppComponent getAppComponent() {
        return appComponent;
    }

    private void initAppComponent() {
        // The ApplicationModule is given this application instance.
        appComponent = ApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .networkModule(new NetworkModule())
                .build();
    }

}
