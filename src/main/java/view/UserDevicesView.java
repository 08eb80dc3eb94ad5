/*
 * View contract for a user's devices: the whole UserDevicesState, a Server, and a
 * DeviceCumPosition list.
 */
package view;

import com.midavio.android.gpstracker.mvp.model.DeviceCumPosition;
import com.midavio.android.gpstracker.mvp.model.Server;
import com.midavio.android.gpstracker.mvp.model.UserDevicesState;

import java.util.List;

/**
 * User devices view interface.
 */
public interface UserDevicesView extends BaseView {
    void showUserDevicesState(UserDevicesState state);
    void showServer(Server server);
    /**
     * A class that also implements DeviceView gets the same element type through two differently
     * named methods.
     */
    void showDeviceCumPositions2(List<DeviceCumPosition> positions);
}
