/*
 * Delivers a LevelPlay native-ad click (kind 0) or impression (any other kind) to the ad's
 * interaction listener, passing the ad and its AdInfo.
 */
package unnamed;

import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdInteractionListener;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;

public final class NativeAdEventRunnable implements Runnable {
    public final int kind;
    public final LevelPlayNativeAd ad;
    public final AdInfo info;

    public NativeAdEventRunnable(LevelPlayNativeAd ad, AdInfo adInfo, int kind) {
        this.kind = kind;
        this.ad = ad;
        this.info = adInfo;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // The listener is read from the ad when the task runs, not when it is built, so a
                // listener attached in between is used and a null one drops the event silently.
                NativeAdInteractionListener listener = ad.c;
                if (listener != null) {
                    listener.onAdClicked(ad, info);
                    return;
                }
                return;
            }
            default: {
                NativeAdInteractionListener listener = ad.c;
                if (listener != null) {
                    listener.onAdImpression(ad, info);
                    return;
                }
                return;
            }
        }
    }
}
