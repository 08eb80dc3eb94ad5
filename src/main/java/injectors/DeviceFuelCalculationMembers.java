package injectors;

import app.presenter.DevicePresenter;
import com.google.gson.Gson;
import com.midavio.android.gpstracker.MILLI_DeviceFuelCalculationActivity;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;

/**
 * Static setters for the device fuel calculation activity. Each overwrites one field without a
 * null check; the JSON mapper goes into the field named arguments.
 */
public final class DeviceFuelCalculationMembers {
    private DeviceFuelCalculationMembers() {
    }

    public static void setAppStates(MILLI_DeviceFuelCalculationActivity target,
            AppStates appStates) {
        target.appStates = appStates;
    }

    public static void setDevicePresenter(MILLI_DeviceFuelCalculationActivity target,
            DevicePresenter presenter) {
        target.presenter = presenter;
    }

    public static void setJsonMapper(MILLI_DeviceFuelCalculationActivity target, Gson jsonMapper) {
        target.arguments = jsonMapper;
    }

    public static void setUser(MILLI_DeviceFuelCalculationActivity target, User user) {
        target.user = user;
    }
}
