/*
 * Implements a banner ad unit on top of an AdView wrapper. create builds the wrapper and a
 * listener adapter around the same view. The constructor hands that view and adapter to the base
 * class and builds a mediation helper, which reports mediated provider status back through the
 * adapter. internalRequestAd loads the helper's keyword-tagged request unless the device is
 * blacklisted. Pause and resume go to the base class, the wrapper and the helper in that order.
 * destroyAdView also tears down the banner cache tied to the view's activity.
 */
package com.zenrolio.foundation.advertising.admob;

import android.app.Activity;
import android.content.Context;

import com.zenrolio.foundation.advertising.IAdExecutionContext;
import com.zenrolio.foundation.advertising.admob.configuration.AdMobBannerAdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.mediation.AdStatus;
import com.zenrolio.foundation.android.advertising.blacklist.DeviceBlackList;
import com.zenrolio.foundation.android.advertising.mediation.cache.BannerAdMediatorCache;
import com.zenrolio.foundation.android.advertising.mediation.cache.CachedBannerAdRequest;
import com.zenrolio.foundation.android.advertising.provider.AdUnitBase;
import com.zenrolio.foundation.android.advertising.provider.mediation.BannerBidCoordinator;
import com.zenrolio.foundation.diagnostics.Log;
import com.zenrolio.foundation.diagnostics.LogFactory;
import com.zenrolio.foundation.general.diagnostics.LogLevel;
import com.google.android.gms.ads.AdSize;

import java.util.ArrayList;
import java.util.Iterator;

public class AdMobAdUnit extends AdUnitBase {
    /**
     * Shared by every instance and passed to the base class, logging at Info level.
     */
    private static final Log log = LogFactory.createLog("AdMobAdUnit", LogLevel.Info);
    private final AdMobAdWrapper adMobAdWrapper;
    private final AdmobAdListenerAdapter admobAdListenerAdapter;
    private final AdmobMediationHelper<BannerBidCoordinator> admobMediationHelper;

    private AdMobAdUnit(AdSize adSize, IAdExecutionContext adExecutionContext, BannerBidCoordinator bidCoordinator, AdMobAdWrapper adMobAdWrapper, AdmobAdListenerAdapter admobAdListenerAdapter) {
        super(adMobAdWrapper.getView(), admobAdListenerAdapter, log);

        this.adMobAdWrapper = adMobAdWrapper;
        this.admobAdListenerAdapter = admobAdListenerAdapter;

        // The anonymous subclass returns the size captured from the constructor. It routes each
        // mediated status update to this unit's listener adapter and then calls updateHeartbeat,
        // so every status change also refreshes the unit's heartbeat.
        this.admobMediationHelper = new AdmobMediationHelper<BannerBidCoordinator>(adExecutionContext, bidCoordinator) {
            public AdSize getMediatedAdSize() {
                return adSize;
            }

            public void setCurrentStatus(Class<? extends AdUnitConfiguration> adUnitType, String providerName, AdStatus adStatus) {
                AdMobAdUnit.getAdListenerAdapter(AdMobAdUnit.this).setMediatedProviderStatus(adUnitType, providerName, adStatus);
                AdMobAdUnit.this.updateHeartbeat();
            }
        };
    }

    /**
     * Static accessor the anonymous mediation helper uses to reach the adapter of its enclosing
     * unit.
     */
    public static AdmobAdListenerAdapter getAdListenerAdapter(AdMobAdUnit adMobAdUnit) {
        return adMobAdUnit.admobAdListenerAdapter;
    }

    /**
     * The wrapper and the listener adapter share one AdView, so callbacks from that view reach the
     * adapter passed to the base class.
     */
    public static AdMobAdUnit create(Context context, IAdExecutionContext adExecutionContext, BannerBidCoordinator bidCoordinator, String adUnitId, AdSize adSize) {
        AdMobAdWrapper adMobAdWrapper = new AdMobAdWrapper(context, adUnitId, adSize);
        AdmobAdListenerAdapter admobAdListenerAdapter = new AdmobAdListenerAdapter(adMobAdWrapper.getView());
        return new AdMobAdUnit(adSize, adExecutionContext, bidCoordinator, adMobAdWrapper, admobAdListenerAdapter);
    }

    /**
     * Deliberately a no-op: a load already started on the AdView is not cancelled here.
     */
    public void abortAdRequest() {
        //empty
    }

    public void destroyAdView() {
        // The cast requires the AdView to have been created with an Activity context; any other
        // context makes this throw ClassCastException before anything is destroyed.
        Activity activity = (Activity) this.adMobAdWrapper.getView().getContext();

        BannerAdMediatorCache bannerAdMediatorCache = (BannerAdMediatorCache) BannerAdMediatorCache.cacheByContext.get(activity);
        // Every cached request for the activity is destroyed, the list is emptied and the cache is
        // unregistered, all before this unit's own view is destroyed.
        if (bannerAdMediatorCache != null) {
            ArrayList<CachedBannerAdRequest> requestList = bannerAdMediatorCache.requests;
            Iterator<CachedBannerAdRequest> iterator = requestList.iterator();
            while (iterator.hasNext()) {
                CachedBannerAdRequest cachedBannerAdRequest = iterator.next();
                cachedBannerAdRequest.destroy();
            }

            requestList.clear();
            BannerAdMediatorCache.cacheByContext.remove(activity);
        }

        this.adMobAdWrapper.destroy();
    }

    public Class<? extends AdUnitConfiguration> getConfigurationClassType() {
        return AdMobBannerAdUnitConfiguration.class;
    }

    public Class<? extends AdUnitConfiguration> getMediatedAdType() {
        // Delegates to the base class lookup.
        return findMediatedAdType();
    }

    public void internalRequestAd() {
        // A blacklisted device gets a simulated failure through the adapter, so listeners still
        // see a failure callback although no network request is made.
        if (DeviceBlackList.isBlacklisted()) {
            this.admobAdListenerAdapter.simulateAdFailure("Failed because the device is blacklisted");
        } else {
            // getAdRequest reuses one request carrying this unit's mediation key, but it also
            // resets the helper's list of tracked request statuses on every call.
            this.adMobAdWrapper.loadAd(this.admobMediationHelper.getAdRequest());
        }
    }

    public void pause() {
        super.pause();
        this.adMobAdWrapper.pause();
        this.admobMediationHelper.pause();
    }

    public void resume() {
        super.resume();
        this.adMobAdWrapper.resume();
        this.admobMediationHelper.resume();
    }

}
