/*
 * Decides whether a new push token needs registering for a user, and as a side effect copies a
 * disabled flag onto the given details object.
 */
package com.midavio.android.gpstracker.utils;

import com.midavio.android.gpstracker.mvp.model.FcmDetails;
import com.midavio.android.gpstracker.mvp.model.FcmTokenData;
import com.midavio.android.gpstracker.mvp.model.User;

import com.google.gson.Gson;

public class FcmTokenChecker {

    public static boolean checkFcmToken(final Gson type, final User user, final String existingToken, final String token, final FcmTokenData details) {
        final FcmDetails fcmDetails = user.getFcmDetailsAttribute(type);
        // A null new token means there is nothing to register.
        if (token == null) {
            return false;
        }
        // With no stored details the token counts as new. The disabled flag is set only when an
        // existing token is known and the user's fcm.enable attribute is present and false.
        if (fcmDetails == null) {
            if (existingToken != null) {
                if (user.getAttributes().containsKey("fcm.enable")) {
                    if (user.getBoolean("fcm.enable") == false) {
                        details.setDisabled(true);
                    }
                }
            }
            return true;
        }
        // Returns false once an existing token is known and the new token is already stored. Any
        // entry matching the existing token supplies the disabled flag.
        for (final FcmTokenData data : fcmDetails.getData()) {
            if (existingToken != null && data.getToken().equals(token)) {
                return false;
            }
            if (data.getToken().equals(existingToken)) {
                details.setDisabled(data.getDisabled());
            }
        }
        return true;
    }
}
