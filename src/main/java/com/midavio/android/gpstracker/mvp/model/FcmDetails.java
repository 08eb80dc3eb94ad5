package com.midavio.android.gpstracker.mvp.model;

import java.util.List;

/**
 * The FCM tokens stored in a user attribute.
 */
public class FcmDetails {

    private List<FcmTokenData> data;

    public List<FcmTokenData> getData() {
        return data;
    }

    public void setData(List<FcmTokenData> data) {
        this.data = data;
    }
}
