/*
 * A callback contract over two type parameters: k takes an AdError, and h takes an ad of the first
 * type and returns a value of the second.
 */
package com.google.android.gms.ads.mediation;

import ads.AdError;

import androidx.annotation.RecentlyNonNull;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface b_2<MediationAdT, MediationAdCallbackT> {
  void k(@RecentlyNonNull AdError adError);

  @RecentlyNonNull
  MediationAdCallbackT h(@RecentlyNonNull MediationAdT mediationAd);
}
