/*
 * Mediator contract that collects ad units, prepares and shows ads, can pause, resume, hide or
 * destroy them, and exposes ready and displayed events.
 */
package com.zenrolio.foundation.advertising.mediation;

import com.zenrolio.foundation.advertising.provider.IAdUnitLogic;

import system.DotNetEvent;
import system.EventArgs;

public interface IAdUnitMediator {
    void add(IAdUnitLogic adUnitLogic);

    void pauseAds();

    void resumeAds();

    void destroyAds();

    DotNetEvent<IAdUnitLogic> getAdDisplayed();
    DotNetEvent<EventArgs> getAdReady();

    void prepareNextAd();

    void hideAds(boolean disable);

    void showPreparedAd();
}
