/*
 * Checks that both the from-link screen and the player screen request a banner and load the shared
 * interstitial.
 */
package app.download;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.ads.AdView;
import com.mp.story.downloader.MainActivity;
import com.mp.story.downloader.R;
import com.mp.story.downloader.VideoPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdLoaderTest {
    @Test
    public void fromLinkAndPlayerScreensRequestBannerAndKeepTheInterstitial() {
        // The static interstitial is cleared before each screen, so a non-null value afterwards
        // proves that this screen loaded it.
        InterstitialAdLoader.interstitialAd = null;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainActivity.bottomNavigationView.setSelectedItemId(R.id.from_link);
        // The looper is run idle so that the fragment's pending commit and ad loading actually
        // run.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(main.fromLinkFragment.adView.request);
        assertNotNull(InterstitialAdLoader.interstitialAd);

        InterstitialAdLoader.interstitialAd = null;
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class,
                new Intent().putExtra("from", "/sdcard/clip.mp4")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(((AdView) player.findViewById(R.id.adView)).request);
        assertNotNull(InterstitialAdLoader.interstitialAd);
    }
}
