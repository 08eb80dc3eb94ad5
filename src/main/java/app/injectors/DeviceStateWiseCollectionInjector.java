/*
 * Writes dependencies straight into fields of MILLI_DeviceStateWiseCollectionActivity, one static
 * setter per field. The class holds no state, and each setter writes a different field, so call
 * order does not matter. Each call overwrites its field without a null check.
 */
package app.injectors;

import app.presenter.AttributePresenter;
import app.presenter.CommandListPresenter;
import app.presenter.DevicePresenter;
import app.presenter.DeviceSearchPresenter;
import app.presenter.PermissionPresenter;
import app.presenter.SendCommandPresenter;
import com.google.gson.Gson;
import com.midavio.android.gpstracker.MILLI_DeviceStateWiseCollectionActivity;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;

/**
 * Static setters for the state-wise device list, filled by DeviceCollectionComponent. The setter
 * names do not follow the fields: each presenter goes into the field of its type.
 */
public final class DeviceStateWiseCollectionInjector {
    /**
     * Private because the class has only static members.
     */
    private DeviceStateWiseCollectionInjector() {
    }

    public static void setAppStates(MILLI_DeviceStateWiseCollectionActivity target,
            AppStates appStates) {
        target.appStates = appStates;
    }

    public static void setGson(MILLI_DeviceStateWiseCollectionActivity target, Gson gson) {
        // The Gson ends up in the activity's field named navigator.
        target.navigator = gson;
    }

    public static void setUser(MILLI_DeviceStateWiseCollectionActivity target, User user) {
        target.user = user;
    }

    public static void setDeviceRepository(MILLI_DeviceStateWiseCollectionActivity target,
            DeviceSearchPresenter presenter) {
        // The DeviceSearchPresenter is stored in devicePresenter.
        target.devicePresenter = presenter;
    }

    public static void setAlertRepository(MILLI_DeviceStateWiseCollectionActivity target,
            AttributePresenter presenter) {
        // The AttributePresenter is stored in alertPresenter. When wiring, go by the parameter
        // type, not by the Repository-style method name.
        target.alertPresenter = presenter;
    }

    public static void setVehicleRepository(MILLI_DeviceStateWiseCollectionActivity target,
            PermissionPresenter presenter) {
        // The PermissionPresenter is stored in menuPresenter.
        target.menuPresenter = presenter;
    }

    public static void setGeofenceRepository(MILLI_DeviceStateWiseCollectionActivity target,
            DevicePresenter presenter) {
        // The DevicePresenter is stored in reportPresenter, not in devicePresenter.
        target.reportPresenter = presenter;
    }

    public static void setReportRepository(MILLI_DeviceStateWiseCollectionActivity target,
            CommandListPresenter presenter) {
        // The CommandListPresenter is stored in commandPresenter.
        target.commandPresenter = presenter;
    }

    public static void setDriverRepository(MILLI_DeviceStateWiseCollectionActivity target,
            SendCommandPresenter presenter) {
        // The SendCommandPresenter is stored in deviceInfoPresenter.
        target.deviceInfoPresenter = presenter;
    }
}
