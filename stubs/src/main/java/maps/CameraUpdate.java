// Thin class under the readable name the code uses for com.google.android.gms.maps.CameraUpdate; hands on to it.
package maps;

/** Readable CameraUpdate name: the same camera change. */
public class CameraUpdate extends com.google.android.gms.maps.CameraUpdate {

    CameraUpdate(com.google.android.gms.maps.CameraUpdate update) {
        super(update);
    }
}
