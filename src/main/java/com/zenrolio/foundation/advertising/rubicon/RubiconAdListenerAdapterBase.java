/*
 * Turns the SDK's ad view callbacks into the shared ad unit listener calls, reporting receipt once
 * per request. adReceivedSignaled is cleared when a request starts and set by the first receipt or
 * display failure, so a later duplicate callback for that request is dropped.
 */
package com.zenrolio.foundation.advertising.rubicon;

import com.zenrolio.foundation.advertising.provider.internal.AdUnitListenerAdapterBase;
import com.zenrolio.foundation.advertising.provider.internal.IAdUnitListener;
import com.syrodex.sdk.RFMAdView;
import com.syrodex.sdk.RFMAdViewListener;

public abstract class RubiconAdListenerAdapterBase<TListener extends IAdUnitListener> extends AdUnitListenerAdapterBase<TListener> implements RFMAdViewListener
{
    public boolean adReceivedSignaled;

    public void didDisplayAd(final RFMAdView rfmAdView)
    {
        signalAdReceived();
    }

    public void didFailedToDisplayAd(final RFMAdView rfmAdView, final String s)
    {
        if (!adReceivedSignaled)
        {
            adReceivedSignaled = true;
            // Setting the flag here also suppresses a receipt signal that arrives after this
            // failure.
            onAdFailure("Failed to display ad. " + s);
        }
    }

    public void onAdFailed(final RFMAdView rfmAdView)
    {
        // Reported without checking or setting the flag.
        onAdFailure("No ad received.");
    }

    public void onAdReceived(final RFMAdView rfmAdView)
    {
        signalAdReceived();
    }

    public void onAdRequested(final String s, final boolean b)
    {
        adReceivedSignaled = false;
    }

    public void onAdResized(final RFMAdView rfmAdView, final int n, final int n2)
    {
    }

    public void onAdStateChangeEvent(final RFMAdView rfmAdView, final RFMAdViewEvent rfmAdViewEvent)
    {
        // A full-screen ad appearing is reported as a click; every other state change is ignored.
        if (rfmAdViewEvent == RFMAdViewEvent.FULL_SCREEN_AD_DISPLAYED)
        {
            onAdClicked();
        }
    }

    /**
     * Both onAdReceived and didDisplayAd route here, so whichever arrives first reports the ad and
     * the other does nothing.
     */
    public void signalAdReceived()
    {
        if (!adReceivedSignaled)
        {
            adReceivedSignaled = true;
            onReceivedAd();
        }
    }
}
