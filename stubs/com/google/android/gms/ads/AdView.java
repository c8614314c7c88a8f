// Stand-in for the ad SDK's banner view: a plain view that shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import ads.AdRequest;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** No network: the banner stays empty. */
    public void loadAd(AdRequest request) {}
}
