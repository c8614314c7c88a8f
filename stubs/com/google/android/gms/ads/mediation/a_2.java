// Stand-in for the ad SDK's base mediation ad configuration: it keeps its arguments.
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

public class a_2 {
    public final Context context;
    public final String bidResponse;
    public final Bundle configuration;
    public final Bundle mediationExtras;
    public final boolean isTestRequest;
    public final Location location;
    public final int taggedForChildDirectedTreatment;
    public final int maxAdContentRating;
    /** The two trailing texts; c_2 and e_2 pass different strings here. */
    public final String firstText;
    public final String secondText;

    public a_2(Context context, String bidResponse, Bundle configuration, Bundle mediationExtras,
            boolean isTestRequest, Location location, int taggedForChildDirectedTreatment,
            int maxAdContentRating, String firstText, String secondText) {
        this.context = context;
        this.bidResponse = bidResponse;
        this.configuration = configuration;
        this.mediationExtras = mediationExtras;
        this.isTestRequest = isTestRequest;
        this.location = location;
        this.taggedForChildDirectedTreatment = taggedForChildDirectedTreatment;
        this.maxAdContentRating = maxAdContentRating;
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
