// Stand-in for com.github.bkhezry.mapdrawingtools.model.DataModel (MapDrawingTools is not served).
package com.github.bkhezry.mapdrawingtools.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

/**
 * The drawn points, as the drawing screen returns them under the extra "points". The code calls
 * the renamed letters a (the points), b (set the point count) and c (set the points).
 */
public class DataModel implements Parcelable {
    private LatLng[] points = new LatLng[0];
    private int count;

    public DataModel() {
    }

    public LatLng[] a() {
        return points;
    }

    public void b(int count) {
        this.count = count;
    }

    public void c(LatLng[] points) {
        this.points = points;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedArray(points, flags);
        dest.writeInt(count);
    }

    public static final Creator<DataModel> CREATOR = new Creator<DataModel>() {
        @Override
        public DataModel createFromParcel(Parcel source) {
            DataModel model = new DataModel();
            model.points = source.createTypedArray(LatLng.CREATOR);
            model.count = source.readInt();
            return model;
        }

        @Override
        public DataModel[] newArray(int size) {
            return new DataModel[size];
        }
    };
}
