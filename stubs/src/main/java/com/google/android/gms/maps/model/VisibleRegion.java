// Stand-in for com.google.android.gms.maps.model.VisibleRegion (play-services-maps is not served).
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

/** The four corners of what the camera shows, and the bounds around them. */
public final class VisibleRegion implements Parcelable {
    public final LatLng nearLeft;
    public final LatLng nearRight;
    public final LatLng farLeft;
    public final LatLng farRight;
    public final LatLngBounds latLngBounds;

    public VisibleRegion(LatLng nearLeft, LatLng nearRight, LatLng farLeft, LatLng farRight, LatLngBounds latLngBounds) {
        this.nearLeft = nearLeft;
        this.nearRight = nearRight;
        this.farLeft = farLeft;
        this.farRight = farRight;
        this.latLngBounds = latLngBounds;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The six LatLng go out as one typed array in this order, and createFromParcel reads them
        // back by index, so both must keep it; the Maps SDK uses its own parcel layout instead.
        dest.writeTypedArray(new LatLng[]{nearLeft, nearRight, farLeft, farRight,
                latLngBounds.southwest, latLngBounds.northeast}, flags);
    }

    public static final Creator<VisibleRegion> CREATOR = new Creator<VisibleRegion>() {
        @Override
        public VisibleRegion createFromParcel(Parcel source) {
            LatLng[] p = source.createTypedArray(LatLng.CREATOR);
            return new VisibleRegion(p[0], p[1], p[2], p[3], new LatLngBounds(p[4], p[5]));
        }

        @Override
        public VisibleRegion[] newArray(int size) {
            return new VisibleRegion[size];
        }
    };
}
