package injectors;

import app.injectors.DeviceSearchInjector;
import app.presenter.DeviceSearchPresenter;
import com.google.gson.Gson;
import com.midavio.android.gpstracker.MILLI_DeviceSearchActivity;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;

/**
 * app.injectors.DeviceSearchInjector under the name DeviceSearchComponent uses (its own package
 * has a contract interface of that simple name); every setter hands on to it.
 */
public final class DeviceSearchMembers {
    private DeviceSearchMembers() {
    }

    public static void setAppStates(MILLI_DeviceSearchActivity target, AppStates appStates) {
        DeviceSearchInjector.setAppStates(target, appStates);
    }

    public static void setDeviceSearchPresenter(MILLI_DeviceSearchActivity target,
            DeviceSearchPresenter presenter) {
        DeviceSearchInjector.setDeviceSearchStore(target, presenter);
    }

    public static void setJsonMapper(MILLI_DeviceSearchActivity target, Gson jsonMapper) {
        DeviceSearchInjector.setJsonMapper(target, jsonMapper);
    }

    public static void setUser(MILLI_DeviceSearchActivity target, User user) {
        DeviceSearchInjector.setUser(target, user);
    }
}
