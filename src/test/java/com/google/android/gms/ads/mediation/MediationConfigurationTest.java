/*
 * Builds c_2 and e_2 from the same shared arguments and checks, through the a_2 fields, that each
 * keeps them as the very objects passed in, plus its two texts.
 */
package com.google.android.gms.ads.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import ads.RequestMetadata;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MediationConfigurationTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Bundle config = new Bundle();
    private final Bundle extras = new Bundle();
    private final Location location = new Location("gps");

    @Test
    public void configurationsPassTheirArgumentsOn() {
        RequestMetadata metadata = new RequestMetadata();
        c_2 c = new c_2(context, "bid", config, extras, true, location, 1, 2, "url", metadata, "mark");
        check(c, "url", "mark");
        assertSame(metadata, c.f);
        // Here the texts are the ninth and tenth arguments, and the null eleventh is not checked;
        // in c_2 above the metadata sits between them, so its texts are the ninth and eleventh.
        check(new e_2(context, "bid", config, extras, true, location, 1, 2, "pos", "url", null),
                "pos", "url");
    }

    /**
     * The context, bundles and location are compared by identity, so a copy would fail; the
     * strings and numbers are compared by equals.
     */
    private void check(a_2 a, String firstText, String secondText) {
        assertSame(context, a.context);
        assertEquals("bid", a.bidResponse);
        assertSame(config, a.configuration);
        assertSame(extras, a.mediationExtras);
        assertTrue(a.isTestRequest);
        assertSame(location, a.location);
        assertEquals(1, a.taggedForChildDirectedTreatment);
        assertEquals(2, a.maxAdContentRating);
        assertEquals(firstText, a.firstText);
        assertEquals(secondText, a.secondText);
    }
}
