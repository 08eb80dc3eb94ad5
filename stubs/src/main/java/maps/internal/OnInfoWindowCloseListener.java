// Stand-in for com.google.android.gms.maps.internal.IOnInfoWindowCloseListener (play-services-maps is not served).
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

/** Called by OnInfoWindowCloseStub with the marker handle. */
public interface OnInfoWindowCloseListener extends IInterface {
    void onInfoWindowClose(t4.b_2 markerDelegate) throws RemoteException;
}
