// Stand-in for an ad SDK internal that holds values by key.
package com.google.android.gms.internal.ads;

import android.util.SparseArray;

import f6.ws1;

public class c9 {
    public SparseArray<ws1> j = new SparseArray<>();
}
