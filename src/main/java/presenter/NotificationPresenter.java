package presenter;

import app.api.request.NotificationListRequest;
import app.api.request.NotificationRequest;
import app.presenter2.ApiCallback;
import com.midavio.android.gpstracker.mvp.model.Device;
import com.midavio.android.gpstracker.mvp.model.Group;
import com.midavio.android.gpstracker.mvp.model.Notification;
import com.midavio.android.gpstracker.mvp.model.Typed;
import com.midavio.android.gpstracker.mvp.model.User;
import io.reactivex.disposables.Disposable;
import view.NotificationListView;
import view.NotificationView;

import java.util.List;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the notifications of the target set last and hands them to the NotificationListView. The
 * same presenter is injected under several names (app.presenter.ResultB, NotificationPresenter and
 * NotificationListPresenter): each is a subclass that adds nothing, and FenceConverterModule builds
 * the NotificationListPresenter one.
 *
 * <p>setUser, setDevice and setGroup each call reset first, so at most one target is set, and the
 * flags must be set after the target. With loadAll the whole list (for the attach dialog) goes to
 * showNotifications; otherwise the items linked to the user, group or device go to
 * showNotificationHistory, showReadNotifications or showUnreadNotifications.
 *
 * <p>Built with a NotificationRequest, it also loads the event types and creates, updates and deletes
 * one notification, answering on the NotificationView set with setNotificationView.
 */
public class NotificationPresenter {

    private NotificationListView view;
    private NotificationListRequest repository;
    private NotificationView notificationView;
    private NotificationRequest notificationRequest;
    private Disposable subscription;

    private boolean loadAll;
    private boolean attachMode;
    private boolean showInactive;

    private User user;
    private Device device;
    private Group group;

    public NotificationPresenter(NotificationListRequest repository) {
        this.repository = repository;
    }

    public NotificationPresenter(NotificationListRequest repository, NotificationRequest notificationRequest) {
        this.repository = repository;
        this.notificationRequest = notificationRequest;
    }

    private ApiCallback<List<Notification>> createNotificationListObserver() {
        return new ApiCallback<List<Notification>>(view) {
            @Override
            public void onSuccessData(List<Notification> data) {
                if (loadAll) {
                    view.showNotifications(data);
                } else if (user != null) {
                    view.showNotificationHistory(data);
                } else if (group != null) {
                    view.showReadNotifications(data);
                } else if (device != null) {
                    view.showUnreadNotifications(data);
                } else {
                    view.showNotifications(data);
                }
            }
        };
    }

    private ApiCallback<List<Typed>> createTypesObserver() {
        return new ApiCallback<List<Typed>>(notificationView) {
            @Override
            public void onSuccessData(List<Typed> data) {
                notificationView.showTypedNotifications(data);
            }
        };
    }

    private ApiCallback<Notification> createCreateObserver() {
        return new ApiCallback<Notification>(notificationView) {
            @Override
            public void onSuccessData(Notification data) {
                notificationView.showNotification(data);
            }
        };
    }

    private ApiCallback<Notification> createUpdateObserver() {
        return new ApiCallback<Notification>(notificationView) {
            @Override
            public void onSuccessData(Notification data) {
                notificationView.showNotificationSent(data);
            }
        };
    }

    private ApiCallback<retrofit2.Response<Void>> createDeleteObserver(Notification notification) {
        return new ApiCallback<retrofit2.Response<Void>>(notificationView) {
            @Override
            public void onSuccessData(retrofit2.Response<Void> data) {
                notificationView.showNotificationRead(notification);
            }
        };
    }

    public void setNotificationView(NotificationView notificationView) {
        this.notificationView = notificationView;
    }

    /** GET notifications/types; the types go to showTypedNotifications. */
    public void loadTypes() {
        notificationView.showProgress();
        subscription = notificationRequest.fetchTypes()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(createTypesObserver());
    }

    /** POST notifications; the created notification goes to showNotification. */
    public void createNotification(Notification notification) {
        notificationRequest.setNotification(notification);
        notificationView.showProgress();
        subscription = notificationRequest.fetchNotification()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(createCreateObserver());
    }

    /** PUT notifications/{id}; the updated notification goes to showNotificationSent. */
    public void updateNotification(Notification notification) {
        notificationRequest.setNotification(notification);
        notificationView.showProgress();
        subscription = notificationRequest.fetchNotificationDetails()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(createUpdateObserver());
    }

    /** DELETE notifications/{id}; the deleted notification goes to showNotificationRead. */
    public void deleteNotification(Notification notification) {
        notificationRequest.setNotification(notification);
        notificationView.showProgress();
        subscription = notificationRequest.deleteNotification()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(createDeleteObserver(notification));
    }

    public void attachView(NotificationListView view) {
        this.view = view;
    }

    public void setView(NotificationListView view) {
        this.view = view;
    }

    /**
     * Cancels the pending request and drops the view; attachView must run again before a load.
     */
    public void detachView() {
        unsubscribe();
        view = null;
    }

    /**
     * Sends the id of the target (0 when unset) with loadAll as the "all" flag; attachMode or
     * showInactive set the "refresh" flag. The request's deviceId, fromId and toId go out as the
     * deviceId, userId and groupId query values, includeDeleted as all and includeHidden as
     * refresh.
     */
    public void loadNotifications() {
        if (user != null) {
            repository.setFromId(user.getId());
        }
        if (device != null) {
            repository.setDeviceId(device.getId());
        }
        if (group != null) {
            repository.setToId(group.getId());
        }
        repository.setIncludeDeleted(loadAll);
        repository.setIncludeHidden(attachMode || showInactive);
        view.showProgress();
        subscription = repository.fetchNotifications()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(createNotificationListObserver());
    }

    public void load() {
        loadNotifications();
    }

    /**
     * Acts only on the latest request, the one held in subscription.
     */
    public void unsubscribe() {
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }

    public void cancelRequest() {
        unsubscribe();
    }

    public void reset() {
        user = null;
        device = null;
        group = null;
        loadAll = false;
        attachMode = false;
        showInactive = false;
        repository.setIncludeDeleted(false);
        repository.setIncludeHidden(false);
        repository.setFromId(0);
        repository.setDeviceId(0);
        repository.setToId(0);
    }

    public void setUser(User user) {
        reset();
        this.user = user;
    }

    public void setDevice(Device device) {
        reset();
        this.device = device;
    }

    public void setGroup(Group group) {
        reset();
        this.group = group;
    }

    public void setLoadAll(boolean loadAll) {
        this.loadAll = loadAll;
    }

    public void setShowAll(boolean showAll) {
        this.loadAll = showAll;
    }

    public void setAttachMode(boolean attachMode) {
        this.attachMode = attachMode;
    }

    public void setForAttach(boolean forAttach) {
        this.attachMode = forAttach;
    }

    public void setLoadForUser(boolean loadForUser) {
        this.attachMode = loadForUser;
    }

    public void setShowInactive(boolean showInactive) {
        this.showInactive = showInactive;
    }
}
