/*
 * Drives one native ad request through a server-supplied list of ad responses, trying each in turn
 * through a mediator until one loads, the list runs out or an overall timeout fires. A list
 * arrives through processAdResponse or processResponse. tryNextResponseAd advances responseIndex
 * and hands each response to handleAdResponse, which picks a mediator and starts it under a
 * per-response mediation timer. Mediators report back through the RFMMediatorListener callbacks,
 * which either stop the timers and pass the loaded ad on or move to the next response. loadState
 * is shared by all these paths: once it is 1 (loaded) or 2 (cancelled by resetAdViews), late
 * callbacks and timer tasks are discarded.
 */
package com.syrodex.sdk;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.os.Handler;

import com.syrodex.sdk.adissue.AdIssueManager;
import com.syrodex.sdk.ui.mediator.RFMBaseMediator;
import com.syrodex.sdk.ui.mediator.RFMCustomMediator;
import com.syrodex.sdk.ui.mediator.VASTApiMediator;
import com.syrodex.sdk.vast.views.RFMNativeMediaView;
import com.syrodex.util.FetchURLTask;
import com.syrodex.util.RFMCacheManager;
import com.syrodex.util.RFMExecutorService;
import com.syrodex.util.RFMLog;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Future;

/**
 * Implements {@link AdUIManager} for native ads.
 */

public class RFMNativeManager implements AdUIManager, RFMBaseMediator.RFMMediatorListener {

    /**
     * The mediator working on the current response; it is reset before a new one replaces it, and
     * it receives ad position changes.
     */
    public RFMBaseMediator mediator;
    public final String logTag = "RFMNativeManager";
    /**
     * Supplies the request, view state, context, listener and ad-issue reporting used throughout;
     * most paths dereference it without a null check.
     */
    public RFMAdHandler adHandler = null;
    /**
     * Created anew by each startMediationTimer call, so cancelMediationTimer removes only the most
     * recently posted mediation task.
     */
    public Handler mediationHandler;
    /**
     * Created anew by each startResponseTimer call, so cancelResponseTimer removes only the most
     * recently posted overall timeout task.
     */
    public Handler responseHandler;
    public Runnable mediationTimeoutTask;
    public Runnable responseTimeoutTask;
    public RFMNativeAd.RFMNativeAdListener adListener = null;
    /**
     * Used only in log text and issue features. It comes from the partner info for custom
     * mediation, or is responseIndex as a string if that lookup throws, and is a fixed class name
     * for creative mediators.
     */
    public String mediationClassname;
    /**
     * The response being tried; its timeouts set the timer delays and its reward is passed on when
     * a video completes. resetAdViews clears it.
     */
    public AdResponse currentResponse = null;
    /**
     * Index of the next response to try, not the current one, because tryNextResponseAd
     * post-increments it: with three responses it is 1 after the first is handed off, and
     * hasMoreAds stays true until it reaches 3.
     */
    public int responseIndex = 0;
    public List<AdResponse> responses = null;
    /**
     * Both URLs are taken from each response as it is handled. The success URL is fired when the
     * ad first enters a displayed state; the failure URL is fired when that response fails or
     * times out.
     */
    public String trackingUrl;
    public String failTrackingUrl;
    /**
     * Holds only the most recently submitted tracking fetch, which resetAdViews cancels.
     */
    public Future trackingFuture;
    /**
     * Set only when ad-issue reporting is on, at the moment a creative mediator starts loading;
     * the creative load latency is measured from it.
     */
    public long requestStartTime = 0;
    /**
     * Set after a cacheable response list has been cached and its loading begun.
     */
    public boolean isCached = false;

    /*
     * Interstitial ad return callback listener
     */
    public RFMInterstitialAd.RFMInterstitialAdOnCompleteListener interstitialListener;
    // 0 = loading, 1 = loaded or displayed, 2 = cancelled
    public int loadState;
    /**
     * Tracks the video media view of a received ad; resetAdViews releases and clears it.
     */
    public VisibilityTracker visibilityTracker = null;

    /**
     * Starts in the loading state; no timer runs until a response list is supplied.
     */
    public RFMNativeManager(RFMAdHandler adHandle, RFMNativeAd.RFMNativeAdListener listener) {
        adHandler = adHandle;
        adListener = listener;
        loadState = 0;
    }

    /**
     * Called from the mediation and response timer tasks to name the adapter in their timeout log
     * entries.
     */
    public static String getAdapterClassname2(RFMNativeManager manager) {
        return manager.mediationClassname;
    }

    /**
     * Entry point of the mediation timer task: it abandons the current response and moves on.
     */
    public static void advanceAdRequest(final RFMNativeManager manager) {
        manager.proceedAdFlow();
    }

    /**
     * Entry point of the response timer task, which passes true so the whole request is reset.
     */
    public static void timeoutAdRequest(final RFMNativeManager manager, boolean doReset) {
        manager.handleAdTimeout(doReset);
    }

    /**
     * A null handler means no overall timer was ever started, so there is nothing to remove.
     */
    private void cancelResponseTimer() {
        if (responseHandler != null) {
            responseHandler.removeCallbacks(responseTimeoutTask);
        }
    }

    /**
     * Runs when one response's mediation timer expires. If an ad has already loaded it returns, so
     * a late timer cannot undo a success. Otherwise it moves to the next response or, with none
     * left, ends the request with a reset.
     */
    private void proceedAdFlow() {
        cancelMediationTimer();

        if (loadState == 1) {
            return;
        }

        // The fail tracking URL of the response that timed out is fired on every timer-driven
        // advance: before the next response sets its own, or once the request has ended.
        if (hasMoreAds()) {
            fireFailTrackingUrl();
            tryNextResponseAd();
        } else {
            handleAdTimeout(true);
            fireFailTrackingUrl();
        }

    }

    private void cancelMediationTimer() {
        if (mediationHandler != null) {
            mediationHandler.removeCallbacks(mediationTimeoutTask);
        }
    }

    /**
     * Starts at the current responseIndex, which is not reset here, under a new overall response
     * timer. A null or empty list ends the request with a reset at once.
     */
    private void loadResponses() {
        loadState = 0;
        if (responses != null && responses.size() > 0) {
            startResponseTimer();
            tryNextResponseAd();
        } else {
            handleAdTimeout(true);
        }
    }

    /**
     * Sends the report built from issue data the handler has collected so far.
     */
    private void reportAdIssues() {
        if (RFMLog.canLogVerbose()) {
            RFMLog.v(logTag, "adReporting", "Reporting AQIssues");
        }
        adHandler.sendAdIssueReport();
    }

    /**
     * Does nothing when the current response gave no failure URL or an empty one.
     */
    private void fireFailTrackingUrl() {

        if (failTrackingUrl != null && !failTrackingUrl.isEmpty()) {
            fireTrackingUrl(failTrackingUrl);
        }
    }

    /**
     * Acts only when the current mediator is a VASTApiMediator. It removes the cached string and
     * the cached entry keyed by the app id and returns whether the entry removal succeeded; any
     * other mediator, or any exception, gives false. resetAdViews ignores the result.
     */
    private boolean clearCachedVideo() {
        try {
            if (mediator instanceof VASTApiMediator) {
                if (RFMLog.canLogDebug()) {
                    RFMLog.d(logTag, "cache", "Attempt to clear video from cache ");
                }
                RFMCacheManager.instance(adHandler.getContext()).removeString(adHandler.getAdRequest().getRFMAppId());
                return RFMCacheManager.instance(adHandler.getContext()).remove(adHandler.getAdRequest().getRFMAppId(), 1);
            }
        } catch (Exception e) {
            if (RFMLog.canLogVerbose()) {
                RFMLog.v(logTag, "vast", "Clear Vast Video from Cache");
            }
        }
        return false;
    }

    @Override
    public RFMAdHandler getAdHandler() {
        return adHandler;
    }

    /**
     * The browser, full-screen, interstitial and resize callbacks below do nothing for native ads.
     */
    @Override
    public void OnBrowserDisplay() {
    }

    @Override
    public void OnBrowserDismissed() {
    }

    @Override
    public void OnMediatorDidDismissFullScreenAd(boolean autoDismiss) {

    }

    @Override
    public void OnMediatorDidDismissInterstitialAd() {

    }

    /**
     * For cacheable ads, display also counts as loaded and stops both timers. The state change and
     * the success tracking URL happen only on the first display; if the handler is already in
     * BANNER_DISP or INTERSTITIAL_DISP the callback is only logged, so repeated display reports do
     * not fire the URL again.
     */
    @Override
    public void OnMediatorDidDisplayedAd(String requestFrom) {
        if (adHandler.isCacheableAd()) {
            setLoadState(1);
            cancelMediationTimer();
            cancelResponseTimer();
        }

        if (!adHandler.getAdStateRO().getCurrentState().name().equalsIgnoreCase(AdState.AdViewState.BANNER_DISP.name()) &&
                !adHandler.getAdStateRO().getCurrentState().name().equalsIgnoreCase(AdState.AdViewState.INTERSTITIAL_DISP.name())) {

            if (adHandler.getAdRequest().isAdInterstitial()) {
                if (RFMLog.canLogInfo()) {
                    RFMLog.i(logTag, "adRequestStatus", "RFM Interstitial Ad displayed");
                }
                adHandler.setAdViewState(AdState.AdViewState.INTERSTITIAL_DISP, logTag);
            } else {
                if (RFMLog.canLogInfo()) {
                    RFMLog.i(logTag, "adRequestStatus", "RFM Banner Ad displayed");
                }
                adHandler.setAdViewState(AdState.AdViewState.BANNER_DISP, logTag);
            }
            if (trackingUrl != null && !trackingUrl.isEmpty()) {
                fireTrackingUrl(trackingUrl);
            }
        } else if (RFMLog.canLogDebug()) {
            RFMLog.d(logTag, "adRequestStatus", "Ad is displayed state, not delegating didDisplay callback");
        }
    }

    @Override
    public void OnMediatorDidFailToLoadAd(String errorMessage, boolean doReset) {

        if (RFMLog.canLogInfo()) {

            Map<String, String> features = new HashMap<String, String>();

            features.put("type", "adload");
            features.put("desc", "Ad request failed");
            features.put("mediationtype", mediationClassname);
            features.put("error", errorMessage);
            RFMLog.formatLog(logTag, "adRequestStatus", features, 3);

        }

        // The mediation timer is stopped and the failure URL fired before the state check, so both
        // also happen for failures that arrive after a load or a reset.
        cancelMediationTimer();
        fireFailTrackingUrl();

        if (loadState == 2 || loadState == 1) {
            if (RFMLog.canLogVerbose()) {
                RFMLog.v(logTag, "adRequestStatus", "Ad already has been cancelled ");
            }
            return;
        }

        if (adHandler == null) {
            return;
        }

        // Only in BANNER_REQ or INTERSTITIAL_REQ does a failure move on to the next response, or
        // end the request with the caller's reset flag once the list is used up. In any other
        // state, only a handler in pre-cache state is put back to INIT and adListener told;
        // otherwise the failure is ignored.
        if (adHandler.getAdStateRO().getCurrentState() != AdState.AdViewState.BANNER_REQ &&
                adHandler.getAdStateRO().getCurrentState() != AdState.AdViewState.INTERSTITIAL_REQ) {
            // a failure while pre-caching resets the state and reports to the listener
            if (adHandler.getAdStateRO().isAdInPreCacheState()) {
                adHandler.setAdViewState(AdState.AdViewState.INIT, logTag);
                if (adListener != null) {
                    adListener.onAdFailed(adHandler.getAdRequest().getRFMAppId(), errorMessage);
                }
            }
        } else if (hasMoreAds()) {
            tryNextResponseAd();
        } else {
            handleAdTimeout(doReset);
        }
    }

    @Override
    public void OnMediatorDidFailedToDisplayAd(String requestFrom, boolean doReset) {

        if (RFMLog.canLogInfo()) {

            Map<String, String> features = new HashMap<String, String>();

            features.put("type", "adload");
            features.put("desc", "Ad display failed");
            features.put("mediationtype", mediationClassname);
            features.put("error", requestFrom);
            RFMLog.formatLog(logTag, "adRequestStatus", features, 3);

        }
        // A display failure after resetAdViews is only logged.
        if (loadState == 2) {
            if (RFMLog.canLogVerbose()) {
                RFMLog.v(logTag, "adRequestStatus", "Ad already has been cancelled ");
            }
            return;
        }

        cancelMediationTimer();

        if (adHandler == null) {
            return;
        }

        // With responses left, the handler is put back into BANNER_REQ so the next attempt runs as
        // a request. With none left, the overall timer is stopped, both the interstitial and
        // native listeners get the failure, and the views are reset only if the caller asked.
        if (hasMoreAds()) {
            adHandler.setAdViewState(AdState.AdViewState.BANNER_REQ, logTag);
            tryNextResponseAd();
        } else {
            cancelResponseTimer();
            if (loadState != 2) {
                if (interstitialListener != null) {
                    interstitialListener.onAdFailedWithDetail(
                            adHandler.getAdRequest().getRFMAppId(),
                            requestFrom);
                }
            }

            if (loadState != 2 && adListener != null) {
                adListener.onAdFailed(adHandler.getAdRequest().getRFMAppId(), requestFrom);
            }

            if (doReset) {
                resetAdViews();
            }
        }

    }

    @Override
    public void OnMediatorDidFinishLoadingAd(String arg0, Object adObject) {
        if (RFMLog.canLogVerbose()) {
            Map<String, String> features = new HashMap<String, String>();
            String message = "OnMediatiorDidFinishLoadingAd , currentMediator = " + mediationClassname + " , received mediator = " + arg0
                    + " | Load state =  " + loadState;
            features.put("desc", message);
            features.put("mediationtype", mediationClassname);
            features.put("type", "adload");

            RFMLog.formatLog(logTag, "adRequestStatus", features, 3);
        }
        // A second ad arriving after one has loaded is dropped, whichever mediator sends it.
        if (loadState == 1) {
            if (RFMLog.canLogVerbose()) {
                RFMLog.v(logTag, "adRequestStatus", "Ad already loaded, discarding ad from " + arg0);
            }
            return;
        }

        // An ad arriving after resetAdViews is dropped. If the handler is still in INIT or
        // BANNER_REQ, the handler's listener is told the request timed out, with the fixed app id
        // "Unknown AppId" if reading the real one throws.
        if (loadState == 2) {
            if (RFMLog.canLogVerbose()) {
                RFMLog.v(logTag, "adRequestStatus", "Ad already has been cancelled, discarding ad from " + arg0);
            }
            if (adHandler.getAdStateRO().isAdInInit() || adHandler.getAdStateRO().getCurrentState() == AdState.AdViewState.BANNER_REQ) {
                if (adHandler.getRFMAdListener() != null) {
                    try {
                        ((RFMNativeAd.RFMNativeAdListener) adHandler.getRFMAdListener())
                                .onAdFailed(adHandler.getAdRequest().getRFMAppId(),
                                        "Ad request timedout out");
                    } catch (Exception e) {
                        ((RFMNativeAd.RFMNativeAdListener) adHandler.getRFMAdListener())
                                .onAdFailed("Unknown AppId",
                                        "Ad request timed out");
                    }
                }
            }

            return;
        }

        // The load is marked before the timers are stopped, so a timer task that still runs finds
        // loadState 1 and returns without acting.
        setLoadState(1);
        cancelMediationTimer();
        cancelResponseTimer();

        try {
            // Measured from requestStartTime: a load started at 1000 and finished at 1450 gives
            // 450 ms. It is logged only when info logging is off but verbose is on, and it is
            // collected as creative latency when issue reporting is enabled.
            long timeTaken = System.currentTimeMillis() - requestStartTime;
            if (RFMLog.canLogInfo()) {
                Map<String, String> features = new HashMap<String, String>();
                features.put("desc", "Loaded Ad");
                features.put("type", "adload");
                RFMLog.formatLog(logTag, "adRequestStatus", features, 3);
            } else if (RFMLog.canLogVerbose()) {
                Map<String, String> features = new HashMap<String, String>();
                features.put("creativeloadlatency", Long.toString(timeTaken));
                features.put("desc", "Loaded Ad");
                features.put("mediationtype", mediationClassname);
                features.put("type", "adload");
                RFMLog.formatLog(logTag, "adRequestStatus", features, 3);
            }

            if (adHandler == null ||
                    adHandler.getAdStateRO() == null) {
                return;
            }

            if (adHandler.isAdIssueReportEnabled() ||
                    adHandler.isAdIssueAutoRedirectReportEnabled()) {
                adHandler.collectAdIssueDataOfType(AdIssueManager.REPORT_TYPE.CREATIVE_LATENCY, Long.toString(timeTaken));
            }

            // Only a handler still in INIT or BANNER_REQ is moved to READY_TO_DISPLAY and told
            // about the ad. adObject must be an RFMNativeAdResponse; a ClassCastException is
            // caught below after the state has already changed. Visibility tracking starts only
            // for an ad with a video.
            if (adHandler.getAdStateRO().isAdInInit() || adHandler.getAdStateRO().getCurrentState() == AdState.AdViewState.BANNER_REQ) {
                adHandler.setAdViewState(AdState.AdViewState.READY_TO_DISPLAY, logTag);
                if (adHandler.getRFMAdListener() != null) {
                    RFMNativeAdResponse nativeAdResponse = (RFMNativeAdResponse) adObject;
                    ((RFMNativeAd.RFMNativeAdListener) adHandler.getRFMAdListener()).onAdReceived(nativeAdResponse);
                    if (nativeAdResponse != null &&
                            nativeAdResponse.getVideo() != null) {
                        startVisibilityTracking(nativeAdResponse.getVideo().getMediaView());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (RFMLog.canLogErr()) {
                Map<String, String> features = new WeakHashMap<String, String>();
                features.put("error", e.getMessage());
                features.put("desc", "failed to update ad state while loading Ad");
                features.put("type", "state change");
                RFMLog.formatLog(logTag, "error", features, 1);
            }
        }
    }

    @Override
    public void OnMediatorDidPresentFullScreenAd(boolean fireTrackingUrl) {

    }

    @Override
    public void OnMediatorDidResized(int width, int height) {

    }

    @Override
    public void OnMediatorResizedAdDismissed() {

    }

    @Override
    public void OnMediatorResizedAdFailed(String arg0) {

    }

    @Override
    public void OnMediatorResponseMessage(String message) {
    }

    @Override
    public void OnMediatorWillDismissFullScreenAd(boolean url) {

    }

    @Override
    public void OnMediatorWillDismissInterstitialAd() {

    }

    @Override
    public void OnMediatorWillPresentFullScreenAd(boolean url) {

    }

    /**
     * Reports that this manager itself displayed no ad.
     */
    @Override
    public boolean displayAd() {
        return false;
    }

    /**
     * Passes the new ad position to the current mediator, if there is one.
     */
    @Override
    public void activityAdPositionChanged(Rect rect) {
        if (mediator != null) {
            mediator.activityAdPositionChanged(rect);
        }

    }

    /**
     * A touch sets the handler's ad-issue flag; the event is logged only at verbose level.
     */
    @Override
    public void onAdTouched() {

        if (RFMLog.canLogVerbose()) {
            Map<String, String> features = new HashMap<String, String>();
            features.put("type", "ad touched");
            RFMLog.formatLog(logTag, "userinteraction", features, 5);
        }

        if (adHandler != null) {
            adHandler.setAdIssueFlag(true);
        }
    }

    /**
     * This is the entry point for a new list. It resets state to loading and starts at the list's
     * first response; an empty or null list ends the request with a reset.
     */
    public void processAdResponse(List<AdResponse> adResponses) {
        loadState = 0;
        if (adResponses != null && adResponses.size() > 0) {
            responses = adResponses;
            responseIndex = 0;
            // The overall timer starts before the first response is handled, so its delay comes
            // from whatever currentResponse holds at that moment, or is 30000 ms when it is null.
            startResponseTimer();
            tryNextResponseAd();
        } else {
            handleAdTimeout(true);
        }
    }

    /**
     * Cancels the request. Setting loadState to 2 makes later mediator callbacks and late timer
     * tasks return early. Cacheable ads also have their cached video cleared.
     */
    @Override
    public synchronized void resetAdViews() {
        cancelMediationTimer();
        cancelResponseTimer();

        loadState = 2;
        if (mediator != null) {
            mediator.resetMediatorAdView();
        }

        if (trackingFuture != null) {
            trackingFuture.cancel(true);
        }
        currentResponse = null;
        adHandler.resetStates(logTag);

        if (adHandler.isCacheableAd()) {
            if (RFMLog.canLogDebug()) {
                Map<String, String> features = new WeakHashMap<String, String>();
                features.put("type", "close ad");
                features.put("desc", "Clear cached data closed");
                RFMLog.formatLog(logTag, "userinteraction", features, 4);
            }
            clearCachedVideo();
        }
        // Once this is null, failure paths that check adListener stop reporting for this manager.
        adListener = null;

        if (visibilityTracker != null) {
            visibilityTracker.release();
            visibilityTracker = null;
        }
    }

    @Override
    public void onAutoRedirectBlocked(String urlStr) {
        if (RFMLog.canLogInfo()) {
            Map<String, String> features = new WeakHashMap<String, String>();
            features.put("content", urlStr);
            RFMLog.formatLog(logTag, "autoRedirectBlock", features, 3);
        }

        // Blocked redirects are collected and reported only when the handler has auto-redirect
        // reporting on, which applyForensicsSettings sets from each response.
        if (adHandler.isAdIssueAutoRedirectReportEnabled()) {
            adHandler.collectAdIssueDataOfType(AdIssueManager.REPORT_TYPE.AUTO_REPORTED_EVENT, urlStr);
            reportAdIssues();
        }

    }

    @Override
    public void onGestureDetected() {
        // A detected gesture sends the issue report only when issue reporting is enabled.
        if (adHandler.isAdIssueReportEnabled()) {
            reportAdIssues();
        }
    }

    /**
     * The reward comes from the response being tried when the video completes.
     */
    @Override
    public void onVideoAdComplete() {
        if (interstitialListener != null) {
            interstitialListener.onAdCompletedWithDetail(
                    adHandler.getAdRequest().getRFMAppId(), currentResponse.getReward()
            );
        }
    }

    /**
     * Reports the start through the listener's onAdCompleted, with the app id only.
     */
    @Override
    public void onVideoAdStarted() {
        if (interstitialListener != null) {
            interstitialListener.onAdCompleted(adHandler.getAdRequest().getRFMAppId());
        }

    }

    /**
     * Unlike processAdResponse, this leaves responseIndex as it is; the raw JSON is passed on for
     * caching.
     */
    @Override
    public void processResponse(String responseJson, List<AdResponse> adResponses) {
        responses = adResponses;
        cacheAndProcessResponse(responseJson);
    }

    /**
     * Arms the per-response timeout; when it expires, advanceAdRequest gives up on the current
     * response. The delay is the current response's ad timeout, or 10000 ms with none. The
     * no-argument Handler binds to the calling thread's Looper, so this must run on a thread that
     * has one.
     */
    private void startMediationTimer() {
        mediationHandler = new Handler();
        mediationTimeoutTask = new Runnable() {

            @Override
            public void run() {
                if (RFMLog.canLogDebug()) {
                    Map<String, String> features = new WeakHashMap<String, String>();
                    features.put("type", "timeout");
                    features.put("desc", "Ad timer, Failed to load ad from mediation  " +
                            getAdapterClassname2(RFMNativeManager.this) +
                            " in " + 10000L +
                            "  milliseconds");
                    RFMLog.formatLog(logTag, "adRequestStatus",
                            features, 4);
                }
                advanceAdRequest(RFMNativeManager.this);
            }
        };

        if (RFMLog.canLogVerbose()) {
            RFMLog.v(logTag, "adRequestStatus", "Started Ad Mediation timer at " +
                    new Date(System.currentTimeMillis()).toString());
        }

        if (currentResponse != null) {
            mediationHandler.postDelayed(mediationTimeoutTask, currentResponse.getAdTimeout());
        } else {
            mediationHandler.postDelayed(mediationTimeoutTask,
                    10000L);
        }
    }

    /**
     * Arms the timeout for the whole list; when it expires, timeoutAdRequest ends the request with
     * a reset. The delay is the current response's response timeout, or 30000 ms with none.
     */
    private void startResponseTimer() {
        responseHandler = new Handler();
        responseTimeoutTask = new Runnable() {
            @Override
            public void run() {
                if (RFMLog.canLogDebug()) {
                    Map<String, String> details = new WeakHashMap<String, String>();
                    details.put("type", "timeout");
                    details.put("desc", "Failed to load mediaton " +
                            getAdapterClassname2(RFMNativeManager.this) +
                            " in " + 30000L +
                            "  milliseconds");
                    RFMLog.formatLog(logTag, "adRequestStatus",
                            details, 4);
                }
                timeoutAdRequest(RFMNativeManager.this, true);
            }
        };

        if (RFMLog.canLogVerbose()) {
            RFMLog.v(logTag, "adRequestStatus", "Started Ad Response timer for all mediations at " +
                    new Date(System.currentTimeMillis()).toString());
        }

        if (currentResponse != null) {
            responseHandler.postDelayed(responseTimeoutTask, currentResponse.getResponseTimeout());
        } else {
            responseHandler.postDelayed(responseTimeoutTask,
                    30000L);
        }
    }

    /**
     * Copies the response's forensics server and its two reporting switches to the handler. It
     * runs after loadAd, so these settings govern reporting that happens later.
     */
    private void applyForensicsSettings(final AdResponse response) {
        if (adHandler == null) {
            return;
        }
        if (response != null) {
            adHandler.setForensicServerUrl(response.getForensicsServer());
            adHandler.enableAdIssueReport(response.getForensics());
            adHandler.setAdIssueAutoRedirectReportEnabled(response.getForensicsAutoRedirectBlocked());
        }
    }

    /**
     * Ends the request as failed. The overall timer is stopped first so it cannot fire again. A
     * loaded ad is left untouched. Otherwise, unless the request is already cancelled, the
     * handler's listener gets a "timeout" failure when adListener is set, and doReset decides
     * whether resetAdViews runs.
     */
    private synchronized void handleAdTimeout(boolean doReset) {

        cancelResponseTimer();

        if (loadState == 1) {
            return;
        }
        if (loadState != 2) {
            if (adListener != null) {
                ((RFMNativeAd.RFMNativeAdListener) adHandler.getRFMAdListener()).onAdFailed(adHandler.getAdRequest().getRFMAppId(),
                        "timeout");
            }
        }
        if (doReset) {
            resetAdViews();
        }
    }

    /**
     * Sends the URL as a FetchURLTask on the shared executor without waiting. If submission
     * throws, the error is logged and the previous trackingFuture is kept.
     */
    @SuppressLint("NewApi")
    private void fireTrackingUrl(String trackingUrl) {
        if (RFMLog.canLogDebug()) {
            RFMLog.d(logTag, "adTracking", "Fire tracking URL" + trackingUrl);
        }

        FetchURLTask fetchURLTask = new FetchURLTask(trackingUrl, null, null);
        try {
            trackingFuture = RFMExecutorService.instance()
                    .getExecutorService()
                    .submit(fetchURLTask);
        } catch (Exception e) {
            RFMLog.e(logTag, "adTracking", "Failed to firing tracking URLs"
                    + e.getMessage() + e.getCause());
        }

    }

    /**
     * Compares the next index with the list size, so responses must already be set.
     */
    private synchronized boolean hasMoreAds() {
        return responseIndex < responses.size();
    }

    /**
     * Hands the next response to handleAdResponse, advancing the index and setting loadState back
     * to 0 for the new attempt; with none left it ends the request with a reset. Any exception,
     * including one from the mediator chain, is swallowed and printed only at verbose level.
     */
    private synchronized void tryNextResponseAd() {
        try {
            if (RFMLog.canLogVerbose()) {
                RFMLog.v(logTag, "adRequestStatus", "Ads from server: " + responses.size() + ", working on Ad at position " + responseIndex);
            }
            if (responseIndex < responses.size()) {
                setLoadState(0);
                handleAdResponse(responses.get(responseIndex++));
            } else {
                handleAdTimeout(true);
            }
        } catch (Exception e) {
            if (RFMLog.canLogVerbose()) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Chooses how to load one response. A null response, or one whose rspValid is "false", is
     * invalid; creative API "mp" goes to the custom mediator. Otherwise, a status other than
     * "error" with creative code is loaded for its creative API, but only if the status is "ok"
     * and the API is set. Each failure branch sets INIT and tells adListener without moving to the
     * next response. Returns false only for the unknown-format case.
     */
    private boolean handleAdResponse(AdResponse response) {
        currentResponse = response;
        if (currentResponse != null && !"false".equals(currentResponse.getRspValid())) {
            // The "mp" creative API goes through the custom mediator. Each response sets the
            // tracking URLs, so an earlier ad's values do not carry over.
            if ("mp".equalsIgnoreCase(currentResponse.getCreativeApi())) {
                trackingUrl = currentResponse.getTrackingURL();
                failTrackingUrl = currentResponse.getFailTrackingURL();
                loadCustomMediator();
            } else if (!"error".equals(currentResponse.getStatus()) &&
                    currentResponse.getCreativeCode() != null) {
                if ("ok".equals(currentResponse.getStatus()) &&
                        currentResponse.getCreativeApi() != null &&
                        currentResponse.getCreativeCode() != null) {

                    // The request's ad size is written into the response as whole numbers before
                    // the mediator reads it; a width of 320.5 becomes "320".
                    currentResponse.setAdWidth(Integer.toString((int) adHandler.getAdRequest().getRFMAdWidth()));
                    currentResponse.setAdHeight(Integer.toString((int) adHandler.getAdRequest().getRFMAdHeight()));

                    trackingUrl = currentResponse.getTrackingURL();
                    failTrackingUrl = currentResponse.getFailTrackingURL();

                    loadMediatorForCreative(currentResponse.getCreativeApi(), currentResponse);

                } else {
                    if (RFMLog.canLogDebug()) {
                        RFMLog.d(logTag, "adRequestStatus", "Unknown response format from server");
                    }
                    adHandler.setAdViewState(AdState.AdViewState.INIT, logTag);
                    if (adListener != null) {
                        adListener.onAdFailed(adHandler.getAdRequest().getRFMAppId(),
                                "Unknown response format from server");
                    }
                    return false;
                }
            } else {
                if (RFMLog.canLogInfo()) {

                    Map<String, String> features = new WeakHashMap<String, String>();
                    features.put("reason", "Creative data missing from server response");
                    features.put("desc", "No Ads available");
                    features.put("type", "ad request error");
                    RFMLog.formatLog(logTag, "error", features, 3);
                }
                adHandler.setAdViewState(AdState.AdViewState.INIT, logTag);

                if (adListener != null) {
                    adListener.onAdFailed(adHandler.getAdRequest().getRFMAppId(),
                            "Creative data missing from RFM Server");
                }
            }
        } else {
            if (RFMLog.canLogInfo()) {

                Map<String, String> features = new WeakHashMap<String, String>();
                features.put("reason", "Invalid json response from server");
                features.put("desc", "No Ads available");
                features.put("type", "ad request error");
                RFMLog.formatLog(logTag, "error", features, 3);
            }
            adHandler.setAdViewState(AdState.AdViewState.INIT, logTag);
            if (adListener != null) {
                adListener.onAdFailed(adHandler.getAdRequest().getRFMAppId(),
                        "Invalid server response, no Ads available");
            }
        }

        return true;
    }

    /**
     * For cacheable ads, the raw JSON is cached under the app id before loading starts; an empty
     * list fails with "No Ads to cache", without a reset or a timer. Non-cacheable lists go
     * straight to loadResponses, which handles empty lists itself.
     */
    private void cacheAndProcessResponse(String responseData) {
        if (adHandler.isCacheableAd()) {
            String appID = adHandler.getAdRequest().getRFMAppId();

            if (responses != null && responses.size() > 0) {
                RFMCacheManager.instance(adHandler.getContext()).cacheString(appID, responseData);

                loadResponses();

                isCached = true;
            } else {
                adHandler.setAdViewState(AdState.AdViewState.INIT, logTag);
                if (adListener != null) {
                    adListener.onAdFailed(adHandler.getAdRequest().getRFMAppId(),
                            "No Ads to cache");
                }
            }
        } else {
            loadResponses();
        }
    }

    /**
     * Replaces the mediator with a new RFMCustomMediator for the current response. The order is:
     * init binds this manager as listener, the mediation timer is armed, then loadAd starts, so a
     * failure reported during loadAd finds a timer to cancel.
     */
    private void loadCustomMediator() {
        if (currentResponse == null) {
            return;
        }
        if (mediator != null) {
            mediator.resetMediatorAdView();
        }

        mediator = new RFMCustomMediator();

        if (RFMLog.canLogDebug()) {
            Map<String, String> features = new WeakHashMap<String, String>();
            features.put("desc", "Requesting Ad with Custom Mediator " + mediator.getClass().getCanonicalName());
            features.put("type", "ad load");
            RFMLog.formatLog(logTag, "adRequestStatus",
                    features, 5);
        }

        // If the partner info lookup throws, the index is used as the name, e.g. "1" for the first
        // response, since the index has already advanced.
        try {
            mediationClassname = currentResponse.getMediationPartnerInfo().getAdapterClassname();
        } catch (Exception e) {
            mediationClassname = Integer.toString(responseIndex);
        }

        mediator.init(RFMNativeManager.this, adHandler);
        startMediationTimer();
        mediator.loadAd(currentResponse);
    }

    /**
     * Loads a creative through the mediator that RFMBaseMediator.getMediator returns for the API
     * name. With no such mediator, the response is skipped and the next one tried, so a list of
     * unsupported APIs runs on to handleAdTimeout. The cache expiry is set on the mediator's
     * handler before loadAd.
     */
    private void loadMediatorForCreative(final String mediation, AdResponse response) {
        if (response != null) {
            if (mediator != null) {
                mediator.resetMediatorAdView();
            }

            mediator = RFMBaseMediator.getMediator(mediation);
            if (mediator != null) {
                if (RFMLog.canLogVerbose()) {
                    Map<String, String> features = new WeakHashMap<String, String>();
                    features.put("desc", "Loading Ad with Base Mediator class "
                            + mediator.getClass().getCanonicalName());
                    features.put("type", "ad load");
                    RFMLog.formatLog(logTag, "adRequestStatus",
                            features, 5);
                }
                if (adHandler.isAdIssueReportEnabled() ||
                        adHandler.isAdIssueAutoRedirectReportEnabled()) {
                    // Latency timing and issue data are gathered only when a reporting switch is
                    // on.
                    requestStartTime = System.currentTimeMillis();
                    adHandler.collectAdIssueData(adHandler.getAdRequest(), response);
                    adHandler.collectAdIssueField("native", response.getCreativeCode().toString());
                }

                mediationClassname = "com.syrodex.sdk.ui.mediator.NativeApiMediator";
                mediator.init(RFMNativeManager.this, adHandler);
                startMediationTimer();
                mediator.getRfmAdHandler().setExpiry(response.getCacheExpiry());
                mediator.loadAd(response);
                applyForensicsSettings(response);
            } else {
                if (RFMLog.canLogDebug()) {

                    Map<String, String> features = new WeakHashMap<String, String>();
                    features.put("desc", "Failed to get mediation type to handle ad creative, type:"
                            + mediation);
                    features.put("type", "ad load");
                    RFMLog.formatLog(logTag, "adRequestStatus",
                            features, 4);
                }
                tryNextResponseAd();
            }
        }
    }

    private synchronized void setLoadState(int state) {
        loadState = state;
    }

    /**
     * Only an RFMNativeMediaView is tracked; null or any other target is ignored.
     */
    private void startVisibilityTracking(final Object target) {
        if (target != null && target instanceof RFMNativeMediaView) {
            RFMNativeMediaView mediaTarget = (RFMNativeMediaView) target;
            visibilityTracker = VisibilityTracker.create(mediaTarget, 50);
            visibilityTracker.track(mediaTarget);
        }
    }
}
