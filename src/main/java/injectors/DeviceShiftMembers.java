package injectors;

import app.injectors.DeviceShiftInjector;
import app.presenter.DeviceShiftPresenter;
import com.google.gson.Gson;
import com.midavio.android.gpstracker.DeviceShiftActivity;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;

/**
 * app.injectors.DeviceShiftInjector under the name DeviceShiftComponent uses (its own package has
 * a contract interface of that simple name); every setter hands on to it.
 */
public final class DeviceShiftMembers {
    private DeviceShiftMembers() {
    }

    public static void setAppStates(DeviceShiftActivity target, AppStates appStates) {
        DeviceShiftInjector.setAppStates(target, appStates);
    }

    public static void setShiftStore(DeviceShiftActivity target, DeviceShiftPresenter shiftStore) {
        DeviceShiftInjector.setShiftStore(target, shiftStore);
    }

    public static void setJsonMapper(DeviceShiftActivity target, Gson jsonMapper) {
        DeviceShiftInjector.setJsonMapper(target, jsonMapper);
    }

    public static void setUser(DeviceShiftActivity target, User user) {
        DeviceShiftInjector.setUser(target, user);
    }
}
