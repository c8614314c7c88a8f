// Stand-in for the ad SDK's argument checks.
package com.google.android.gms.internal.ads;

public final class v1_2 {
    public static void r(boolean valid, String message) {
        if (!valid) {
            throw new IllegalArgumentException(message);
        }
    }
}
