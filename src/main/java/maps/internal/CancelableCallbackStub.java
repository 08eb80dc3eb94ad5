/*
 * Receiving side of CancelableCallback, where u maps incoming transaction codes onto the abstract
 * callbacks that subclasses implement.
 */
package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class CancelableCallbackStub extends t4.l_2 implements CancelableCallback {
  public CancelableCallbackStub() {
    super("com.google.android.gms.maps.internal.ICancelableCallback");
  }
  /**
   * Code 1 calls onFinish and code 2 calls onCancel, and each then writes an empty no-exception
   * reply; any other code returns false and writes nothing.
   */
  protected final boolean u(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    switch (code) {
      case 1:
        onFinish();
        break;
      case 2:
        onCancel();
        break;
      default:
        return false;
    }
    reply.writeNoException();
    return true;
  }
}
