/*
 * Wraps one AdMarvel interstitial object that is bound to an activity, a partner id, a site id and
 * targeting data. The constructor installs a permanent forwarding listener on the SDK object. That
 * listener records the network and ad from each successful receipt and passes every event except
 * unloaded to the listener that setListener installed most recently. Callers normally call create,
 * set a listener, call requestNewAd and, after a receipt, call show, which displays the last ad
 * that was stored.
 */
package com.zenrolio.foundation.advertising.admarvel;

import android.app.Activity;

import com.admarvel.android.ads.AdMarvelActivity;
import com.admarvel.android.ads.AdMarvelAd;
import com.admarvel.android.ads.AdMarvelInterstitialAds;
import com.admarvel.android.ads.AdMarvelUtils;
import com.zenrolio.foundation.advertising.provider.IUserTargetingInformation;
import com.zenrolio.foundation.general.StringHelper;
import com.zenrolio.foundation.diagnostics.Log;
import com.zenrolio.foundation.diagnostics.LogFactory;

public class AdMarvelInterstitialAdWrapper
{
    public static final Log log = LogFactory.createLog("AdMarvelInterstitialAdWrapper");

    public final Activity activity;
    public final String partnerId;
    public final AdMarvelInterstitialAds adMarvelInterstitialAds;
    public final String siteId;
    public final IUserTargetingInformation userTargetingInformation;

    /**
     * This is the swappable delegate, and when it is null the forwarder drops events.
     */
    public AdMarvelInterstitialAds.AdMarvelInterstitialAdListener innerListener;
    /**
     * The forwarder sets this together with receivedSdkAdNetwork in the same callback, and show()
     * displays an ad only when this is non-null.
     */
    public AdMarvelAd receivedAdMarvelAd;
    public AdMarvelUtils.SDKAdNetwork receivedSdkAdNetwork;

    public AdMarvelInterstitialAdWrapper(Activity activity, String partnerId, String siteId,
            IUserTargetingInformation userTargetingInformation)
    {
        this.activity = activity;
        // The SDK object is created once here and reused for every request this wrapper makes.
        adMarvelInterstitialAds = new AdMarvelInterstitialAds(activity);
        this.partnerId = partnerId;
        this.siteId = siteId;
        this.userTargetingInformation = userTargetingInformation;

        // This listener stays registered on the SDK object for the wrapper's whole life, and
        // changing the delegate never requires registering it again.
        AdMarvelInterstitialAds.AdMarvelInterstitialAdListener forwarder = new AdMarvelInterstitialAds.AdMarvelInterstitialAdListener()
        {
            @Override
            public void onAdmarvelActivityLaunched(AdMarvelActivity act, AdMarvelInterstitialAds ad)
            {
                // Copying the delegate to a local means the null check and the call use the same
                // reference even if setListener replaces it in between.
                AdMarvelInterstitialAds.AdMarvelInterstitialAdListener delegate = innerListener;
                if (delegate != null)
                {
                    delegate.onAdmarvelActivityLaunched(act, ad);
                }
            }

            @Override
            public void onClickInterstitialAd(String clickUrl, AdMarvelInterstitialAds ad)
            {
                AdMarvelInterstitialAds.AdMarvelInterstitialAdListener delegate = innerListener;
                if (delegate != null)
                {
                    delegate.onClickInterstitialAd(clickUrl, ad);
                }
            }

            @Override
            public void onCloseInterstitialAd(AdMarvelInterstitialAds ad)
            {
                AdMarvelInterstitialAds.AdMarvelInterstitialAdListener delegate = innerListener;
                if (delegate != null)
                {
                    delegate.onCloseInterstitialAd(ad);
                }
            }

            @Override
            public void onFailedToReceiveInterstitialAd(AdMarvelUtils.SDKAdNetwork network, AdMarvelInterstitialAds ad,
                    int errorCode, AdMarvelUtils.ErrorReason reason)
            {
                AdMarvelInterstitialAds.AdMarvelInterstitialAdListener delegate = innerListener;
                if (delegate != null)
                {
                    delegate.onFailedToReceiveInterstitialAd(network, ad, errorCode, reason);
                }
            }

            @Override
            public void onInterstitialAdUnloaded(AdMarvelInterstitialAds ad)
            {
                // Not used by our code.
            }

            @Override
            public void onInterstitialDisplayed(AdMarvelInterstitialAds ad)
            {
                AdMarvelInterstitialAds.AdMarvelInterstitialAdListener delegate = innerListener;
                if (delegate != null)
                {
                    delegate.onInterstitialDisplayed(ad);
                }
            }

            @Override
            public void onReceiveInterstitialAd(AdMarvelUtils.SDKAdNetwork network, AdMarvelInterstitialAds ad,
                    AdMarvelAd receivedAd)
            {
                // The ad is stored before the delegate runs, so a delegate that calls show() from
                // its receive callback finds the ad ready.
                receivedSdkAdNetwork = network;
                receivedAdMarvelAd = receivedAd;

                AdMarvelInterstitialAds.AdMarvelInterstitialAdListener delegate = innerListener;
                if (delegate != null)
                {
                    delegate.onReceiveInterstitialAd(network, ad, receivedAd);
                }
            }

            @Override
            public void onRequestInterstitialAd(AdMarvelInterstitialAds ad)
            {
                AdMarvelInterstitialAds.AdMarvelInterstitialAdListener delegate = innerListener;
                if (delegate != null)
                {
                    delegate.onRequestInterstitialAd(ad);
                }
            }
        };

        adMarvelInterstitialAds.setListener(forwarder);
    }

    /**
     * Prefer this to the constructor, because it calls AdMarvelAdWrapper.ensureInitialized with
     * the activity first and the constructor does not.
     */
    public static AdMarvelInterstitialAdWrapper create(Activity activity, String partnerId, String siteId,
            IUserTargetingInformation userTargetingInformation)
    {
        // Initialize the ad marvel if needed.
        AdMarvelAdWrapper.ensureInitialized(activity);

        return new AdMarvelInterstitialAdWrapper(activity, partnerId, siteId, userTargetingInformation);
    }

    /**
     * Both arguments may be null, and each null is replaced by "(unknown)" before the pieces go to
     * StringHelper.a together with the fixed texts "For " and " with cause ".
     */
    public static String formatFailureMessage(AdMarvelUtils.SDKAdNetwork network, AdMarvelUtils.ErrorReason reason)
    {
        String networkStr = network != null? network.toString() : "(unknown)";
        String reasonStr = reason != null? reason.toString() : "(unknown)";
        return StringHelper.a("For ", networkStr, " with cause ", reasonStr);
    }

    public void cleanup()
    {
    }

    public String getSearchModifier()
    {
        // Delegates to the shared AdMarvel helper, using this wrapper's targeting data.
        return AdMarvelAdWrapper.getSearchModifier(userTargetingInformation);
    }

    public void requestNewAd()
    {
        // Request parameters are built again from the targeting data on every call, and the
        // outcome comes back through the forwarder's receive or failure callback.
        adMarvelInterstitialAds.requestNewInterstitialAd(activity,
                AdMarvelAdWrapper.createRequestParams(userTargetingInformation), partnerId, siteId);
    }

    public void setListener(AdMarvelInterstitialAds.AdMarvelInterstitialAdListener listener)
    {
        // Passing null stops forwarding, although the forwarder still records received ads.
        innerListener = listener;
    }

    public void show()
    {
        // Without a stored receipt the call is only logged, so a show before any receive callback
        // displays nothing.
        if (receivedAdMarvelAd != null)
        {
            log.infoWithArgs("Displaying AdMarvel ad from %s", receivedSdkAdNetwork);
            // The network recorded with the ad is passed along, because the display call takes
            // both.
            adMarvelInterstitialAds.displayInterstitial(activity, receivedSdkAdNetwork, receivedAdMarvelAd);
        }
        else
        {
            log.debug("Received 'show' call but no interstitial was received.");
        }
    }
}
