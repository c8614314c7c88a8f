/*
 * Constructor-only subclass of a_2 that adds no fields or methods of its own; each instance is
 * built purely by the superclass constructor from the arguments passed through.
 */
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import common.AdConfigurationMetadata;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class e_2 extends a_2 {
  public e_2(
      Context context,
      String bidResponse,
      Bundle configuration,
      Bundle mediationExtras,
      boolean isTestRequest,
      Location location,
      int taggedForChildDirectedTreatment,
      int maxAdContentRating,
      String positionString,
      String contentUrl,
      AdConfigurationMetadata internalMetadata) {
    // The ninth and tenth superclass arguments are positionString and then contentUrl, in that
    // order.
    super(
        context,
        bidResponse,
        configuration,
        mediationExtras,
        isTestRequest,
        location,
        taggedForChildDirectedTreatment,
        maxAdContentRating,
        positionString,
        contentUrl);
  }
}
