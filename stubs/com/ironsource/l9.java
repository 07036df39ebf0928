/*
 * Stand-in for the IronSource (LevelPlay) SDK (com.ironsource.l9), which no registry here serves: the native ad load controller: it takes an ad, then loads it for a placement. The SDK's own work is not part of this build, so it does nothing.
 */
package com.ironsource;

import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.model.Placement;

public class l9 {

    public void a(LevelPlayNativeAd nativeAd) {
    }

    public void a(Placement placement) {
    }
}
