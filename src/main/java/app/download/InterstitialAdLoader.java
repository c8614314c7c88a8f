/*
 * Holds one static object in interstitialAd, which loadInterstitialAd fills asynchronously and
 * other classes such as DownloadCompleteReceiver read.
 */
package app.download;

import android.content.Context;
import android.util.Log;

import com.mp.story.downloader.R;

import ads.AdRequest;

public class InterstitialAdLoader {
    public static k5.a_2 interstitialAd;
    public static boolean adLoading = false;

    // Method to load Interstitial Ad
    public static void loadInterstitialAd(Context context) {
        // Drop any previously loaded ad
        if (interstitialAd != null) {
            // The field is cleared first, so readers see null until the new load reports back
            // through b.
            interstitialAd = null;
        }

        // Load a new ad
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(requestBuilder);
        k5.a_2.a(context, context.getString(R.string.inter_id), adRequest, new k5.b_2() {
            @Override
            public void a(c5.h_2 adError) {
                // A failed load leaves the field null, so a null check by readers skips it.
                interstitialAd = null;
            }

            @Override
            public void b(Object interstitialAdObj) {
                interstitialAd = (k5.a_2) interstitialAdObj;
                Log.i("TAG", "onAdLoaded");
            }
        });
    }
}
