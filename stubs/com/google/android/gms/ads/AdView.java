// Stand-in for the ad SDK's banner view: a plain view that shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import ads.AdRequest;

public class AdView extends View {
    public AdRequest request;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Keeps the request. No network: the banner stays empty. */
    public void loadAd(AdRequest request) {
        // No check that an ad size and ad unit id were set, unlike the Google Mobile Ads AdView,
        // which requires both before loading.
        this.request = request;
    }
}
