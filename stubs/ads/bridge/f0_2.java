// Stand-in for the ad SDK's offline ping scheduler: a remote interface.
package ads.bridge;

import android.os.RemoteException;

public interface f0_2 {
    void zze(d6.b_2 context) throws RemoteException;
}
