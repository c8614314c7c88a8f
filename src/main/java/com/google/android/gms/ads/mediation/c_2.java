/*
 * Subclass of a_2 that adds one field. The constructor passes ten of its eleven arguments to the
 * superclass constructor in their declared order, and keeps requestMetadata in the public final
 * field f.
 */
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import ads.RequestMetadata;

import androidx.annotation.RecentlyNonNull;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class c_2 extends a_2 {
  public final RequestMetadata f;

  public c_2(
      @RecentlyNonNull Context context,
      @RecentlyNonNull String bidResponse,
      @RecentlyNonNull Bundle configuration,
      @RecentlyNonNull Bundle mediationExtras,
      boolean isTestRequest,
      Location location,
      int taggedForChildDirectedTreatment,
      int maxAdContentRating,
      @RecentlyNonNull String contentUrl,
      RequestMetadata requestMetadata,
      @RecentlyNonNull String watermark) {
    // The superclass receives every argument from context through contentUrl, then watermark; only
    // requestMetadata is held by this class.
    super(
        context,
        bidResponse,
        configuration,
        mediationExtras,
        isTestRequest,
        location,
        taggedForChildDirectedTreatment,
        maxAdContentRating,
        contentUrl,
        watermark);
    // Stored as given, with no copy or check, so f is the same object the caller passed in.
    this.f = requestMetadata;
  }
}
