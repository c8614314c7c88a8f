// Stand-in for the ad SDK's interstitial ad: no network; a load answers on the main thread.
package k5;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import ads.AdRequest;

public class a_2 {
    /** Loads an interstitial: the callback gets a new ad on the main thread. */
    public static void a(Context context, String adUnitId, AdRequest request, b_2 callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.b(new a_2()));
    }

    /** Shows the ad: opens nothing. */
    public void d(Activity activity) {}
}
