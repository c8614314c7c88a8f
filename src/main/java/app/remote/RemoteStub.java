package app.remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

// Binder base that attaches itself under the given interface descriptor and hands
// user transactions to handleTransaction.
public class RemoteStub extends Binder implements IInterface {
    public RemoteStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    /**
     * Override point for user calls. Returning false reports the code as not handled.
     */
    public boolean handleTransaction(int code, Parcel request, Parcel reply, int flags) {
        return false;
    }

    @Override
    public final boolean onTransact(int code, Parcel request, Parcel reply, int flags) throws RemoteException {
        // 0x00FFFFFF is the last user call code. Higher codes are checked by Binder first; ones it
        // declines still reach handleTransaction.
        if (code > IBinder.LAST_CALL_TRANSACTION) {  // codes above the last user call code are system transactions
            // The super function deals with the system transactions
            if (super.onTransact(code, request, reply, flags)) {
                return true;
            }
        } else
            request.enforceInterface(this.getInterfaceDescriptor());

        return handleTransaction(code, request, reply, flags);
    }
}
