package app.injectors;

import com.google.gson.Gson;
import com.midavio.android.gpstracker.MILLI_UserCollectionActivity;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;
import app.presenter.UserListPresenter;

/**
 * UserCollectionInjector under the name UserCollectionComponent uses (its own package has a contract
 * interface of that simple name); every setter hands on to it.
 */
public final class UserCollectionActivityInjector {
    private UserCollectionActivityInjector() {
    }

    public static void setAppStates(MILLI_UserCollectionActivity target, AppStates appStates) {
        UserCollectionInjector.setAppStates(target, appStates);
    }

    public static void setJsonMapper(MILLI_UserCollectionActivity target, Gson jsonMapper) {
        UserCollectionInjector.setJsonMapper(target, jsonMapper);
    }

    public static void setUser(MILLI_UserCollectionActivity target, User user) {
        UserCollectionInjector.setUser(target, user);
    }

    public static void setUserStore(MILLI_UserCollectionActivity target,
            UserListPresenter userStore) {
        UserCollectionInjector.setUserStore(target, userStore);
    }
}
