package com.zenrolio.foundation.android.advertising.integration.interstitial;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Registered on the process lifecycle in the BaseInterstitialAds constructor: the app coming to
 * the foreground resumes ads and leaving it pauses them; it does nothing while ads are stopped.
 */
class AppForegroundObserver implements DefaultLifecycleObserver
{
    public final BaseInterstitialAds ads;

    public AppForegroundObserver(BaseInterstitialAds ads){
        this.ads = ads;
    }

    @Override
    public final void onStart(LifecycleOwner owner){
        // Process lifecycle events follow the whole app, not one activity; once stopped, returning
        // to the foreground does not bring the ads back.
        if(ads.stopped) return;
        ads.resumeAds();
    }

    @Override
    public final void onStop(LifecycleOwner owner){
        if(ads.stopped) return;
        ads.pauseAds();
    }
}
