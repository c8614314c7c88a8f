// Stand-in for an ad SDK internal that takes a named listener.
package com.google.android.gms.internal.ads;

import f6.kt;

public interface e2_2 {
    void w0(String name, kt listener);
}
