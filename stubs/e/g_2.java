// Stand-in for the ad SDK's debug-log refresh and caption consumer: it records what it gets.
package e;

import android.content.Context;

import f6.l12;
import f6.qe;

public final class g_2 {
    /** The tracks of the last caption packet consumed. */
    public static l12[] lastTracks;

    /** Refreshes debug logging: nothing to do here. */
    public static void f(Context context) {}

    public static void g(long time, qe data, l12[] tracks) {
        lastTracks = tracks;
    }
}
