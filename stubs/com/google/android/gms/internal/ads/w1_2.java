// Stand-in for the ad SDK's settable future: it takes a failure.
package com.google.android.gms.internal.ads;

public interface w1_2 {
    void c(Throwable error);
}
