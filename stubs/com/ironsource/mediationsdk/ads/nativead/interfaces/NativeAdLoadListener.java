/*
 * Stand-in for the IronSource (LevelPlay) SDK (com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdLoadListener), which no registry here serves: the listener of a native ad load.
 */
package com.ironsource.mediationsdk.ads.nativead.interfaces;

import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.logger.IronSourceError;

public interface NativeAdLoadListener {

    void onAdLoadFailed(LevelPlayNativeAd nativeAd, IronSourceError error);
}
