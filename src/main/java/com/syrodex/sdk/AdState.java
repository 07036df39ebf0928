/*
 * Tracks one ad view's lifecycle as a current state, the state just before it, and a separate
 * download status. Each change of view state made through setAdViewState shifts the current state
 * into the previous one, so the previous state reaches back exactly one change. reset returns all
 * three to their initial values. The fields are volatile, so a state written on one thread is seen
 * by readers on other threads.
 */
package com.syrodex.sdk;

import com.syrodex.util.RFMLog;

/**
 * The state of one hosted ad view: where its ad stands (requested, ready, shown, resized, in a
 * landing page) and how far its download went. RFMAdHandler writes it; others read it through
 * AdStateRO.
 */
public class AdState {

    public enum AdViewState {
        INIT, BANNER_REQ, INTERSTITIAL_REQ, PRE_CACHE, READY_TO_DISPLAY, BANNER_DISP, INTERSTITIAL_DISP,
        RESIZED, BROWSER_VIEW, LANDING_VIEW
    }

    public enum AdDownloadStatus {
        DOWNLOAD_INIT, DOWNLOADING, DOWNLOADED, DOWNLOAD_FAILED
    }

    /** Read-only view of the state. */
    public interface AdStateRO {
        AdViewState getCurrentState();

        AdViewState getRFMAdViewPrevState();

        AdViewState getRFMAdViewState();

        AdDownloadStatus getmAdDownloadStatus();

        boolean isAdInterstitial();

        boolean isAdInBannerView();

        boolean isAdInInit();

        boolean isAdInWaiting();

        boolean isAdReadyToDisplay();

        boolean isAdResized();

        boolean isAdInLandingView();

        boolean isTransitionFromBrowserToLanding();

        boolean isAdInPreCacheState();

        boolean isTransitionFromBrowserToInterstitial();
    }

    public volatile AdViewState currentState = AdViewState.INIT;
    public volatile AdViewState prevState = AdViewState.INIT;
    public volatile AdDownloadStatus downloadStatus = AdDownloadStatus.DOWNLOAD_INIT;

    public AdState() {
    }

    public void reset(String logTag) {
        // setAdViewState would leave the old state as previous, so prevState is then forced back
        // to INIT. For example, from BANNER_DISP both fields end as INIT.
        setAdViewState(AdViewState.INIT, logTag);
        prevState = AdViewState.INIT;
        setAdDownloadStatus(AdDownloadStatus.DOWNLOAD_INIT, logTag);
    }

    /** The state before this one becomes the previous state. */
    public void setAdViewState(AdViewState state, String logTag) {
        // The check avoids building the log message when verbose logging is off.
        if (RFMLog.canLogVerbose()) {
            RFMLog.v(logTag, "state", "ad view state " + currentState + " -> " + state);
        }
        // Setting the same state again also shifts it. After two equal calls prevState equals
        // currentState, and the earlier transition is lost.
        prevState = currentState;
        currentState = state;
    }

    public void setAdDownloadStatus(AdDownloadStatus status, String logTag) {
        if (RFMLog.canLogVerbose()) {
            RFMLog.v(logTag, "state", "download status " + downloadStatus + " -> " + status);
        }
        downloadStatus = status;
    }

    public AdDownloadStatus getAdDownloadStatus() {
        return downloadStatus;
    }

    public AdViewState getCurrentState() {
        return currentState;
    }

    public AdViewState getRFMAdViewPrevState() {
        return prevState;
    }

    /**
     * Returns the same value as getCurrentState.
     */
    public AdViewState getRFMAdViewState() {
        return currentState;
    }

    public boolean isAdInterstitial() {
        // READY_TO_DISPLAY and PRE_CACHE are not counted, so an interstitial that is loaded but
        // not yet shown reads false here.
        return currentState == AdViewState.INTERSTITIAL_REQ || currentState == AdViewState.INTERSTITIAL_DISP;
    }

    public boolean isAdInBannerView() {
        return currentState == AdViewState.BANNER_DISP;
    }

    public boolean isAdInInit() {
        return currentState == AdViewState.INIT;
    }

    /** A request is out and its answer not yet handled. */
    public boolean isAdInWaiting() {
        // Only the two request states count, so PRE_CACHE does not read as waiting.
        return currentState == AdViewState.BANNER_REQ || currentState == AdViewState.INTERSTITIAL_REQ;
    }

    public boolean isAdReadyToDisplay() {
        return currentState == AdViewState.READY_TO_DISPLAY;
    }

    public boolean isAdResized() {
        return currentState == AdViewState.RESIZED;
    }

    public boolean isAdInLandingView() {
        return currentState == AdViewState.LANDING_VIEW;
    }

    public boolean isAdInPreCacheState() {
        return currentState == AdViewState.PRE_CACHE;
    }

    public boolean isTransitionFromBrowserToLanding() {
        // True only when LANDING_VIEW was set directly after BROWSER_VIEW. Any state set in
        // between, even LANDING_VIEW again, makes it false.
        return prevState == AdViewState.BROWSER_VIEW && currentState == AdViewState.LANDING_VIEW;
    }

    public boolean isTransitionFromBrowserToInterstitial() {
        return prevState == AdViewState.BROWSER_VIEW && currentState == AdViewState.INTERSTITIAL_DISP;
    }
}
