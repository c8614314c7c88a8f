/*
 * Checks three small helpers: CipherFactory builds ciphers with or without an explicit provider,
 * DebugLogReceiver resets two static flags, and NetworkStateCallback mirrors network availability
 * in a static flag.
 */
package ads.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.android.gms.ads.internal.util.g_2;

import f6.n30;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Security;

import javax.crypto.Cipher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BridgeFlagsTest {
    @Test
    public void cipherFactoryMakesCiphersWithOrWithoutProvider() throws Exception {
        CipherFactory factory = new CipherFactory(0);
        String aes = "AES/CBC/PKCS5Padding";
        Provider sunJce = Security.getProvider("SunJCE");
        // A null provider leaves the lookup to the default providers, so only the algorithm name
        // is checked.
        assertEquals(aes, ((Cipher) factory.b(aes, null)).getAlgorithm());
        // A given provider must be the one that supplies the cipher.
        assertSame(sunJce, ((Cipher) factory.b(aes, sunJce)).getProvider());
        // An unknown transformation surfaces as NoSuchAlgorithmException rather than being
        // swallowed.
        assertThrows(NoSuchAlgorithmException.class, () -> factory.b("Nope/X/Y", null));
    }

    @Test
    public void debugLogReceiverClearsBothFlags() {
        // Both flags are set to true first, so the assertions prove that the receiver cleared
        // them.
        n30.c = true;
        n30.d = true;
        new DebugLogReceiver().onReceive(RuntimeEnvironment.getApplication(), new Intent());
        assertFalse(n30.c);
        assertFalse(n30.d);
    }

    @Test
    public void networkCallbackTracksAvailability() {
        NetworkStateCallback callback = new NetworkStateCallback();
        // A null network is enough, because only the static flag is checked.
        callback.onAvailable(null);
        assertTrue(g_2.j);
        callback.onLost(null);
        assertFalse(g_2.j);
    }
}
