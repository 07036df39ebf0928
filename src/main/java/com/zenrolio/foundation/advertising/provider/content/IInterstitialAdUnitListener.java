package com.zenrolio.foundation.advertising.provider.content;

import com.zenrolio.foundation.advertising.provider.internal.IAdUnitListener;

/**
 * What an interstitial ad unit tells its listeners; besides loading, its ad is shown, dismissed or
 * expires unseen.
 */
public interface IInterstitialAdUnitListener extends IAdUnitListener {
    void onAdDismissed();

    /**
     * The loaded ad went unused and can no longer be shown.
     */
    void onAdExpired();

    void onAdShown();
}
