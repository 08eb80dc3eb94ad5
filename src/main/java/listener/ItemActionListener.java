package listener;

import callbacks.UserActionListener;

/**
 * The user row actions under the names a user list screen gives them: the first action opens
 * the user, the second the user's devices.
 */
public interface ItemActionListener<T> extends UserActionListener<T> {

    void openUserDetails(T item);

    void openDeviceCollection(T item);

    @Override
    default void onEditUser(T item) {
        openUserDetails(item);
    }

    @Override
    default void onDeleteUser(T item) {
        openDeviceCollection(item);
    }
}
