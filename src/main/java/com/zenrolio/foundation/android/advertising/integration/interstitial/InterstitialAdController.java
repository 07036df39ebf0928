package com.zenrolio.foundation.android.advertising.integration.interstitial;

import android.app.Activity;

import com.zenrolio.foundation.advertising.IExecutionContext;
import com.zenrolio.foundation.advertising.provider.content.InterstitialAdUnit;
import com.zenrolio.foundation.advertising.provider.content.InterstitialAdsDispatcher;
import com.zenrolio.foundation.android.advertising.integration.AdController;
import com.zenrolio.foundation.diagnostics.Log;

/**
 * One interstitial ad unit id of BaseInterstitialAds: its dispatcher is made by the first start
 * (InterstitialAdStarter), for the activity that started it, and loads ads from then on.
 */
public class InterstitialAdController extends AdController<InterstitialAdUnit> {

    public final InterstitialAdConfiguration adConfiguration;

    /**
     * Null until the first start has run.
     */
    public InterstitialAdsDispatcher dispatcher;

    /**
     * The activity the ad units are made for; set by each start.
     */
    public Activity activity;

    /**
     * Monotonic time of the first start; 0 while never started.
     */
    public long startTime;

    /**
     * Monotonic time this controller was made.
     */
    public final long creationTime;

    /**
     * Read together with paused by the code that starts and stops this controller.
     */
    public boolean stopped;

    /**
     * A paused controller gets its dispatcher but does not start loading.
     */
    public boolean paused;

    /**
     * No dispatcher is made here; adConfiguration is kept for the unit factory that the first
     * start builds.
     */
    public InterstitialAdController(InterstitialAdConfiguration adConfiguration, IExecutionContext executionContext, Log log) {
        super(executionContext, log);
        this.adConfiguration = adConfiguration;
        // createdTime is set by AdController during super(), so creationTime is fixed at
        // construction, before any start.
        this.creationTime = createdTime;
    }
}
