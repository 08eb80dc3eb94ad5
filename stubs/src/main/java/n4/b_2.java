// Thin interface under the renamed name the library-internal copies in maps/internal use for com.google.android.gms.dynamic.IObjectWrapper.
package n4;

import android.os.IBinder;

import com.google.android.gms.dynamic.IObjectWrapper;

/** Renamed IObjectWrapper; a_2.w = IObjectWrapper.Stub.asInterface. */
public interface b_2 extends IObjectWrapper {

    /** Renamed IObjectWrapper.Stub. */
    abstract class a_2 extends IObjectWrapper.Stub implements b_2 {

        public static b_2 w(IBinder binder) {
            IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(binder);
            if (wrapper == null || wrapper instanceof b_2) {
                return (b_2) wrapper;
            }
            return wrapper::asBinder;
        }
    }
}
