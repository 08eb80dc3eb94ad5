package app.injectors;

import app.presenter.UserListPresenter;
import com.google.gson.Gson;
import com.midavio.android.gpstracker.MILLI_UserSearchActivity;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;

/**
 * Static setters for the user search activity. Each overwrites one field without a null check;
 * the user goes into currentUser, the Gson into navigator and the presenter into userRepository.
 */
public final class UserSearchActivityInjector {
    private UserSearchActivityInjector() {
    }

    public static void setAppStates(MILLI_UserSearchActivity target, AppStates appStates) {
        target.appStates = appStates;
    }

    public static void setGson(MILLI_UserSearchActivity target, Gson gson) {
        target.navigator = gson;
    }

    public static void setUser(MILLI_UserSearchActivity target, User user) {
        target.currentUser = user;
    }

    public static void setUserListPresenter(MILLI_UserSearchActivity target,
            UserListPresenter presenter) {
        target.userRepository = presenter;
    }
}
