/*
 * Loads and shows an AdMob interstitial for the InterstitialAdUnit base class, with a subclass
 * supplying the ad unit ID. internalLoadAd requests an ad, keeps the returned InterstitialAd in a
 * field, and signals the base class through notifyLoaded or notifyFailed, logging requesting,
 * received and failed statuses as it goes. That stored ad is the shared state: isAdLoaded and
 * getMediatedAdName read it, destroyAd clears it, and internalShowAd dereferences it, so a show
 * must follow a successful load. Paid events become revenue impressions, and full-screen callbacks
 * map to dismissed, failed and displayed notifications.
 */
package com.zenrolio.foundation.advertising.admob.interstitial;

import android.app.Activity;

import com.zenrolio.foundation.advertising.IAdExecutionContext;
import com.zenrolio.foundation.advertising.admob.AdMobAdProvider;
import com.zenrolio.foundation.advertising.admob.AdsRevenueDataAdMob;
import com.zenrolio.foundation.advertising.mediation.AdStatus;
import com.zenrolio.foundation.advertising.provider.content.AdError;
import com.zenrolio.foundation.advertising.provider.content.InterstitialAdUnit;
import com.zenrolio.foundation.android.advertising.blacklist.DeviceBlackList;
import com.zenrolio.foundation.android.advertising.integration.interstitial.logging.LoggingInterstitialAdStatusListener;
import com.zenrolio.foundation.android.advertising.revenue.AdType;
import com.zenrolio.foundation.android.advertising.revenue.AdsRevenueData;
import com.zenrolio.foundation.android.advertising.revenue.RevenueAdsObserver;
import com.zenrolio.foundation.android.analytics.logger.UsageLogger;
import com.zenrolio.foundation.android.debug.DebugMenu;
import com.zenrolio.foundation.diagnostics.Log;
import com.zenrolio.foundation.diagnostics.LogFactory;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;

public abstract class AdMobInterstitialAdUnit extends InterstitialAdUnit {
    /**
     * Network label used in the requesting and failed status logs; received logs use the adapter
     * name instead.
     */
    private static final String AD_MOB_NAME = "AdMob";
    private static final Log log = LogFactory.createLog("AdMobInterstitialAdUnit");
    private final Activity activity;
    /**
     * Set only in the load callback and cleared by destroyAd; null means no ad is ready to show.
     */
    private InterstitialAd interstitialAd;

    public AdMobInterstitialAdUnit(Activity activity, IAdExecutionContext iAdExecutionContext, boolean isPoststitial) {
        super(isPoststitial, log, iAdExecutionContext);
        this.activity = activity;
    }

    /**
     * Production ad unit ID; it is also part of getName, and loading bypasses it when the debug
     * test-ads option is on.
     */
    public abstract String getAdUnitId();

    @Override
    public void destroyAd() {
        this.interstitialAd = null;
    }

    @Override
    public String getMediatedAdName() {
        InterstitialAd interstitialAd = this.interstitialAd;
        // Before a load succeeds, or after destroyAd, the fixed fallback name "AdMobAdapter" is
        // returned.
        if (interstitialAd != null) {
            return AdMobAdProvider.getAdapterName(interstitialAd.getResponseInfo());
        }
        return "AdMobAdapter";
    }

    @Override
    public String getName() {
        // For an ad unit ID X this yields "AdMobInterstitial, X", even when the debug test unit is
        // what actually loads.
        return "AdMobInterstitial, " + getAdUnitId();
    }

    @Override
    public void internalLoadAd() {
        String adUnitId;
        // Blacklisted devices fail at once with NO_FILL, making no request and logging no status.
        if (DeviceBlackList.isDeviceBlacklisted()) {
            notifyFailed(AdError.NO_FILL);
            return;
        }
        // The debug menu can switch to the sample test ad unit
        if (DebugMenu.isEnabled() && DebugMenu.getTestInterstitialAds()) {
            adUnitId = "ca-app-pub-3940256099942544/1033173712";
        } else {
            adUnitId = getAdUnitId();
        }
        // The callbacks log and report with this copy, so status logs and revenue carry the ID
        // actually requested, test or production.
        final String loadAdUnitId = adUnitId;
        InterstitialAd.load(this.activity, loadAdUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // Every load error maps to NO_FILL, whatever the LoadAdError reports.
                AdMobInterstitialAdUnit.this.notifyFailed(AdError.NO_FILL);
                LoggingInterstitialAdStatusListener.logAdStatus(AdStatus.Type.FAILED, loadAdUnitId, AdMobInterstitialAdUnit.this.isPoststitial, AdMobInterstitialAdUnit.AD_MOB_NAME);
            }

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);
                // Revenue for this ad goes through reportPaidEvent with the requested ID and this
                // ad's response info.
                interstitialAd.setOnPaidEventListener(adValue -> reportPaidEvent(loadAdUnitId, interstitialAd, adValue));
                // Stored before notifyLoaded so that, when the base class reacts, isAdLoaded is
                // true and getMediatedAdName returns the real adapter name.
                AdMobInterstitialAdUnit.this.interstitialAd = interstitialAd;
                // The hash code prints as eight uppercase hex digits, so 255 appears as 000000FF.
                AdMobInterstitialAdUnit.log.infoWithArgs("%s - loaded ad for %s (%08X)", AdMobInterstitialAdUnit.this.getName(), AdMobInterstitialAdUnit.this.getMediatedAdName(), Integer.valueOf(hashCode()));
                AdMobInterstitialAdUnit.this.notifyLoaded();
                String adapterName = AdMobAdProvider.getAdapterName(interstitialAd.getResponseInfo());
                // "all_ads" is reported as the Huawei adapter
                LoggingInterstitialAdStatusListener.logAdStatus(AdStatus.Type.RECEIVED, loadAdUnitId, AdMobInterstitialAdUnit.this.isPoststitial, "all_ads".equals(adapterName) ? "HuaweiAdapter" : adapterName);
            }

            private void reportPaidEvent(String unitId, InterstitialAd interstitialAd, AdValue adValue) {
                ArrayList observers = RevenueAdsObserver.observers;
                // Passes the paid value in micros, its currency code, the requested unit ID, the
                // INTERSTITIAL type and the ad's response info to
                // RevenueAdsObserver.reportAdImpression.
                RevenueAdsObserver.reportAdImpression(AdsRevenueDataAdMob.fromResponse(AdsRevenueData.Companion, adValue.getValueMicros(), adValue.getCurrencyCode(), unitId, AdType.INTERSTITIAL, null, interstitialAd.getResponseInfo()));
            }
        });
        // Logged once the load call returns; the callbacks log received or failed on their own.
        LoggingInterstitialAdStatusListener.logAdStatus(AdStatus.Type.REQUESTING, adUnitId, this.isPoststitial, AD_MOB_NAME);
    }

    @Override
    public void internalShowAd() {
        // Precondition: a load must have succeeded, because interstitialAd is dereferenced here
        // without a null check.
        this.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
                // Clicks are only logged as user activity; the base class gets no notification.
                UsageLogger.Instance.logUserActivity("AdMobInterstitial.onAdClicked");
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent();
                AdMobInterstitialAdUnit.this.notifyDismissed();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                super.onAdFailedToShowFullScreenContent(adError);
                // Show failures map to INTERNAL_ERROR, while load failures map to NO_FILL.
                AdMobInterstitialAdUnit.this.notifyFailed(AdError.INTERNAL_ERROR);
            }

            @Override
            public void onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent();
                AdMobInterstitialAdUnit.this.notifyDisplayed();
            }
        });
        // The callback is attached before show so that no full-screen event arrives without a
        // listener.
        this.interstitialAd.show(this.activity);
    }

    @Override
    public boolean isAdLoaded() {
        // Nothing in this class clears the ad on show or dismiss, only destroyAd does, so this
        // stays true after the ad has been shown.
        return this.interstitialAd != null;
    }
}
