/*
 * View contract for Notification lists; its four callbacks all take List<Notification>, so the
 * method alone tells the view whether it holds all, unread, read or history entries.
 */
package view;

import com.midavio.android.gpstracker.mvp.model.Notification;

import java.util.List;

/**
 * Notification list view for displaying multiple notifications.
 */
public interface NotificationListView extends BaseView {
    void showNotifications(List<Notification> notifications);
    void showUnreadNotifications(List<Notification> notifications);
    void showReadNotifications(List<Notification> notifications);
    void showNotificationHistory(List<Notification> notifications);
}
