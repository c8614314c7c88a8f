// Stand-in for an opaque ad SDK internal value.
package com.google.android.gms.internal.ads;

public interface v3_2 {}
