/*
 * Writes straight into the public fields of an AppFcmReceiverData, with one static setter per
 * dependency. The setters are independent, so they may run in any order, and a repeated call just
 * replaces the earlier value.
 */
package fcm;

import app.presenter.FcmTokenPresenter;
import com.google.gson.Gson;
import com.midavio.android.gpstracker.fcm.AppFcmReceiverData;
import com.midavio.android.gpstracker.mvp.model.User;
import com.midavio.android.gpstracker.mvp.model.utils.AppStates;

/**
 * Static setters for AppFcmReceiverData, filled by FcmReceiverComponent. Each overwrites one
 * field without a null check.
 */
public final class FcmReceiverMembers {
    /**
     * Private, so the class has no instances and is used only through static calls.
     */
    private FcmReceiverMembers() {
    }

    public static void setAppStates(AppFcmReceiverData target, AppStates appStates) {
        target.appStates = appStates;
    }

    public static void setFcmTokenPresenter(AppFcmReceiverData target, FcmTokenPresenter presenter) {
        target.fcmTokenPresenter = presenter;
    }

    public static void setJsonMapper(AppFcmReceiverData target, Gson jsonMapper) {
        target.jsonMapper = jsonMapper;
    }

    public static void setUser(AppFcmReceiverData target, User user) {
        target.user = user;
    }
}
