/*
 * Implements the generic interstitial ad unit on top of the Google Mobile Ads InterstitialAd for
 * one ad unit id. internalLoadAd loads with a request taken from an anonymous AdmobMediationHelper
 * subclass. The SDK's AdListener then maps load, failure, open and close onto the base class's
 * notify methods. The helper's status callback records the name of the last custom mediated
 * adapter that reported RECEIVED. onAdLoaded combines that record with the SDK's mediation adapter
 * class name to set the name that getMediatedAdName returns.
 */
package com.zenrolio.foundation.advertising.admob;

import android.app.Activity;
import android.content.Context;

import b.a.a.a.a_2;

import com.zenrolio.foundation.advertising.IAdExecutionContext;
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.mediation.AdStatus;
import com.zenrolio.foundation.advertising.provider.IUserTargetingInformation;
import com.zenrolio.foundation.advertising.provider.content.AdError;
import com.zenrolio.foundation.advertising.provider.content.InterstitialAdUnit;
import com.zenrolio.foundation.android.advertising.provider.mediation.InterstitialBidCoordinator;
import com.zenrolio.foundation.general.StringHelper;
import com.zenrolio.foundation.diagnostics.Log;
import com.zenrolio.foundation.diagnostics.LogFactory;
import com.zenrolio.foundation.layout.SizeN;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AdMobInterstitialAdUnit extends InterstitialAdUnit
{
    public static final String AD_MOB_NAME = "AdMob";
    public static final Log log = LogFactory.createLog("AdMobInterstitialAdUnit");
    /**
     * This sentinel is the starting value of both name fields, and convertAdapterTypeToName
     * compares against it with equals.
     */
    public static final String NOT_SET = "Not set";

    public final String adUnitId;
    public final AdmobMediationHelper admobMediationHelper;

    public final InterstitialAd interstitialAd;

    /**
     * This is the name reported for the currently loaded ad, and only onAdLoaded changes it.
     */
    public String loadedMediatedAdName;
    /**
     * This is changed only by RECEIVED statuses from the helper, and it keeps its value across
     * later loads.
     */
    public String lastLoadedCustomMediatedAdName;

    public AdMobInterstitialAdUnit(Context context, final IAdExecutionContext adExecutionContext,
            final InterstitialBidCoordinator bidCoordinator, String adUnitId,
            final IUserTargetingInformation userTargetingInformation)
    {
        super(log, adExecutionContext);

        this.loadedMediatedAdName = NOT_SET;
        this.lastLoadedCustomMediatedAdName = NOT_SET;

        // The check runs after the base constructor but before any SDK object is built, so a
        // non-Activity context fails before an InterstitialAd exists.
        if (!(context instanceof Activity))
        {
            throw new RuntimeException("Interstitial must use Activity!");
        }

        this.adUnitId = adUnitId;
        this.interstitialAd = new InterstitialAd(context);
        this.interstitialAd.setAdUnitId(adUnitId);
        this.admobMediationHelper = new AdmobMediationHelper<InterstitialBidCoordinator>(userTargetingInformation,
                adExecutionContext, bidCoordinator)
        {
            @Override
            public SizeN getMediatedAvailableSpaceDp()
            {
                return SizeN.c;
            }

            @Override
            public void setCurrentStatus(Class<? extends AdUnitConfiguration> mediatedAdClass,
                    String adapterOverrideName, AdStatus status)
            {
                // If StringHelper.a holds for the override name, the provider name of the
                // configuration class is used; otherwise the override name is used.
                String adName = StringHelper.a(adapterOverrideName) ? AdUnitConfiguration
                        .getProviderName(mediatedAdClass) : adapterOverrideName;
                // Only RECEIVED statuses change the recorded name, so later statuses of other
                // kinds keep the name of the adapter that last delivered an ad.
                if (status.getType() == AdStatus.Type.RECEIVED)
                {
                    lastLoadedCustomMediatedAdName = adName;
                }
                AdMobInterstitialAdUnit.log.debugWithArgs("%s (%s) - %s", AdMobInterstitialAdUnit.this.getName(), adName,
                        status.toString());
                // Every status, whatever its type, is forwarded to the base class and refreshes
                // the heartbeat.
                AdMobInterstitialAdUnit.this.onStatusUpdate(adName, status);
                AdMobInterstitialAdUnit.this.updateHeartbeat();
            }
        };

        this.interstitialAd.setAdListener(new AdListener()
        {
            @Override
            public void onAdClosed()
            {
                super.onAdClosed();
                notifyDismissed();
            }

            @Override
            public void onAdFailedToLoad(int error)
            {
                super.onAdFailedToLoad(error);
                // The SDK's integer code is mapped to an AdError, so ERROR_CODE_NO_FILL becomes
                // NO_FILL and any unlisted code becomes OTHER.
                notifyFailed(getErrorFromCode(error));
            }

            @Override
            public void onAdLeftApplication()
            {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdLoaded()
            {
                super.onAdLoaded();
                String implAdapterName = interstitialAd.getMediationAdapterClassName();
                boolean weHaveImplInfo = !StringHelper.a(implAdapterName);
                // For example, "com.google.ads.mediation.inmobi.InMobiAdapter" takes the native
                // naming path from its last segment "InMobiAdapter". Any other class name takes
                // the recorded custom name, or the class name itself while that record is still
                // NOT_SET. When StringHelper.a holds for the name, the fixed text "AdMob
                // non-mediated" is used.
                loadedMediatedAdName = weHaveImplInfo ? convertAdapterTypeToName(implAdapterName) : "AdMob non-mediated";
                log.debugWithArgs("%s - loaded ad for %s (%08X)", getName(), getMediatedAdName(), hashCode());
                notifyLoaded();
            }

            @Override
            public void onAdOpened()
            {
                super.onAdOpened();
                // The SDK's opened event is the point at which this unit counts the ad as
                // displayed.
                notifyDisplayed();
            }
        });
    }

    /**
     * Only adapters under the Google mediation package are named from their class. Every other
     * adapter relies on the custom name the helper recorded when it reported RECEIVED.
     */
    private String convertAdapterTypeToName(String adapterType)
    {
        // If it is an AdMob native mediation ad, something like: com.google.ads.mediation.inmobi.InMobiAdapter
        if (adapterType.startsWith("com.google.ads.mediation."))
        {
            return createNativeAdapterName(adapterType);
        }

        // If it is a custom representable class, then look up the info we cached when the load
        // happened to see if we have something more meaningful to report.
        String result = NOT_SET.equals(lastLoadedCustomMediatedAdName) ? adapterType : lastLoadedCustomMediatedAdName;
        return result;
    }

    public static String createNativeAdapterName(String implAdapterName)
    {
        // The regex is split on a literal dot, so the last element is the simple class name, and a
        // name with no dots stays whole.
        String[] nameParts = implAdapterName.split("\\.");
        String shortName = nameParts[nameParts.length - 1];
        return a_2.a(shortName, " native");
    }

    public static AdError getErrorFromCode(int error)
    {
        // Only the four listed AdRequest codes map to specific errors.
        switch (error)
        {
            case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                return AdError.INTERNAL_ERROR;

            case AdRequest.ERROR_CODE_INVALID_REQUEST:
                return AdError.INVALID_REQUEST;

            case AdRequest.ERROR_CODE_NETWORK_ERROR:
                return AdError.NETWORK_ERROR;

            case AdRequest.ERROR_CODE_NO_FILL:
                return AdError.NO_FILL;

            default:
                return AdError.OTHER;
        }
    }

    @Override
    public void destroyAd()
    {
    }

    @Override
    public String getMediatedAdName()
    {
        return loadedMediatedAdName;
    }

    @Override
    public String getName()
    {
        // Combines a fixed prefix with the ad unit id, and the result appears in this unit's log
        // messages.
        return a_2.a("AdMobInterstitial, ").append(this.adUnitId).toString();
    }

    @Override
    public void internalLoadAd()
    {
        // Each load asks the helper for a request, so every load uses the helper's current
        // targeting and bidding state.
        this.interstitialAd.loadAd(admobMediationHelper.getAdRequest());
    }

    @Override
    public void internalShowAd()
    {
        this.interstitialAd.show();
    }

    @Override
    public boolean isAdLoaded()
    {
        return interstitialAd.isLoaded();
    }
}
