/*
 * Stand-in for the AppLovin MAX SDK's MaxAd (com.applovin.mediation.MaxAd), which no registry here serves:
 * an ad that the posted listener calls (AdCallbackRunnable, MaxAdRunnable, NativeAdNotifier,
 * AdCallbackTask) hand on; no ad loads in this build, so it has no members here.
 */
package com.applovin.mediation;

public interface MaxAd {
}
