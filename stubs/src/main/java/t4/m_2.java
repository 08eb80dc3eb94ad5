// Stand-in for the Parcel helpers of play-services-maps (not served) that the library-internal copies in maps/internal call.
package t4;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/** a createParcelable, b enforceNoDataAvail, c writeBoolean, d writeParcelable, e writeStrongBinder. */
public final class m_2 {

    private m_2() {
    }

    public static <T extends Parcelable> T a(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    public static void b(Parcel parcel) {
        int left = parcel.dataAvail();
        if (left > 0) {
            throw new android.os.BadParcelableException("Parcel data not fully consumed, unread size: " + left);
        }
    }

    public static void c(Parcel parcel, boolean value) {
        parcel.writeInt(value ? 1 : 0);
    }

    public static void d(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    public static void e(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
