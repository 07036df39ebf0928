/*
 * Hosts one native video player for a VAST ad inside a RelativeLayout and turns the player's
 * lifecycle callbacks into tracking URL requests and listener notifications. loadVideo runs the
 * sequence: createAdView builds the player and attaches the callback adapter, addPlayerView lays
 * it out, then load and show walk creativeViews and pass them vastInfo. Each playback, impression
 * or click callback looks up URLs in vastInfo's parsed VAST data and submits one FetchURLTask per
 * URL to the shared executor, keeping the latest Future in trackingFuture. destroy tears down the
 * player, drops the listener and context, then resets views and cancels through cancelAndReset.
 * vastInfo is filled only when a Bundle reaches the three-argument constructor or the public field
 * is assigned; while it is null, every tracking step is skipped.
 */
package com.syrodex.sdk.vast.views;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.syrodex.sdk.VisibilityTracker;
import com.syrodex.sdk.ui.mediator.AdImplementation;
import com.syrodex.sdk.ui.mediator.VASTCreativeView;
import com.syrodex.sdk.vast.RFMVastInfo;
import com.syrodex.sdk.vast.elements.ClickTracking;
import com.syrodex.sdk.vast.elements.Impression;
import com.syrodex.sdk.vast.elements.Tracking;
import com.syrodex.sdk.vast.elements.TrackingEvents;
import com.syrodex.sdk.vast.elements.VideoClicks;
import com.syrodex.util.FetchURLTask;
import com.syrodex.util.RFMExecutorService;
import com.syrodex.util.RFMLog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

public class RFMNativeMediaView extends RelativeLayout implements VisibilityTracker.VisibilityListener, AdImplementation {

    public final String logTag = "NativeMediaView";
    public Context context;
    /**
     * Players appended by createAdView, which load, show and cancelAndReset iterate. The 3 is only
     * an initial capacity, and each further createAdView call adds another player, so calling
     * loadVideo twice leaves two entries.
     */
    public List<VASTCreativeView> creativeViews = new ArrayList<VASTCreativeView>(3);
    /**
     * Holds only the Future of the most recently submitted tracking request, because each
     * fireTrackingUrl call overwrites it; cancelAndReset can therefore cancel at most that last
     * request.
     */
    public Future trackingFuture = null;
    public boolean autoplayPending = false;

    /**
     * Set by createAdView and cleared by destroy; the callers here check it for null, except
     * addPlayerView.
     */
    public RFMNativeVideoPlayer videoPlayer;
    public LoadVideoListener loadVideoListener;
    public RFMVastInfo vastInfo;

    public RFMNativeMediaView(Context context) {
        this(context, null);
    }

    public RFMNativeMediaView(Context context, AttributeSet set) {
        this(context, set, null);
    }


    /**
     * Only this constructor can populate vastInfo, from the bundle's "RFMVastInfo" entry; a null
     * bundle leaves vastInfo null.
     */
    public RFMNativeMediaView(Context context, AttributeSet set, Bundle bundle) {
        super(context, set);
        this.context = context;

        if (bundle != null) {
            vastInfo = restoreVastInfo(bundle);
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see com.syrodex.sdk.ui.mediator.AdImplementation#createAdView()
     */
    @Override
    public View createAdView() {
        // Create video player
        videoPlayer = new RFMNativeVideoPlayer(context, null, null);
        // The callback adapter must be attached before load runs, or onAdLoaded and onAdLoadFailed
        // would never reach loadVideoListener.
        attachCreativeListener();
        creativeViews.add(videoPlayer);
        // return video player
        return videoPlayer;
    }


    /*
     * (non-Javadoc)
     *
     * @see com.syrodex.sdk.ui.mediator.AdImplementation#destroy()
     */
    @Override
    public void destroy() {
        // The player is destroyed and dropped first; creativeViews still references it, so
        // cancelAndReset below still calls resetAdView on it.
        if (videoPlayer != null) {
            videoPlayer.destroy();
            videoPlayer = null;
        }

        //cancel the fetchURLtask
        loadVideoListener = null;
        cancelAndReset();
        // Once context is null, the finish calls in onCollapseEvent and onInterstitialAdDismissed
        // throw, and their catch blocks absorb that.
        context = null;
    }

    @Override
    public boolean allowBackPress() {
        // Back presses are never blocked by this view.
        return true;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.syrodex.sdk.ui.mediator.AdImplementation#load()
     */
    @Override
    public void load() {
        // Every creative receives the same vastInfo, which may be null when no bundle was
        // supplied.
        for (VASTCreativeView creativeView : creativeViews) {
            creativeView.loadAdContent(vastInfo);
        }
    }

    /**
     * Order matters: addPlayerView dereferences videoPlayer, so createAdView must run first, and
     * load must precede show. width and height go straight into LayoutParams, so the MATCH_PARENT
     * and WRAP_CONTENT constants are accepted too.
     */
    public void loadVideo(int width, int height) {
        createAdView();
        addPlayerView(width, height);
        this.load();
        this.show();
    }

    /*
     * (non-Javadoc)
     *
     * @see com.syrodex.sdk.VisibilityTracker.VisibilityListener#onVisibilityChanged(boolean)
     */
    @Override
    public void onVisibilityChanged(boolean isVisible) {
        // Visibility changes are passed to the player as audio focus requests or releases; before
        // createAdView or after destroy they are ignored.
        if (videoPlayer != null) {
            videoPlayer.handleAudioFocus(isVisible);
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see com.syrodex.sdk.ui.mediator.AdImplementation#show()
     */
    @Override
    public void show() {
        for (VASTCreativeView creativeView : creativeViews) {
            creativeView.displayCreative();
        }
    }

    private void attachCreativeListener() {

        // Guards calls made while no player exists, such as after destroy.
        if (videoPlayer == null) {
            return;
        }

        videoPlayer.setVASTCreativeViewListener(new VASTCreativeView.VASTCreativeViewListener() {

            @Override
            public void onAdLoaded() {
                RFMLog.d(logTag, "native", "Loaded Native Video Ad");
                if (loadVideoListener != null) {
                    loadVideoListener.onVideoAdLoadSuccess();
                }
            }

            @Override
            public void onAdLoadFailed(String reason, boolean isClick) {
                RFMLog.d(logTag, "native", "Failed to load Native Video Ad");
                if (loadVideoListener != null) {
                    loadVideoListener.onVideoAdLoadFailure(reason);
                }
            }

            @Override
            public void onVideoClickEvent() {
                if (RFMLog.canLogDebug()) {
                    RFMLog.d(logTag, "userinteraction", "VAST onVideoClickEvent triggered");
                }
                // For each VideoClicks entry, all of its click-tracking URLs are submitted; the
                // click-through URL is read but not opened here.
                if (vastInfo != null && vastInfo.getVASTXMLInfo() != null) {
                    for (final VideoClicks videoClicks : vastInfo.getVASTXMLInfo().getVideoClicks()) {
                        //first load video click tracking url.
                        for(final ClickTracking clickTracking : videoClicks.getClickTrackingList()){
                            fireTrackingUrl(clickTracking.getClickTrackingUrl());
                        }

                        final String clickUrl = videoClicks.getClickThroughUrl();
                        if (clickUrl != null && !clickUrl.isEmpty()) {
                            // the click-through URL is not opened here
                        }
                    }
                    // The listener hears about the click once per event, after every tracking
                    // request is queued, and only when VAST XML info is present.
                    if (loadVideoListener != null) {
                        loadVideoListener.onVideoClicked();
                    }

                }
            }

            @Override
            public void onImpressionEvent() {
                if (RFMLog.canLogDebug()) {
                    RFMLog.d(logTag, "adEvent", "VAST onImpressionEvent triggered");
                }
                // Every impression URL is fired for each impression event, so a player that
                // reports impression twice sends each URL twice.
                if (vastInfo != null && vastInfo.getVASTXMLInfo() != null) {
                    final List<Impression> impressions = vastInfo.getVASTXMLInfo().getImpressions();
                    for (final Impression imp : impressions) {
                        fireTrackingUrl(imp.getImpressionUrl());
                    }
                }

            }

            @Override
            public void onExpandEvent() {
                if (RFMLog.canLogDebug()) {
                    RFMLog.d(logTag, "userinteraction", "VAST onExpandEvent triggered");
                }
                trackEvent("expand");

            }

            @Override
            public void onCreativeViewEvent() {
                if (RFMLog.canLogVerbose()) {
                    RFMLog.v(logTag, "adEvent","VAST onCreativeViewEvent triggered");
                }
                // Event names are passed as literal strings and must match the keys
                // getTrackingMapByType uses, or nothing is fired.
                trackEvent("creativeView");

            }

            @Override
            public void onStartEvent() {
                if (RFMLog.canLogDebug()) {
                    RFMLog.d(logTag, "adEvent", "VAST onStartEvent triggered");
                }
                trackEvent("start");

            }

            @Override
            public void onFirstQuartileEvent() {
                if (RFMLog.canLogDebug()) {
                    RFMLog.d(logTag, "adEvent", "VAST onFirstQuartileEvent triggered");
                }
                trackEvent("firstQuartile");
            }

            @Override
            public void onMidpointEvent() {
                if (RFMLog.canLogDebug()) {
                    RFMLog.d(logTag, "adEvent", "VAST onMidpointEvent triggered");
                }
                trackEvent("midpoint");
            }

            @Override
            public void onThirdQuartileEvent() {
                if (RFMLog.canLogDebug()) {
                    RFMLog.d(logTag, "adEvent", "VAST onThirdQuartileEvent triggered");
                }
                trackEvent("thirdQuartile");
            }

            @Override
            public void onCompleteEvent(boolean firePlayerEvent) {
                if (RFMLog.canLogDebug()) {
                    RFMLog.d(logTag, "adRequestStatus", "VAST onCompleteEvent triggered");
                }
                // The listener is told about completion before the complete tracking URLs are
                // queued.
                if (loadVideoListener != null) {
                    loadVideoListener.onVideoCompleted();
                }
                trackEvent("complete");

            }

            @Override
            public void onCollapseEvent() {
                if (RFMLog.canLogDebug()) {
                    RFMLog.d(logTag, "userinteraction", "VAST onCollapseEvent triggered");
                }
                trackEvent("collapse");

                // Only a full-screen ad closes its host; if context is not an Activity, the cast
                // throws ClassCastException, which is caught and printed only at verbose logging.
                if (vastInfo != null && vastInfo.isfullScreen()) {
                    try {
                        ((Activity) context).finish();
                    } catch (Exception e) {
                        if (RFMLog.canLogVerbose()) {
                            e.printStackTrace();
                        }
                    }

                }
            }

            @Override
            public void onResumeEvent() {
                if (RFMLog.canLogDebug()) {
                    RFMLog.d(logTag, "userinteraction", "VAST onResumeEvent triggered");
                }
                trackEvent("resume");
            }

            @Override
            public void onInterstitialAdDismissed() {
                // Dismissal always tries to finish the host Activity, whether or not the ad is
                // full-screen.
                try {
                    ((Activity) context).finish();
                } catch (Exception e) {
                    if (RFMLog.canLogVerbose()) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onInterstitialAdWillDismiss() {
            }

            @Override
            public void onAdFailedToDisplay(String reason, boolean isClick) {
                RFMLog.d(logTag, "native", "Failed to display Native Video Ad");
                // Display failures reach the listener through the same onVideoAdLoadFailure
                // callback as load failures, so the listener cannot tell them apart.
                if (loadVideoListener != null) {
                    loadVideoListener.onVideoAdLoadFailure(reason);
                }
            }

            @Override
            public void onPauseEvent() {
                if (RFMLog.canLogDebug()) {
                    RFMLog.v(logTag, "userinteraction", "VAST onPauseEvent triggered");
                }
                trackEvent("pause");
            }

        });
    }


    public void cancelAndReset() {
        // Each creative is reset before pending tracking is cancelled.
        for (VASTCreativeView creativeView : creativeViews) {
            if (creativeView != null) {
                creativeView.resetAdView();
            }
        }

        try {
            //cancel fetching thread if any
            if (trackingFuture != null) {
                // cancel(true) interrupts the request if it is already running; a request that has
                // already finished is left alone.
                trackingFuture.cancel(true);
            }
        } catch (Exception exce) {
            if (RFMLog.canLogVerbose()) {
                exce.printStackTrace();
            }
        }

    }


    @SuppressLint("NewApi")
    private void fireTrackingUrl(final String trackingUrlFromServer) {

        if (RFMLog.canLogDebug()) {
            // The URL is appended with no separator.
            RFMLog.d(logTag, "adTracking", "Fire tracking URL" + trackingUrlFromServer);
        }

        // One task per URL; the two extra constructor arguments are left null.
        FetchURLTask fetchurltask = new FetchURLTask(trackingUrlFromServer, null, null);

        try {
            // submit can throw, for example RejectedExecutionException once the executor is shut
            // down; the failure is logged and that URL is not fired.
            trackingFuture = RFMExecutorService.instance().getExecutorService().submit(fetchurltask);
        } catch (Exception e) {
            RFMLog.e(logTag, "adTracking", "Failed to firing tracking URLs"+e.getMessage()+e.getCause());
        }


    }

    private RFMVastInfo restoreVastInfo(Bundle savedInstance) {
        RFMVastInfo vastInfo = null;
        if (savedInstance != null) {
            Serializable bundledVast = savedInstance.getSerializable("RFMVastInfo");
            // A missing entry, or one of another type, falls through to the empty default below.
            if (bundledVast != null && bundledVast instanceof RFMVastInfo) {
                vastInfo = (RFMVastInfo) bundledVast;
            }
        }

        // The bundle path therefore always yields a non-null RFMVastInfo, although its
        // getVASTXMLInfo may still be null, which makes trackEvent and the click and impression
        // handlers skip their work.
        if (vastInfo == null) {
            vastInfo = new RFMVastInfo();
        }
        this.vastInfo = vastInfo;
        return this.vastInfo;
    }

    public void addPlayerView(int width, int height) {
        // LayoutParams here resolves to RelativeLayout.LayoutParams through inheritance, so the
        // rule below is a RelativeLayout rule.
        LayoutParams rl = new LayoutParams(width, height);
        rl.addRule(17);
        this.setBackgroundColor(Color.TRANSPARENT);
        videoPlayer.setLayoutParams(rl);

        // The same params object is set and passed to addView, so the player keeps the requested
        // size; a second call adds the same player view again.
        this.addView(videoPlayer, rl);
        videoPlayer.setVisibility(View.VISIBLE);
    }

    public void setAutoplay(boolean autoplay) {
        // Has no effect before createAdView, because the value is not stored for later.
        if (videoPlayer != null) {
            videoPlayer.setAutoplay(autoplay);
        }
    }

    public void setLoadVideoListener(LoadVideoListener listener) {
        this.loadVideoListener = listener;
    }

    /**
     * For each TrackingEvents entry, at most one URL is fired for the given type. For example,
     * with two entries that each define "start", onStartEvent submits two requests, and with none
     * it submits nothing.
     */
    private void trackEvent(String eventType) {
        if (vastInfo != null && vastInfo.getVASTXMLInfo() != null) {
            //get list of tracking events
            final List<TrackingEvents> trackingEventsList = vastInfo.getVASTXMLInfo().getTrackingEvents();

            //traverse list of tracking events
            for (final TrackingEvents events : trackingEventsList) {

                final Tracking trackingEvent = events.getTrackingMapByType(eventType);
                if (trackingEvent != null) {
                    fireTrackingUrl(trackingEvent.getTrackingUrl());
                }
            }
        }
    }


    /**
     * Callbacks the host registers through setLoadVideoListener; each is invoked from the player
     * callback adapter, and only while a listener is set.
     */
    public interface LoadVideoListener {
        public void onVideoAdLoadSuccess();

        public void onVideoAdLoadFailure(String error);

        public void onVideoCompleted();

        public void onVideoClicked();
    }
}
