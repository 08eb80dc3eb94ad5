/*
 * View contract for single notifications that are shown, sent or marked read;
 * showTypedNotifications is the only callback that takes a list, and it holds Typed entries.
 */
package view;

import com.midavio.android.gpstracker.mvp.model.Notification;
import com.midavio.android.gpstracker.mvp.model.Typed;

import java.util.List;

/**
 * Notification view interface.
 */
public interface NotificationView extends BaseView {
    void showNotification(Notification notification);
    void showTypedNotifications(List<Typed> typeds);
    void showNotificationSent(Notification notification);
    void showNotificationRead(Notification notification);
}
