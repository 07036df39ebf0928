/*
 * Keeps one InterstitialAdController per ad unit ID and checks each showAd call in order: stopped
 * state, purchase state, then a per-unit frequency cap based on the last display time. start()
 * loads saved display timestamps, attaches the activity, and either schedules or resumes each
 * controller's dispatcher. resumeAds and pauseAds act on every controller that is not stopped.
 * During a show, an activity-pause callback finishes any provider activity, and ShowStateListener
 * later records the display time and removes the callback. Both start and showAd look controllers
 * up by ad unit ID and throw for an ID the constructor was not given.
 */
package com.zenrolio.foundation.android.advertising.integration.interstitial;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.SystemClock;
import android.widget.Toast;

import com.zenrolio.androidx.listeners.adapters.ActivityLifecycleCallbacksAdapter;
import com.zenrolio.foundation.advertising.provider.content.AdInfo;
import com.zenrolio.foundation.advertising.provider.content.AdsDispatcher;
import com.zenrolio.foundation.advertising.provider.content.InterstitialAdsDispatcher;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.zenrolio.foundation.android.ApplicationDelegateBase;
import com.zenrolio.foundation.android.advertising.blacklist.DeviceBlackList;
import com.zenrolio.foundation.android.advertising.integration.AdConfiguration;
import com.zenrolio.foundation.android.advertising.integration.AdController;
import com.zenrolio.foundation.android.advertising.integration.LoggingAdUnitIdFormatter;
import com.zenrolio.foundation.android.advertising.integration.interstitial.logging.LoggingInterstitialAdShowListener;
import com.zenrolio.foundation.android.advertising.provider.ProviderRegistry;
import com.zenrolio.foundation.android.analytics.event.AdsAnalyticsEvent;
import com.zenrolio.foundation.android.analytics.event.Param;
import com.zenrolio.foundation.android.analytics.logger.UsageLogger;
import com.zenrolio.foundation.android.debug.DebugMenu;
import com.zenrolio.foundation.android.market.PurchaseBehavior;
import com.zenrolio.foundation.android.platformmanagement.AndroidApplicationSettings;
import com.zenrolio.foundation.android.platformmanagement.MainThreadExecutionContext;
import com.zenrolio.foundation.android.time.MonotonicTime;
import com.zenrolio.foundation.diagnostics.Log;
import com.zenrolio.foundation.diagnostics.LogFactory;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import unnamed.MiscUtils;

/**
 * Manages interstitial ad controllers, their frequency caps and the cleanup of ad activities.
 */
public class BaseInterstitialAds
{
    /**
     * Static so that FrequencyCapReadyListener's delayed runnable can log through it.
     */
    public static final Log log = LogFactory.createLog("BaseInterstitialAds");

    /**
     * Registered only while a show is in progress, from showAd until ShowStateListener.onError or
     * onDismiss; the constructor creates it but does not register it.
     */
    public final Application.ActivityLifecycleCallbacks lifecycleCallbacks;
    /**
     * Ad unit ID to the elapsedRealtime() millis of the last display. Filled from settings in
     * start() and from ShowStateListener.onDisplay.
     */
    public final HashMap lastShowTimestamps;
    /**
     * Created with no looper argument, so it is bound to the constructing thread's looper;
     * FrequencyCapReadyListener posts cap-expiry runnables on it.
     */
    public final Handler handler;
    /**
     * Stores last-display timestamps under "inter-show-timestamp-" plus the ad unit ID, and holds
     * the debug switch that disables the cap.
     */
    public final AndroidApplicationSettings settings;
    /**
     * Maps ad unit ID to InterstitialAdController; filled only in the constructor.
     */
    public final HashMap controllers;

    /**
     * Set when lifecycleCallbacks finishes a provider activity; read and cleared by
     * ShowStateListener.onDismiss.
     */
    public boolean activityClosedManually;
    /**
     * While true, showAd reports an error without touching any controller and
     * AppForegroundObserver ignores lifecycle changes; start() clears it and resumes instead of
     * starting again.
     */
    public boolean stopped;

    static {
        // Runs once per class load; showAd reads the same key from settings to skip the cap check.
        DebugMenu.addSwitch(DebugMenu.Ads, "Disable frequency cap for Interstitial", "DEBUG_MENU_DISABLE_FREQ_CAP_INTER");
    }

    /**
     * Throws if no configurations are given. Each configuration gets its own controller, all
     * sharing one MainThreadExecutionContext, plus a FrequencyCapReadyListener bound to this
     * instance. A repeated ad unit ID replaces the earlier controller in the map.
     */
    public BaseInterstitialAds(final InterstitialAdConfiguration... configurations){
        lastShowTimestamps = new HashMap<>();
        settings = new AndroidApplicationSettings();
        activityClosedManually = false;
        handler = new Handler();

        lifecycleCallbacks = new ActivityLifecycleCallbacksAdapter() {
            @Override
            public void onActivityPaused(Activity activity) {
                String activityName = activity.getClass().getName();
                // Provider names are used as class-name prefixes; only the first matching prefix
                // is acted on, because of the labelled break.
                Iterator prefixesI = ProviderRegistry.names.iterator();
                ForEach: while(prefixesI.hasNext()){
                    String activityPrefix = (String) prefixesI.next();
                    if(activityName.startsWith(activityPrefix)){
                        // This activity has most probably been opened by an ad provider.
                        if(!activity.isFinishing()){
                            log.warn("Manually closing activity " + activityName);
                            // Set before finish() so that ShowStateListener.onDismiss can tell the
                            // dismissal was forced from here.
                            activityClosedManually = true;
                            activity.finish();
                        }
                        break ForEach;
                    }
                }
            }
        };

        if(configurations.length != 0){
            controllers = new HashMap();
            MainThreadExecutionContext context = new MainThreadExecutionContext();

            for(final InterstitialAdConfiguration configuration : configurations){
                AdController controller = new InterstitialAdController(configuration, context, log);
                controller.readyListener = new FrequencyCapReadyListener(this, configuration);
                controllers.put(configuration.getAdUnitId(), controller);
            }
            // The observer resumes ads when the app comes to the foreground and pauses them when it
            // leaves; both do nothing while stopped.
            ProcessLifecycleOwner.get().getLifecycle().addObserver(new AppForegroundObserver(this));
        }
        else {
            throw new RuntimeException("No interstitial configurations were provided!");
        }
    }

    /**
     * Returns the cap minus the whole seconds since the last display: zero if never shown,
     * negative once the cap has passed. Example: cap 60, shown 45,800 ms ago gives 45 elapsed
     * seconds (integer division), so 15 remain. Callers treat only values above zero as blocking.
     */
    public final long getRemainingCapSeconds(InterstitialAdConfiguration configuration){
        Long lastShownMillis = (Long) lastShowTimestamps.get(configuration.getAdUnitId());
        if(lastShownMillis == null){
            return 0;
        }
        long currentMillis = SystemClock.elapsedRealtime();
        // elapsedRealtime restarts from zero at boot, and start() can load a timestamp saved
        // before that, so a stored value may be ahead of now; that case is treated as no cap.
        if(currentMillis < lastShownMillis){
            log.warn("Detected system time reset or incorrect interstitial/poststitial display ad timestamp.");
            return 0;
        }
        long elapsedSeconds = ((currentMillis - lastShownMillis) / 1000);
        return configuration.getFrequencyCapSeconds() - elapsedSeconds;
    }

    /**
     * Skips stopped controllers and any whose dispatcher is still null; called by
     * AppForegroundObserver and by start() when it leaves the stopped state.
     */
    public final void resumeAds(){
        Iterator controllersI = controllers.entrySet().iterator();

        while(controllersI.hasNext()){
            Map.Entry entry = (Map.Entry) controllersI.next();

            InterstitialAdController controller = (InterstitialAdController) entry.getValue();
            if(controller.stopped){
                continue;
            }
            InterstitialAdsDispatcher dispatcher = controller.dispatcher;
            if(dispatcher != null){
                dispatcher.resume();
            }
        }
    }

    /**
     * Mirrors resumeAds: pauses only controllers that are not stopped and already have a
     * dispatcher.
     */
    public final void pauseAds(){
        Iterator controllersI = controllers.entrySet().iterator();

        while(controllersI.hasNext()){
            Map.Entry entry = (Map.Entry) controllersI.next();

            InterstitialAdController controller = (InterstitialAdController) entry.getValue();
            if(controller.stopped){
                continue;
            }
            AdsDispatcher dispatcher = controller.dispatcher;
            if(dispatcher != null){
                dispatcher.pause();
            }
        }
    }

    /**
     * Reports failures through listener.onError instead of throwing, except for an unknown ad unit
     * ID. The cap blocks only when the dispatcher already has a loaded ad; an ad that is not
     * loaded goes straight on to dispatcher.showAd.
     */
    public final void showAd(InterstitialAdConfiguration configuration, LoggingInterstitialAdShowListener listener){
        if(stopped){
            listener.onError("Interstitial ads is stopped.", AdInfo.EmptyInfo);
            return;
        }
        if(!PurchaseBehavior.Companion.getInstance().crossPromoConfiguration.shouldShowAds()){
            listener.onError("Already purchased", AdInfo.EmptyInfo);
            return;
        }
        InterstitialAdController controller = (InterstitialAdController) controllers.get(configuration.getAdUnitId());

        if(controller != null){

            // The cap applies unless the debug menu is enabled and its disable switch is on.
            if(!DebugMenu.isEnabled() || !settings.getBoolean2("DEBUG_MENU_DISABLE_FREQ_CAP_INTER", false)){
                AdsDispatcher dispatcher = controller.dispatcher;
                if(dispatcher != null && dispatcher.isAdLoaded()){
                    long remainingCapSeconds = getRemainingCapSeconds(configuration);
                    // Zero or negative means the cap has expired; for example, -3 falls through to
                    // showing the ad.
                    if(remainingCapSeconds > 0){
                        if(DebugMenu.isEnabled() && DebugMenu.getTestInterstitialAds()){
                            Toast.makeText(
                                    ApplicationDelegateBase.getInstance(),
                                    MiscUtils.buildWithLong("Frequency cap, wait another ", " seconds", remainingCapSeconds).toString(),
                                    Toast.LENGTH_SHORT
                            ).show();
                        }
                        Object[] capRemainingArg = new Object[] { remainingCapSeconds };
                        log.warnWithArgs("Not showing Interstitial Ad, frequency cap reached, wait another %d seconds", capRemainingArg);
                        listener.onError("Failed to show due to frequency cap", AdInfo.EmptyInfo);

                        String adUnitId = configuration.getAdUnitId();
                        String adType;
                        // Poststitial configurations are reported under a separate event name.
                        if(!configuration.isPoststitial()){
                            adType = "InterstitialAdsFreqCap";
                        }
                        else {
                            adType = "PostitialAdsFreqCap";
                        }
                        String formattedAdUnitId = LoggingAdUnitIdFormatter.format(adUnitId);
                        Param[] params = new Param[] { MiscUtils.createParam(Param.Companion, "type", formattedAdUnitId, null) };
                        AdsAnalyticsEvent event = new AdsAnalyticsEvent(adType, params);
                        UsageLogger.Instance.logEvent(event);
                        return;
                    }
                }
            }
            // Reset so a flag from an earlier show cannot leak into this one. Unregistering first
            // keeps the callbacks from being registered twice; ShowStateListener unregisters
            // them again when the show errors or is dismissed.
            activityClosedManually = false;
            Application app = ApplicationDelegateBase.getInstance();
            app.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
            ApplicationDelegateBase.getInstance().registerActivityLifecycleCallbacks(lifecycleCallbacks);
            ShowStateListener showListener = new ShowStateListener(this, listener, configuration);
            AdsDispatcher dispatcher = controller.dispatcher;
            if(dispatcher != null){
                dispatcher.showAd(new ForwardingShowListener(showListener));
            }
            else {
                // Goes through showListener so that the callbacks registered just above are
                // removed and the flag is reset.
                showListener.onError("Interstitial ads not initialized yet (called too early).", AdInfo.EmptyInfo);
            }
            return;
        }
        else {
            throw new RuntimeException("Unknown Ad unit ID!");
        }
    }

    /**
     * Does nothing on a blacklisted device. After a stop, it only clears the flag and resumes all
     * controllers, ignoring the given activity and configurations. Otherwise, for each
     * configuration it loads the saved timestamp, binds the activity and schedules or resumes the
     * controller.
     */
    public final void start(Activity activity, InterstitialAdConfiguration... configurations){
        if(DeviceBlackList.isDeviceBlacklisted()){
            log.warn("Not starting interstitial ads because device is blacklisted");
            return;
        }
        if(stopped){
            stopped = false;
            resumeAds();
            return;
        }
        for(AdConfiguration configuration : configurations){
            String timestampKey = "inter-show-timestamp-" + configuration.getAdUnitId();
            long savedTimestamp = settings.getLong2(timestampKey, 0L);
            // Zero is the default for a missing key, so it is never loaded; a timestamp already in
            // memory from this process takes precedence over the stored one.
            if(savedTimestamp != 0L){
                String adUnitId = configuration.getAdUnitId();
                if(!lastShowTimestamps.containsKey(adUnitId)){
                    lastShowTimestamps.put(configuration.getAdUnitId(), savedTimestamp);
                }
            }
            InterstitialAdController controller = (InterstitialAdController) controllers.get(configuration.getAdUnitId());
            if(controller == null){
                throw new RuntimeException("Unknown Ad unit ID!");
            }
            controller.activity = activity;
            // A startTime of zero marks a controller that has never started; later calls only
            // resume its dispatcher if it is paused.
            if(controller.startTime == 0L){
                controller.startTime = MonotonicTime.getMonotonicMillis();
                // The first start waits until at least 1.5 s have passed since the controller was created.
                long delayMillis = Math.max(0L, 1500L - (controller.startTime - controller.creationTime));
                // Example: created at 1000 ms and first started at 1900 ms gives a delay of 1500 -
                // 900 = 600 ms; started at 3000 ms gives max(0, -500) = 0.
                new Handler().postDelayed(new InterstitialAdStarter(controller), delayMillis);
            }
            else {
                AdsDispatcher dispatcher = controller.dispatcher;
                if(dispatcher != null && dispatcher.isPaused()){
                    controller.dispatcher.resume();
                }
            }
            // Cleared last so that resumeAds and pauseAds include this controller again.
            controller.stopped = false;
        }
    }
}
