/*
 * Loads and shows an AdMob rewarded ad for the ContentAdUnit base class, with the ad unit ID and
 * placement fixed at construction. internalLoadAd requests the ad, records the load time as an
 * analytics event, keeps the RewardedAd in a field, then calls notifyLoaded, or calls notifyFailed
 * with NO_FILL. Status changes for requesting, received, failed, showing and dismissing go through
 * onStatusUpdate, tagged with the current mediated adapter name. internalShowAd needs the stored
 * ad, routes full-screen callbacks to the display, dismiss and failure notifications, and hands
 * earned rewards to notifyUserEarnedReward. destroyAd clears the stored ad, which isAdLoaded and
 * getMediatedAdName both read.
 */
package com.zenrolio.foundation.advertising.admob.rewarded;

import android.app.Activity;

import com.zenrolio.foundation.advertising.admob.AdMobAdProvider;
import com.zenrolio.foundation.advertising.admob.AdsRevenueDataAdMob;
import com.zenrolio.foundation.advertising.mediation.AdStatus;
import com.zenrolio.foundation.advertising.provider.content.AdError;
import com.zenrolio.foundation.advertising.provider.content.ContentAdUnit;
import com.zenrolio.foundation.android.advertising.integration.interstitial.logging.AdLifecycleLogger;
import com.zenrolio.foundation.android.advertising.revenue.AdType;
import com.zenrolio.foundation.android.advertising.revenue.AdsRevenueData;
import com.zenrolio.foundation.android.advertising.revenue.RevenueAdsObserver;
import com.zenrolio.foundation.analytics.AnalyticsUtils;
import com.zenrolio.foundation.android.analytics.event.AdsAnalyticsEvent;
import com.zenrolio.foundation.android.analytics.event.Param;
import com.zenrolio.foundation.android.analytics.logger.UsageLogger;
import com.zenrolio.foundation.android.debug.DebugMenu;
import com.zenrolio.foundation.diagnostics.LogFactory;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.ArrayList;

import unnamed.MiscUtils;

public class AdMobRewardedAdUnit extends ContentAdUnit {
    private final String adUnitId;
    private final Activity activity;
    /**
     * Set in the load callback and cleared only by destroyAd; null means nothing is ready to show.
     */
    private RewardedAd loadedRewardedAd;
    private final String placement;

    /**
     * The debug test-ad choice is made once here, so toggling the option later does not change
     * this instance's unit ID.
     */
    public AdMobRewardedAdUnit(Activity activity, String adUnitId, String placement) {
        super(LogFactory.createLog("AdMobRewardedVideoAdUnit"));
        this.activity = activity;
        // The debug menu can switch to the sample test ad unit
        this.adUnitId = (!DebugMenu.isEnabled() || !DebugMenu.getTestRewardedAds()) ? adUnitId : "ca-app-pub-3940256099942544/5224354917";
        // A null placement becomes an empty string, so the close lifecycle log on dismiss gets a
        // non-null placement.
        this.placement = placement == null ? "" : placement;
    }

    /**
     * Invoked by the reward listener passed to show; it forwards the event to the base class.
     */
    public void onUserEarnedReward(RewardItem rewardItem) {
        notifyUserEarnedReward();
    }

    @Override
    public void destroyAd() {
        this.loadedRewardedAd = null;
    }

    @Override
    public String getMediatedAdName() {
        RewardedAd rewardedAd = this.loadedRewardedAd;
        if (rewardedAd != null) {
            return AdMobAdProvider.getAdapterName(rewardedAd.getResponseInfo());
        }
        return "AdMobAdapter";
    }

    @Override
    public String getName() {
        // Unlike the interstitial unit, this name does not include the ad unit ID.
        return "AdMobRewardedAdUnit";
    }

    @Override
    public void internalLoadAd() {
        // Wall-clock start time; the load callback subtracts it to get the load duration.
        final long startLoadTime = System.currentTimeMillis();
        RewardedAd.load(this.activity, this.adUnitId, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                AdMobRewardedAdUnit adMobRewardedAdUnit = AdMobRewardedAdUnit.this;
                // The failure status goes out before notifyFailed, and while no ad is stored the
                // name used is the fallback "AdMobAdapter".
                adMobRewardedAdUnit.onStatusUpdate(adMobRewardedAdUnit.getMediatedAdName(), AdStatus.failed());
                AdMobRewardedAdUnit.this.notifyFailed(AdError.NO_FILL);
            }

            @Override
            public void onAdLoaded(RewardedAd rewardedAd) {
                super.onAdLoaded(rewardedAd);
                long loadTimeMillis = System.currentTimeMillis() - startLoadTime;
                // The elapsed milliseconds are sent twice: bucketed into a range label by
                // getCommonRangeLabel, and as a raw time through Param.ofTime.
                String timeRange = AnalyticsUtils.getCommonRangeLabel(loadTimeMillis);
                Param[] paramArr = new Param[2];
                paramArr[0] = MiscUtils.createParam(Param.Companion, "timeRange", timeRange, null);
                paramArr[1] = Param.Companion.ofTime(loadTimeMillis);
                UsageLogger.Instance.logEvent(new AdsAnalyticsEvent("RewardedAdsLoadTime", paramArr));
                // Stored before onStatusUpdate and notifyLoaded, so both see the loaded ad and its
                // real adapter name.
                AdMobRewardedAdUnit.this.loadedRewardedAd = rewardedAd;
                AdMobRewardedAdUnit.this.loadedRewardedAd.setOnPaidEventListener(adValue -> reportPaidEvent(adValue));
                AdMobRewardedAdUnit adMobRewardedAdUnit = AdMobRewardedAdUnit.this;
                adMobRewardedAdUnit.onStatusUpdate(adMobRewardedAdUnit.getMediatedAdName(), AdStatus.received());
                AdMobRewardedAdUnit.this.notifyLoaded();
            }

            private void reportPaidEvent(AdValue adValue) {
                ArrayList observers = RevenueAdsObserver.observers;
                long valueMicros = adValue.getValueMicros();
                String currencyCode = adValue.getCurrencyCode();
                // This is the unit ID fixed in the constructor, which may be the debug test ID.
                String unitId = AdMobRewardedAdUnit.this.adUnitId;
                AdType adType = AdType.REWARDED;
                // The response info comes from the stored field, not from the ad that was passed
                // to onAdLoaded.
                RevenueAdsObserver.reportAdImpression(AdsRevenueDataAdMob.fromResponse(AdsRevenueData.Companion, valueMicros, currencyCode, unitId, adType, null, AdMobRewardedAdUnit.this.loadedRewardedAd.getResponseInfo()));
            }
        });
        // Sent after RewardedAd.load is called, using the current mediated name, which is the
        // fallback while no ad is stored.
        onStatusUpdate(getMediatedAdName(), AdStatus.requesting());
    }

    @Override
    public void internalShowAd() {
        // Precondition: a load must have succeeded, because loadedRewardedAd is dereferenced
        // without a null check.
        this.loadedRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent();
                AdMobRewardedAdUnit adMobRewardedAdUnit = AdMobRewardedAdUnit.this;
                // On dismiss the status update comes first, then the close lifecycle log with
                // placement and adapter name, then notifyDismissed.
                adMobRewardedAdUnit.onStatusUpdate(adMobRewardedAdUnit.getMediatedAdName(), AdStatus.dismissing());
                AdLifecycleLogger.onAdClosed(AdMobRewardedAdUnit.this.placement, AdMobRewardedAdUnit.this.getMediatedAdName(), AdType.REWARDED);
                AdMobRewardedAdUnit.this.notifyDismissed();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                super.onAdFailedToShowFullScreenContent(adError);
                // Show failures map to INTERNAL_ERROR with no status update, unlike load failures,
                // which also log a failed status.
                AdMobRewardedAdUnit.this.notifyFailed(AdError.INTERNAL_ERROR);
            }

            @Override
            public void onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent();
                AdMobRewardedAdUnit adMobRewardedAdUnit = AdMobRewardedAdUnit.this;
                adMobRewardedAdUnit.onStatusUpdate(adMobRewardedAdUnit.getMediatedAdName(), AdStatus.showing());
                AdMobRewardedAdUnit.this.notifyDisplayed();
            }
        });
        // Rewards arrive through this lambda, separately from the full-screen callback, so reward
        // and dismissal follow different paths.
        this.loadedRewardedAd.show(this.activity, rewardItem -> onUserEarnedReward(rewardItem));
    }

    @Override
    public boolean isAdLoaded() {
        // Stays true after a show or dismissal, since only destroyAd clears the field.
        return this.loadedRewardedAd != null;
    }
}
