// Stand-in for the ad SDK's mediation listener: a remote interface, so each call may fail remotely.
package f6;

import android.os.RemoteException;

public interface rw {
    void k() throws RemoteException;

    void M3(String error) throws RemoteException;

    void h1(int code, String message) throws RemoteException;

    void z(int code) throws RemoteException;
}
