package com.zenrolio.foundation.advertising.admob;

import android.content.Context;

import com.zenrolio.foundation.android.debug.DebugMenu;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Thin holder for one AdMob banner view, fixing its unit id and size at construction.
 */
public class AdMobAdWrapper {
    private final AdView adView;

    public AdMobAdWrapper(Context context, String str, AdSize adSize) {
        this.adView = new AdView(context);
        // The debug menu can switch banners to the public AdMob test ad unit
        // The debug flag is read once here, so toggling it later only affects views created
        // afterwards.
        this.adView.setAdUnitId(DebugMenu.getUseTestAds()
                ? "ca-app-pub-3940256099942544/9214589741" : str);
        this.adView.setAdSize(adSize);
    }

    public static AdRequest.Builder createAdRequestBuilder() {
        return new AdRequest.Builder();
    }

    public void destroy() {
        this.adView.destroy();
    }

    public AdView getView() {
        return this.adView;
    }

    /**
     * Plain request with no mediation keyword, so mediated adapters cannot find a helper through
     * it.
     */
    public void loadAd() {
        loadAd(createAdRequestBuilder().build());
    }

    public void pause() {
        this.adView.pause();
    }

    public void resume() {
        this.adView.resume();
    }

    public void loadAd(AdRequest adRequest) {
        this.adView.loadAd(adRequest);
    }
}
