package com.midavio.android.gpstracker.fcm;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.midavio.android.gpstracker.MILLI_GPSTrackerApplication;
import com.midavio.android.gpstracker.R;
import com.midavio.android.gpstracker.mvp.model.FcmTokenUpdateData;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;
import com.midavio.android.gpstracker.utils.PinConfigSender;

import java.util.Map;

import app.di.FcmReceiverComponent;
import app.presenter.FcmTokenPresenter;
import view.FcmTokenView;

/**
 * The app's push receiver. A message is shown as a notification on the channel named by its
 * "channel" data (one of those MILLI_GPSTrackerApplication creates; "tracker" when absent), with
 * the notification's title and body or else the "title" and "body" data. A new token is sent to
 * the server for the stored user, as the dashboard does on start.
 */
public class AppFcmReceiverData extends FirebaseMessagingService implements FcmTokenView {

    public User user;
    public AppStates appStates;
    public Gson jsonMapper;
    public FcmTokenPresenter fcmTokenPresenter;

    @Override
    public void onCreate() {
        super.onCreate();
        FcmReceiverComponent.builder()
                .appComponent(((MILLI_GPSTrackerApplication) getApplication()).getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    public void onNewToken(String token) {
        // Nobody is logged in yet: the dashboard sends the token after login.
        if (user.getId() == 0) {
            return;
        }
        fcmTokenPresenter.attachView(this);
        fcmTokenPresenter.setUser(user);
        fcmTokenPresenter.updateFcmToken(jsonMapper, appStates.getFcmId(), token);
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        Map<String, String> data = message.getData();
        RemoteMessage.Notification notification = message.getNotification();
        String title = notification != null ? notification.getTitle() : data.get("title");
        String body = notification != null ? notification.getBody() : data.get("body");
        String channel = data.get("channel") != null ? data.get("channel") : "tracker";

        Intent open = getPackageManager().getLaunchIntentForPackage(getPackageName());
        PendingIntent contentIntent = open == null ? null
                : PendingIntent.getActivity(this, 0, open, PendingIntent.FLAG_IMMUTABLE);
        Notification shown = new NotificationCompat.Builder(this, channel)
                .setSmallIcon(R.drawable.alert_white)
                .setContentTitle(title)
                .setContentText(body)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .build();
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        manager.notify((int) System.currentTimeMillis(), shown);
    }

    @Override
    public void showFcmTokenUpdate(User user, FcmTokenUpdateData tokenUpdateData) {
        appStates.setFcmId(tokenUpdateData.getFcmTokenData().getToken());
        appStates.setFcmDisabled(tokenUpdateData.getFcmTokenData().getDisabled());
        PinConfigSender.saveAppStates(appStates);
        PinConfigSender.saveCurrentUser(user);
    }

    @Override
    public void onDestroy() {
        fcmTokenPresenter.detachView();
        super.onDestroy();
    }

    // A service has no screen: progress and messages of the token update are not shown.
    @Override
    public void showError(String message) {
    }

    @Override
    public void showMessage(String title, String message) {
    }

    @Override
    public void showWarning(String title, String message) {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void showEmptyState() {
    }
}
