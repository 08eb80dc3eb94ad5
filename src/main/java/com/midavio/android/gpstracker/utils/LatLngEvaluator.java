/*
 * Lets property animators move a map marker between two LatLng values by linear interpolation of
 * latitude and longitude; fraction 0.5 between (10,20) and (20,40) gives (15,30).
 */
package com.midavio.android.gpstracker.utils;

import android.animation.TypeEvaluator;

import com.google.android.gms.maps.model.LatLng;

public class LatLngEvaluator implements TypeEvaluator<LatLng> {
    @Override
    public LatLng evaluate(float animationFraction, LatLng startValue, LatLng endValue) {
        double lat = (endValue.latitude - startValue.latitude) * animationFraction + startValue.latitude;
        double lng = (endValue.longitude - startValue.longitude) * animationFraction + startValue.longitude;
        LatLng latLng = new LatLng(lat, lng);

        return latLng;
    }
}
