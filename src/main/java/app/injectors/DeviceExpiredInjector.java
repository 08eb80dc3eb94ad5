/*
 * Three static setters that write app state, a Gson instance and the current user straight into
 * public fields of a MILLI_DeviceExpiredOrToExpireActivity, with no null checks; calling one twice
 * keeps only the last value.
 */
package app.injectors;

import com.google.gson.Gson;

import com.midavio.android.gpstracker.MILLI_DeviceExpiredOrToExpireActivity;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;

public final class DeviceExpiredInjector {
    public static void setAppStates(MILLI_DeviceExpiredOrToExpireActivity instance, AppStates appStates) {
        instance.appStates = appStates;
    }

    public static void setSession(MILLI_DeviceExpiredOrToExpireActivity instance, Gson session) {
        instance.session = session;
    }

    public static void setCurrentUser(MILLI_DeviceExpiredOrToExpireActivity instance, User currentUser) {
        instance.currentUser = currentUser;
    }
}
