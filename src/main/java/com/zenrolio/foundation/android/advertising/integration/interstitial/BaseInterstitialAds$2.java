package com.zenrolio.foundation.android.advertising.integration.interstitial;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Registered in the BaseInterstitialAds constructor. It only forwards to resumeAds and pauseAds,
 * and does nothing while ads are stopped.
 */
class BaseInterstitialAds$2 implements DefaultLifecycleObserver
{
    public final BaseInterstitialAds ads;

    public BaseInterstitialAds$2(BaseInterstitialAds ads){
        this.ads = ads;
    }

    @Override
    public final void a(LifecycleOwner owner){
        if(ads.stopped) return;
        ads.resumeAds();
    }

    @Override
    public final void b(LifecycleOwner owner){
    }

    @Override
    public final void c(LifecycleOwner owner){
        if(ads.stopped) return;
        ads.pauseAds();
    }

    @Override
    public final void d(LifecycleOwner owner){
    }

    @Override
    public final void e(LifecycleOwner owner){
    }

    @Override
    public final void f(LifecycleOwner owner){
    }
}
