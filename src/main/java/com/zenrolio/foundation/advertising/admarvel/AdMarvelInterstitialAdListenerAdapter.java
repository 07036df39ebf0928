/*
 * Turns the callbacks of an AdMarvel interstitial into the generic interstitial lifecycle
 * notifications of the base class. The constructor installs a private inner listener on the
 * wrapper, so events travel from the SDK through the wrapper's forwarder into InnerAdapter and
 * then into the base class's onAd... methods. Click, close, failure, display and receipt are
 * mapped to base-class calls, and the remaining callbacks are ignored.
 */
package com.zenrolio.foundation.advertising.admarvel;

import com.admarvel.android.ads.AdMarvelActivity;
import com.admarvel.android.ads.AdMarvelAd;
import com.admarvel.android.ads.AdMarvelInterstitialAds;
import com.admarvel.android.ads.AdMarvelUtils;
import com.zenrolio.foundation.advertising.provider.content.InterstitialAdUnitListenerAdapterBase;

/**
 * Adapter used to hook up an AdMarvel native interstitial ad to the generic
 * ad provider interface.
 */
public class AdMarvelInterstitialAdListenerAdapter extends InterstitialAdUnitListenerAdapterBase
{
    /**
     * Constructor.
     * @param interstitialAd The interstitial to be listened to.
     */
    public AdMarvelInterstitialAdListenerAdapter(final AdMarvelInterstitialAdWrapper interstitialAd)
    {
        // The wrapper holds a single delegate, so this replaces any listener set earlier, and a
        // second adapter built over the same wrapper takes over all of its events.
        interstitialAd.setListener(new InnerAdapter());
    }

    /**
     * It is a non-static inner class so its methods can reach the outer adapter's notification
     * methods, and its private constructor lets only the outer adapter create it.
     */
    public class InnerAdapter implements AdMarvelInterstitialAds.AdMarvelInterstitialAdListener
    {
        private InnerAdapter()
        {
        }

        @Override
        public void onAdmarvelActivityLaunched(AdMarvelActivity activity, AdMarvelInterstitialAds ad)
        {
            // Not supported by our base class.
        }

        @Override
        public void onClickInterstitialAd(String url, AdMarvelInterstitialAds ad)
        {
            // The click URL is dropped, so the base class learns only that a click happened.
            onAdClicked();
        }

        @Override
        public void onCloseInterstitialAd(AdMarvelInterstitialAds ad)
        {
            onAdDismissed();
        }

        @Override
        public void onFailedToReceiveInterstitialAd(AdMarvelUtils.SDKAdNetwork netWork, AdMarvelInterstitialAds ad,
                int errorCode, AdMarvelUtils.ErrorReason errorReason)
        {
            // The numeric error code is not passed on, and a null network or reason appears as
            // "(unknown)" in the message.
            onAdFailure(AdMarvelInterstitialAdWrapper.formatFailureMessage(netWork, errorReason));
        }

        @Override
        public void onInterstitialAdUnloaded(AdMarvelInterstitialAds ad)
        {
            // Not supported by our base class.
        }

        @Override
        public void onInterstitialDisplayed(AdMarvelInterstitialAds ad)
        {
            onAdShown();
        }

        @Override
        public void onReceiveInterstitialAd(AdMarvelUtils.SDKAdNetwork network, AdMarvelInterstitialAds ad,
                AdMarvelAd ads)
        {
            // Receipt is reported without the network or ad, because the wrapper stores those
            // itself for a later show().
            onReceivedAd();
        }

        @Override
        public void onRequestInterstitialAd(AdMarvelInterstitialAds ad)
        {
            // Not supported by our base class.
        }
    }
}
