package listener;

import callbacks.UserActionListener;

/**
 * The row actions under the names a device list screen gives them: the first action opens the
 * device, the second the device's users.
 */
public interface ModelActionListener<T> extends UserActionListener<T> {

    void onDeviceOpened(T item);

    void onDeviceUsers(T item);

    @Override
    default void onEditUser(T item) {
        onDeviceOpened(item);
    }

    @Override
    default void onDeleteUser(T item) {
        onDeviceUsers(item);
    }
}
