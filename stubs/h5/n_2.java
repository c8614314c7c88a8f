// Stand-in for the ad SDK's service registry: it holds the internal utilities.
package h5;

import com.google.android.gms.ads.internal.util.g_2;

public class n_2 {
    public static final n_2 B = new n_2();
    public final g_2 c = new g_2();
}
