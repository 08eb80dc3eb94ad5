// Stand-in for the binder-stub base of play-services-maps (not served) that the library-internal copies in maps/internal extend.
package t4;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Stub base: checks the interface token and hands each call to u (false for an unknown code). */
public abstract class l_2 extends Binder implements IInterface {

    protected l_2(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(getInterfaceDescriptor());
        return u(code, data, reply, flags);
    }

    protected abstract boolean u(int code, Parcel data, Parcel reply, int flags) throws RemoteException;
}
