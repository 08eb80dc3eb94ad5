/*
 * Callback handed to animateCamera, with one method for a finished camera move and one for a
 * cancelled one.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface CancelableCallback extends IInterface {
  void onFinish() throws RemoteException;
  void onCancel() throws RemoteException;
}
