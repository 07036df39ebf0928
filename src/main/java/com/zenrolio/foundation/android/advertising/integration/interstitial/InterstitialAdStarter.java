/*
 * Runnable that wires a new interstitial dispatcher into a controller. It builds the dispatcher
 * from a unit factory bound to the controller, installs a listener that forwards readiness back to
 * the controller, applies the configured expiry, and starts the dispatcher only if the controller
 * is not paused.
 */
package com.zenrolio.foundation.android.advertising.integration.interstitial;

import com.zenrolio.foundation.advertising.provider.content.InterstitialAdsDispatcher;

public final class InterstitialAdStarter implements java.lang.Runnable
{
    public final InterstitialAdController controller;

    public InterstitialAdStarter(InterstitialAdController controller)
    {
        this.controller = controller;
    }

    @Override
    public final void run()
    {
        InterstitialAdController controller = this.controller;

        InterstitialAdsDispatcher newDispatcher = new InterstitialAdsDispatcher(new InterstitialAdUnitFactory(controller), controller.executionContext, false, controller.log);
        controller.dispatcher = newDispatcher;
        newDispatcher.setAdReadyListener(new ForwardingReadyListener(controller));

        controller.dispatcher.setExpireSeconds(controller.adConfiguration.getExpireSeconds());

        if (!controller.paused) {
            controller.dispatcher.start();
        }
    }
}
