/*
 * Keeps the ad currently being tried, the index of the next untried response and one load state,
 * shared by the server-response path, the mediator callbacks and two main-thread timer runnables.
 * loadState moves between 0 (loading), 1 (loaded) and 2 (cancelled), and every callback checks it
 * so that one arriving after a load or cancel cannot restart or end the request. processResponse
 * must run first: it fills responses, and only then can tryNextResponseAd pick a mediator. Any
 * path that ends the request goes through handleAdTimeout or resetAdViews, and resetAdViews drops
 * the listener, so callers that still need to notify copy it first.
 */
package com.syrodex.sdk;

import android.graphics.Rect;
import android.os.Handler;

import com.syrodex.sdk.adissue.AdIssueManager;
import com.syrodex.sdk.ui.mediator.RFMBaseMediator;
import com.syrodex.util.FetchURLTask;
import com.syrodex.util.RFMCacheManager;
import com.syrodex.util.RFMExecutorService;
import com.syrodex.util.RFMLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;

/**
 * Implements {@link AdUIManager} for banner and interstitial ads: tries the ads of the server's
 * answer in order, each through the mediator for its creative kind, under a timer per ad and one
 * for the whole answer, and reports the outcome to the ad view's {@link RFMAdViewListener}.
 * A banner that is not cacheable is shown as soon as it has loaded; a cacheable ad or an
 * interstitial waits for AdManager's display event.
 */
public class RFMMediationManager implements AdUIManager, RFMBaseMediator.RFMMediatorListener {

    public final String logTag = "RFMMediationManager";
    public RFMAdHandler adHandler;
    public RFMAdViewListener adListener;
    public String serverName;
    public RFMBaseMediator mediator;
    public String mediationClassname;
    public Handler mediationHandler;
    public Handler responseHandler;
    public Runnable mediationTimeoutTask;
    public Runnable responseTimeoutTask;
    public AdResponse currentResponse;
    /**
     * Points at the next response to try, not the current one: tryNextResponseAd post-increments
     * it, so while response 0 is loading this is already 1.
     */
    public int responseIndex = 0;
    public List<AdResponse> responses;
    public String trackingUrl;
    public String failTrackingUrl;
    /**
     * Holds only the most recently submitted tracking fetch, because each fireTrackingUrl call
     * overwrites it; resetAdViews cancels that one.
     */
    public Future trackingFuture;
    /**
     * Hears video start and end, final display failure and interstitial dismissal, in addition to
     * adListener.
     */
    public RFMInterstitialAd.RFMInterstitialAdOnCompleteListener interstitialListener;
    // 0 = loading, 1 = loaded or displayed, 2 = cancelled
    public int loadState;

    public RFMMediationManager(RFMAdHandler adHandler, RFMAdViewListener listener, String serverName) {
        this.adHandler = adHandler;
        this.adListener = listener;
        this.serverName = serverName;
        this.loadState = 0;
    }

    public void setInterstitialAdOnCompleteListener(RFMInterstitialAd.RFMInterstitialAdOnCompleteListener listener) {
        this.interstitialListener = listener;
    }

    @Override
    public RFMAdHandler getAdHandler() {
        return adHandler;
    }

    @Override
    public void processResponse(String responseJson, List<AdResponse> adResponses) {
        // Resetting the index makes a new list start at its first ad even if an earlier list
        // stopped midway.
        responses = adResponses;
        responseIndex = 0;
        // The raw JSON is cached under the app id only when the list has at least one entry;
        // resetAdViews removes it again.
        if (adHandler.isCacheableAd() && responses != null && responses.size() > 0) {
            RFMCacheManager.instance(adHandler.getContext()).cacheString(adHandler.getAdRequest().getRFMAppId(), responseJson);
        }
        loadState = 0;
        if (responses != null && responses.size() > 0) {
            // The whole-list timer is armed before the first attempt, so it bounds every mediator
            // tried for this list, not just the first.
            startResponseTimer();
            tryNextResponseAd();
        } else {
            if (RFMLog.canLogInfo()) {
                RFMLog.i(logTag, "adRequestStatus", "No ads in the server response");
            }
            // loadState was just set to 0, so handleAdTimeout resets and the listener still hears
            // onAdFailed.
            handleAdTimeout(true, "no ads found for the given criteria");
        }
    }

    /** Shows an ad that has loaded and waits (cacheable or interstitial). */
    @Override
    public boolean displayAd() {
        // Returns false unless a mediator has finished loading (state 1) and the view is ready to
        // display or pre-cached.
        if (mediator == null || loadState != 1) {
            return false;
        }
        if (!adHandler.getAdStateRO().isAdReadyToDisplay() && !adHandler.getAdStateRO().isAdInPreCacheState()) {
            return false;
        }
        return mediator.displayCreative();
    }

    @Override
    public void activityAdPositionChanged(Rect rect) {
        if (mediator != null) {
            mediator.activityAdPositionChanged(rect);
        }
    }

    /**
     * Cancels both timers, marks the request cancelled and releases the mediator; no callback
     * reaches the listener after this.
     */
    @Override
    public synchronized void resetAdViews() {
        // Both timers are cancelled first so that neither runnable can fire on a half-reset
        // manager.
        cancelMediationTimer();
        cancelResponseTimer();
        // State 2 makes every later mediator callback and timer runnable return early.
        loadState = 2;
        if (mediator != null) {
            mediator.resetMediatorAdView();
            mediator = null;
        }
        if (trackingFuture != null) {
            trackingFuture.cancel(true);
        }
        currentResponse = null;
        adHandler.resetStates(logTag);
        // Removes the JSON stored by processResponse for cacheable ads.
        if (adHandler.isCacheableAd() && adHandler.getAdRequest() != null) {
            RFMCacheManager.instance(adHandler.getContext()).removeString(adHandler.getAdRequest().getRFMAppId());
        }
        // Nulling the listener is why handleAdTimeout and OnMediatorDidDismissInterstitialAd copy
        // it before calling here.
        adListener = null;
    }

    // --- mediator events ---

    @Override
    public void OnMediatorDidFinishLoadingAd(String mediatorType, Object adObject) {
        // Only the first load for a request counts; a load after another ad loaded or after a
        // cancel is dropped.
        if (loadState != 0) {
            if (RFMLog.canLogVerbose()) {
                RFMLog.v(logTag, "adRequestStatus", "Ad already loaded or cancelled, discarding ad from " + mediatorType);
            }
            return;
        }
        // The state is set before the timers are cancelled, so a mediation timeout runnable that
        // is already running sees 1 and does not move on.
        setLoadState(1);
        cancelMediationTimer();
        cancelResponseTimer();
        if (RFMLog.canLogInfo()) {
            Map<String, String> features = new HashMap<String, String>();
            features.put("desc", "Loaded Ad");
            features.put("mediationtype", mediationClassname);
            features.put("type", "adload");
            RFMLog.formatLog(logTag, "adRequestStatus", features, 3);
        }
        AdState.AdStateRO state = adHandler.getAdStateRO();
        // The ad stays marked loaded, but nothing is announced unless the view is still in INIT or
        // a request state.
        if (!state.isAdInInit() && state.getCurrentState() != AdState.AdViewState.BANNER_REQ
                && state.getCurrentState() != AdState.AdViewState.INTERSTITIAL_REQ) {
            return;
        }
        // A cacheable banner goes to PRE_CACHE and waits; a non-cacheable interstitial goes to
        // READY_TO_DISPLAY and waits; a non-cacheable banner goes to READY_TO_DISPLAY and is
        // displayed at once.
        boolean waitForDisplay = adHandler.isCacheableAd() || adHandler.getAdRequest().isAdInterstitial();
        adHandler.setAdViewState(adHandler.isCacheableAd() ? AdState.AdViewState.PRE_CACHE : AdState.AdViewState.READY_TO_DISPLAY, logTag);
        if (adListener != null) {
            adListener.onAdReceived(adHandler.getView());
        }
        if (!waitForDisplay && mediator != null) {
            mediator.displayCreative();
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
        // The fail URL fires before the loadState check, so a failure that arrives after a load or
        // cancel is still tracked but does not advance the list.
        cancelMediationTimer();
        fireFailTrackingUrl();
        if (loadState != 0) {
            return;
        }
        // With more entries the next one is tried; otherwise the request ends, and doReset decides
        // whether the mediator and listener are released.
        if (hasMoreAds()) {
            tryNextResponseAd();
        } else {
            handleAdTimeout(doReset, errorMessage);
        }
    }

    @Override
    public void OnMediatorDidDisplayedAd(String requestFrom) {
        // A second display report while already in a display state is ignored, so the tracking URL
        // and didDisplayAd fire once per display.
        AdState.AdViewState current = adHandler.getAdStateRO().getCurrentState();
        if (current == AdState.AdViewState.BANNER_DISP || current == AdState.AdViewState.INTERSTITIAL_DISP) {
            return;
        }
        adHandler.setAdViewState(adHandler.getAdRequest().isAdInterstitial()
                ? AdState.AdViewState.INTERSTITIAL_DISP : AdState.AdViewState.BANNER_DISP, logTag);
        if (trackingUrl != null && trackingUrl.length() > 0) {
            fireTrackingUrl(trackingUrl);
        }
        if (adListener != null) {
            adListener.didDisplayAd(adHandler.getView());
        }
    }

    @Override
    public void OnMediatorDidFailedToDisplayAd(String errorMessage, boolean doReset) {
        if (loadState == 2) {
            return;
        }
        cancelMediationTimer();
        // With ads left, the state goes back to loading and to the request view state, so the next
        // ad's load is accepted. The response timer was cancelled when the ad loaded, so only the
        // per-ad timer bounds this attempt.
        if (hasMoreAds()) {
            setLoadState(0);
            adHandler.setAdViewState(adHandler.getAdRequest().isAdInterstitial()
                    ? AdState.AdViewState.INTERSTITIAL_REQ : AdState.AdViewState.BANNER_REQ, logTag);
            tryNextResponseAd();
            return;
        }
        cancelResponseTimer();
        // The completion listener receives the failure as onAdFailedWithDetail.
        if (interstitialListener != null) {
            interstitialListener.onAdFailedWithDetail(adHandler.getAdRequest().getRFMAppId(), errorMessage);
        }
        if (adListener != null) {
            adListener.didFailedToDisplayAd(adHandler.getView(), errorMessage);
        }
        // With doReset false the mediator, listener and load state 1 remain.
        if (doReset) {
            resetAdViews();
        }
    }

    @Override
    public void OnMediatorWillPresentFullScreenAd(boolean modal) {
    }

    @Override
    public void OnMediatorDidPresentFullScreenAd(boolean modal) {
        stateEvent(RFMAdViewListener.RFMAdViewEvent.FULL_SCREEN_AD_DISPLAYED);
    }

    @Override
    public void OnMediatorWillDismissFullScreenAd(boolean modal) {
        stateEvent(RFMAdViewListener.RFMAdViewEvent.FULL_SCREEN_AD_WILL_DISMISS);
    }

    @Override
    public void OnMediatorDidDismissFullScreenAd(boolean modal) {
        stateEvent(RFMAdViewListener.RFMAdViewEvent.FULL_SCREEN_AD_DISMISSED);
    }

    @Override
    public void OnMediatorWillDismissInterstitialAd() {
        if (adListener instanceof RFMInterstitialAdViewListener) {
            ((RFMInterstitialAdViewListener) adListener).onInterstitialAdWillDismiss(adHandler.getView());
        }
    }

    @Override
    public void OnMediatorDidDismissInterstitialAd() {
        // Copied because resetAdViews nulls adListener before the dismissal is reported.
        RFMAdViewListener listener = adListener;
        if (interstitialListener != null) {
            // the completion listener's "failed" is its ad closed
            interstitialListener.onAdFailed(adHandler.getAdRequest().getRFMAppId());
        }
        resetAdViews();
        if (listener instanceof RFMInterstitialAdViewListener) {
            ((RFMInterstitialAdViewListener) listener).onInterstitialAdDismissed(adHandler.getView());
        }
    }

    @Override
    public void OnBrowserDisplay() {
        adHandler.setAdViewState(AdState.AdViewState.BROWSER_VIEW, logTag);
        stateEvent(RFMAdViewListener.RFMAdViewEvent.FULL_SCREEN_AD_DISPLAYED);
    }

    @Override
    public void OnBrowserDismissed() {
        // Returns to the state held before the browser opened, or to INIT when none was recorded.
        AdState.AdViewState back = adHandler.getAdStateRO().getRFMAdViewPrevState();
        adHandler.setAdViewState(back != null ? back : AdState.AdViewState.INIT, logTag);
        stateEvent(RFMAdViewListener.RFMAdViewEvent.FULL_SCREEN_AD_DISMISSED);
    }

    @Override
    public void OnMediatorDidResized(int width, int height) {
        adHandler.setAdViewState(AdState.AdViewState.RESIZED, logTag);
        if (adListener != null) {
            adListener.onAdResized(adHandler.getView(), width, height);
        }
    }

    @Override
    public void OnMediatorResizedAdDismissed() {
        // Reports the handler's own width and height as the size after the resized ad closes.
        adHandler.setAdViewState(AdState.AdViewState.BANNER_DISP, logTag);
        if (adListener != null) {
            adListener.onAdResized(adHandler.getView(), adHandler.getWidth(), adHandler.getHeight());
        }
    }

    @Override
    public void OnMediatorResizedAdFailed(String errorMessage) {
        if (RFMLog.canLogDebug()) {
            RFMLog.d(logTag, "resize", "Failed to resize ad: " + errorMessage);
        }
    }

    @Override
    public void OnMediatorResponseMessage(String message) {
        if (RFMLog.canLogDebug()) {
            RFMLog.d(logTag, "mediator", message);
        }
    }

    @Override
    public void onAdTouched() {
        // Marks that the user touched the ad; onGestureDetected sends a report only if reporting
        // is enabled.
        adHandler.setAdIssueFlag(true);
    }

    @Override
    public void onGestureDetected() {
        if (adHandler.isAdIssueReportEnabled()) {
            adHandler.sendAdIssueReport();
        }
    }

    @Override
    public void onAutoRedirectBlocked(String url) {
        if (adHandler.isAdIssueAutoRedirectReportEnabled()) {
            adHandler.collectAdIssueDataOfType(AdIssueManager.REPORT_TYPE.AUTO_REPORTED_EVENT, url);
            adHandler.sendAdIssueReport();
        }
    }

    /**
     * For the completion listener (RFMRewardedVideo maps it) onAdCompleted is the video's start and
     * onAdCompletedWithDetail its end with the reward.
     */
    @Override
    public void onVideoAdStarted() {
        if (interstitialListener != null) {
            interstitialListener.onAdCompleted(adHandler.getAdRequest().getRFMAppId());
        }
    }

    @Override
    public void onVideoAdComplete() {
        // The reward comes from currentResponse, so after resetAdViews clears it no end is
        // reported.
        if (interstitialListener != null && currentResponse != null) {
            interstitialListener.onAdCompletedWithDetail(adHandler.getAdRequest().getRFMAppId(), currentResponse.getReward());
        }
    }

    // --- the flow over the response's ads ---

    private void stateEvent(RFMAdViewListener.RFMAdViewEvent event) {
        if (adListener != null) {
            adListener.onAdStateChangeEvent(adHandler.getView(), event);
        }
    }

    private synchronized boolean hasMoreAds() {
        // True while an untried entry remains, because the index already points past the current
        // one.
        return responses != null && responseIndex < responses.size();
    }

    /**
     * Recurses past unusable entries, each one consuming an index. For example, with [error entry,
     * valid vast] index 0 is skipped, index 1 is loaded and responseIndex ends at 2. If every
     * entry is skipped, the first check ends the request with a reset.
     */
    private synchronized void tryNextResponseAd() {
        if (!hasMoreAds()) {
            handleAdTimeout(true, "no ads found for the given criteria");
            return;
        }
        setLoadState(0);
        AdResponse response = responses.get(responseIndex++);
        currentResponse = response;
        // A null entry, rspValid "false", status "error" or a missing creative API all skip the
        // entry without firing any tracking.
        if (response == null || "false".equals(response.getRspValid()) || "error".equals(response.getStatus())
                || response.getCreativeApi() == null) {
            if (RFMLog.canLogDebug()) {
                RFMLog.d(logTag, "adRequestStatus", "Invalid ad in the server response");
            }
            tryNextResponseAd();
            return;
        }
        trackingUrl = response.getTrackingURL();
        failTrackingUrl = response.getFailTrackingURL();
        // The requested width and height are truncated to whole numbers before being stored as
        // strings on the response.
        response.setAdWidth(Integer.toString((int) adHandler.getAdRequest().getRFMAdWidth()));
        response.setAdHeight(Integer.toString((int) adHandler.getAdRequest().getRFMAdHeight()));
        // The previous ad's mediator view is released before a new mediator replaces it.
        if (mediator != null) {
            mediator.resetMediatorAdView();
        }
        mediator = RFMBaseMediator.getMediator(response.getCreativeApi());
        if (mediator == null) {
            if (RFMLog.canLogDebug()) {
                RFMLog.d(logTag, "adRequestStatus", "No mediator for creative type " + response.getCreativeApi());
            }
            tryNextResponseAd();
            return;
        }
        mediationClassname = mediator.getClass().getName();
        if (adHandler.isAdIssueReportEnabled() || adHandler.isAdIssueAutoRedirectReportEnabled()) {
            adHandler.collectAdIssueData(adHandler.getAdRequest(), response);
        }
        mediator.init(this, adHandler);
        // The per-ad timer is armed before loadAd, so a load or failure reported from inside
        // loadAd cancels it instead of leaving it running.
        startMediationTimer();
        // Each attempted ad overwrites the handler's expiry with its own cache expiry.
        adHandler.setExpiry(response.getCacheExpiry());
        mediator.loadAd(response);
        if (response.getForensicsServer() != null) {
            adHandler.setForensicServerUrl(response.getForensicsServer());
        }
        adHandler.enableAdIssueReport(response.getForensics());
        adHandler.setAdIssueAutoRedirectReportEnabled(response.getForensicsAutoRedirectBlocked());
    }

    /**
     * Ends a request that ran out of time or ads: the listener hears onAdFailed unless an ad has
     * loaded or the request was cancelled.
     */
    private synchronized void handleAdTimeout(boolean doReset, String reason) {
        cancelResponseTimer();
        cancelMediationTimer();
        // A loaded ad is never turned into a failure by a late timeout or an exhausted list.
        if (loadState == 1) {
            return;
        }
        RFMAdViewListener listener = adListener;
        // Computed before the reset below, which sets the state to 2; only a request already
        // cancelled stays silent.
        boolean notify = loadState != 2;
        if (doReset) {
            resetAdViews();
        } else {
            loadState = 2;
            adHandler.resetStates(logTag);
        }
        if (RFMLog.canLogInfo()) {
            RFMLog.i(logTag, "adRequestStatus", "Ad request failed: " + reason);
        }
        if (notify && listener != null) {
            listener.onAdFailed(adHandler.getView());
        }
        // AdManager is told even when the listener is not, but not when an ad had loaded.
        AdManager.getInstance().handleAdEvent(3, adHandler, null);
    }

    private void startMediationTimer() {
        cancelMediationTimer();
        // A fresh Handler is created on every start, bound to the calling thread's looper.
        mediationHandler = new Handler();
        mediationTimeoutTask = new Runnable() {
            @Override
            public void run() {
                if (RFMLog.canLogDebug()) {
                    RFMLog.d(logTag, "adRequestStatus", "Ad timer, failed to load ad from " + mediationClassname);
                }
                // Only a still-loading request moves on; the old mediator is released inside
                // tryNextResponseAd.
                if (loadState == 0) {
                    fireFailTrackingUrl();
                    tryNextResponseAd();
                }
            }
        };
        // Each ad uses its own timeout, or the default when no current response is set.
        mediationHandler.postDelayed(mediationTimeoutTask,
                currentResponse != null ? currentResponse.getAdTimeout() : AdResponse.DEFAULT_AD_TIMEOUT_MS);
    }

    private void startResponseTimer() {
        cancelResponseTimer();
        responseHandler = new Handler();
        responseTimeoutTask = new Runnable() {
            @Override
            public void run() {
                handleAdTimeout(true, "timeout");
            }
        };
        // The whole list is bounded by the first entry's response timeout, or by the default when
        // that entry is null.
        long timeout = AdResponse.DEFAULT_RESPONSE_TIMEOUT_MS;
        if (responses != null && responses.size() > 0 && responses.get(0) != null) {
            timeout = responses.get(0).getResponseTimeout();
        }
        responseHandler.postDelayed(responseTimeoutTask, timeout);
    }

    private void cancelMediationTimer() {
        // Does nothing when the timer was never started, so the ending paths can call it
        // unconditionally.
        if (mediationHandler != null && mediationTimeoutTask != null) {
            mediationHandler.removeCallbacks(mediationTimeoutTask);
        }
    }

    private void cancelResponseTimer() {
        if (responseHandler != null && responseTimeoutTask != null) {
            responseHandler.removeCallbacks(responseTimeoutTask);
        }
    }

    private void fireFailTrackingUrl() {
        if (failTrackingUrl != null && failTrackingUrl.length() > 0) {
            fireTrackingUrl(failTrackingUrl);
        }
    }

    private void fireTrackingUrl(String url) {
        // The fetch runs on the shared executor; an exception from submitting it is logged and not
        // rethrown.
        try {
            trackingFuture = RFMExecutorService.instance().getExecutorService().submit(new FetchURLTask(url, null, null));
        } catch (Exception e) {
            RFMLog.e(logTag, "adTracking", "Failed to fire tracking URL " + e.getMessage());
        }
    }

    /**
     * Synchronized like the other state-changing members, so writes from the timers and from
     * callbacks are serialized.
     */
    private synchronized void setLoadState(int state) {
        loadState = state;
    }
}
