/*
 * Client side of a binder call: newRequestParcel tags a request with mDescriptor, and
 * transactAndReply sends it and returns the reply.
 */
package app.remote;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteProxy implements IInterface {
    public final IBinder mRemote;
    public final String mDescriptor;

    public RemoteProxy(IBinder remote, String descriptor) {
        mRemote = remote;
        mDescriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return mRemote;
    }

    public final Parcel newRequestParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(mDescriptor);
        return parcel;
    }

    public final Parcel transactAndReply(int code, Parcel request) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            // readException rethrows an exception that the remote side wrote into the reply.
            mRemote.transact(code, request, reply, 0);
            reply.readException();
        } catch (RemoteException | RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            // The request is always recycled, so callers must not reuse it; a returned reply is
            // the caller's to recycle.
            request.recycle();
        }
        return reply;
    }
}
