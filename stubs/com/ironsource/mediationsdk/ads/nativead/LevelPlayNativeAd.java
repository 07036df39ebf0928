/*
 * Stand-in for the IronSource (LevelPlay) SDK (com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd), which no registry here serves: a native ad: its placement name (a), placement (b), load listener (c), load controller (d) and a once-only setup flag (g).
 */
package com.ironsource.mediationsdk.ads.nativead;

import java.util.concurrent.atomic.AtomicBoolean;
import com.ironsource.l9;
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdLoadListener;
import com.ironsource.mediationsdk.model.Placement;

public class LevelPlayNativeAd {

    public final String a;
    public Placement b;
    public NativeAdLoadListener c;
    public l9 d;
    public final AtomicBoolean g = new AtomicBoolean(false);

    public LevelPlayNativeAd(String placementName, NativeAdLoadListener listener) {
        this.a = placementName;
        this.c = listener;
    }
}
