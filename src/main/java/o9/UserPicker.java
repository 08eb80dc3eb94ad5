package o9;

import callbacks.UserActionListener;

/**
 * The user list's two row actions under the names the user search screen gives them: the first
 * button opens the user, the second the user's devices.
 */
public interface UserPicker<T> extends UserActionListener<T> {

    void onUserPicked(T model);

    void onUserDeviceCollection(T model);

    @Override
    default void onEditUser(T item) {
        onUserPicked(item);
    }

    @Override
    default void onDeleteUser(T item) {
        onUserDeviceCollection(item);
    }
}
