package app.download;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdLoaderTest {
    @Test
    public void loadKeepsTheInterstitialOnceLoaded() {
        InterstitialAdLoader.loadInterstitialAd(RuntimeEnvironment.getApplication());
        assertNull(InterstitialAdLoader.interstitialAd);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(InterstitialAdLoader.interstitialAd);
    }
}
