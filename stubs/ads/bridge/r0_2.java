// Stand-in for the ad SDK's logging helpers: they log with android.util.Log.
package ads.bridge;

import android.util.Log;

public final class r0_2 {
    private static final String TAG = "Ads";

    public static void b(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void e(String message) {
        Log.w(TAG, message);
    }

    public static void h(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void j(String message) {
        Log.i(TAG, message);
    }
}
