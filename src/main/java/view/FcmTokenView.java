/*
 * View contract told of an FCM token update, receiving both the User and the FcmTokenUpdateData in
 * one call.
 */
package view;

import com.midavio.android.gpstracker.mvp.model.FcmTokenUpdateData;
import com.midavio.android.gpstracker.mvp.model.User;

/**
 * FCM Token view interface.
 */
public interface FcmTokenView extends BaseView {
    void showFcmTokenUpdate(User user, FcmTokenUpdateData fcmTokenUpdateData);
}
