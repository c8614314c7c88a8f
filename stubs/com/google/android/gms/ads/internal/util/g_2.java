// Stand-in for the ad SDK's internal utilities: network flag, scheduler lookup, string hand-off.
package com.google.android.gms.ads.internal.util;

import android.content.Context;

import ads.bridge.f0_2;

public class g_2 {
    /** Whether a network is available. */
    public static boolean j;

    /** The offline ping scheduler: none here. */
    public static f0_2 d(Context context) {
        return null;
    }

    /** Hands a stored string and a result on: nothing is sent here. */
    public static void m(Context context, String first, String second) {}
}
