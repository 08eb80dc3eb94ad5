package view;

import com.midavio.android.gpstracker.mvp.model.User;

import java.util.List;

/**
 * User list view for displaying multiple users.
 */
public interface UserListView extends BaseView {
    /**
     * All four methods take the same list type, so the compiler cannot catch a call to the wrong
     * one.
     */
    void showUsers(List<User> users);
    void showActiveUsers(List<User> users);
    void showDisabledUsers(List<User> users);
    void showAdminUsers(List<User> users);
}
