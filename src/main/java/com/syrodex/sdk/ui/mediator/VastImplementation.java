/*
 * Plays and tracks a single VAST linear video described by a Bundle. The constructor reads the
 * broadcast id and the serialized RFMVastInfo; if none is present it falls back to an empty info.
 * createAdView builds a VASTLinearCreativeView, wires its listener and adds it to creativeViews;
 * load and show then walk that list. Playback callbacks become two kinds of output: tracking URLs
 * taken from the VAST data and submitted to a shared executor, and broadcast actions tagged with
 * broadcastId. load and show do nothing until createAdView has run, and destroy resets the views
 * and cancels the latest tracking task.
 */
package com.syrodex.sdk.ui.mediator;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.syrodex.sdk.AdState;
import com.syrodex.sdk.BaseBroadcastReceiver;
import com.syrodex.sdk.vast.RFMVastInfo;
import com.syrodex.sdk.vast.elements.ClickTracking;
import com.syrodex.sdk.vast.elements.Impression;
import com.syrodex.sdk.vast.elements.Tracking;
import com.syrodex.sdk.vast.elements.TrackingEvents;
import com.syrodex.sdk.vast.elements.VideoClicks;
import com.syrodex.sdk.vast.views.VASTLinearCreativeView;
import com.syrodex.util.FetchURLTask;
import com.syrodex.util.RFMExecutorService;
import com.syrodex.util.RFMLog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

public class VastImplementation implements AdImplementation {

    public final String logTag = "VastImplementation";
    public Context context;
    /**
     * Contains Current state of the Ad.
     */
    public AdState.AdStateRO adState;
    /**
     * The view from the latest createAdView call; allowBackPress reads it and destroy nulls it.
     */
    public VASTLinearCreativeView creativeView;
    /**
     * Stays -1 unless the bundle carries "broadcastid"; every broadcast from this class is
     * addressed with it.
     */
    public long broadcastId = -1l;
    /**
     * Every view created here, in creation order; the capacity of 3 is only an initial size, and
     * destroy does not empty the list.
     */
    public List<VASTCreativeView> creativeViews;
    /**
     * Overwritten by each submitTrackingUrl call, so only the most recently submitted tracking
     * task can be cancelled.
     */
    public Future trackingFuture = null;
    public RFMVastInfo vastInfo;

    public VastImplementation(Context context,
                              AdState.AdStateRO adState,
                              Bundle bundle)    {

        creativeViews = new ArrayList<VASTCreativeView>(3);
        this.context = context;
        this.adState = adState;
        // Reads the same keys that NativeApiMediator.handleVastInfo writes.
        broadcastId = bundle.getLong("broadcastid", -1L);
        vastInfo = restoreVastInfo(bundle);
    }

    @Override
    public View createAdView() {
        createCreativeView();
        return creativeView;
    }

    private void createCreativeView() {
        creativeView = new VASTLinearCreativeView(context, null, null, adState);

        setupCreativeListener();

        if (creativeView != null) {
            creativeView.setVisibility(View.VISIBLE);
        }

        creativeViews.add(creativeView);
    }

    /**
     * Sets up callbacks for View interaction.
     */
    private void setupCreativeListener() {
        if (creativeView==null) {
        	// Early exit
        	return;
        }
    	
        creativeView
                .setVASTCreativeViewListener(new VASTCreativeView.VASTCreativeViewListener() {
					
                	@Override
					public void onAdFailedToDisplay(String message, boolean fatal) {
						// The message and fatal flag are not forwarded; receivers get only the
						// action name, and the same holds for onAdLoadFailed.
						BaseBroadcastReceiver.broadcastAction(VastImplementation.this.context,
                            broadcastId, "on_mediator_did_failed_to_display_ad");						
					}

					@Override
                    public void onAdLoadFailed(String errorMessge, boolean fatal) {
                        BaseBroadcastReceiver.broadcastAction(VastImplementation.this.context,
                                broadcastId, "on_mediator_did_fail_to_load_ad");
                    }

                    @Override
                    public void onInterstitialAdDismissed() {
                        // Close the hosting activity
                        try {
                            ((Activity) VastImplementation.this.context).finish();
                        } catch (Exception e) {
                            if (RFMLog.canLogVerbose()) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onAdLoaded() {
                        BaseBroadcastReceiver.broadcastAction(VastImplementation.this.context,
                                broadcastId, "on_mediator_did_finish_loading_ad");
                    }

                    @Override
                    public void onInterstitialAdWillDismiss() {
                        // no-op for VAST
                    }

                    @Override
                    public void onCollapseEvent() {
                        // Handle Collapse event. Do Stats tracking
                        if (RFMLog.canLogVerbose()) {
                            RFMLog.v(logTag, "userinteraction", "VAST onCollapseEvent triggered");
                        }

                        // The event name must match the type string used in the VAST tracking map,
                        // or no URL fires.
                        fireTrackingEvents("collapse");
                    }

                    @Override
                    public void onCompleteEvent(boolean cacheable) {
                        // Handle Complete event. Do Stats tracking and send broadcast
                        if (RFMLog.canLogVerbose()) {
                            RFMLog.v(logTag, "adRequestStatus", "VAST onCompleteEvent triggered");
                        }

                        fireTrackingEvents("complete");

                        // "on_video_ad_complete" is sent only for cacheable ads, while
                        // "on_mediator_did_displayed_ad" is always sent, after the complete
                        // tracking URLs are submitted.
                        if (cacheable) {
                            BaseBroadcastReceiver.broadcastAction(VastImplementation.this.context,
                                    broadcastId, "on_video_ad_complete");
                        }


                        BaseBroadcastReceiver.broadcastAction(VastImplementation.this.context,
                                broadcastId, "on_mediator_did_displayed_ad");
                    }

                    @Override
                    public void onCreativeViewEvent() {
                        // Handle CreativeView event. Do Stats tracking
                        if (RFMLog.canLogVerbose()) {
                            RFMLog.v(logTag, "adEvent", "VAST onCreativeViewEvent triggered");
                        }

                        fireTrackingEvents("creativeView");
                    }

                    @Override
                    public void onExpandEvent() {
                        // Handle Expand event. Do Stats tracking
                        if (RFMLog.canLogVerbose()) {
                            RFMLog.v(logTag, "userinteraction", "VAST onExpandEvent triggered");
                        }

                        fireTrackingEvents("expand");
                    }

                    @Override
                    public void onFirstQuartileEvent() {
                        // Handle FirstQuartile event. Do Stats tracking
                        if (RFMLog.canLogVerbose()) {
                            RFMLog.v(logTag, "adEvent", "VAST onFirstQuartileEvent triggered");
                        }

                        fireTrackingEvents("firstQuartile");
                    }

                    @Override
                    public void onImpressionEvent() {
                        // Handle Impression event. Do Stats tracking
                        if (RFMLog.canLogVerbose()) {
                            RFMLog.v(logTag, "adEvent", "VAST onImpressionEvent triggered");
                        }

                        // Impressions come from the impression list rather than the tracking
                        // events. Each impression URL is submitted once per callback, and nothing
                        // fires when vastInfo has no parsed XML.
                        if ((vastInfo != null) && (vastInfo.getVASTXMLInfo() != null)) {
                            List<Impression> impList = vastInfo.getVASTXMLInfo().getImpressions();
                            for (Impression imp : impList) {
                                submitTrackingUrl(imp.getImpressionUrl());
                            }
                        }
                    }

                    @Override
                    public void onMidpointEvent() {
                        // Handle Midpoint event. Do Stats tracking
                        if (RFMLog.canLogVerbose()) {
                            RFMLog.v(logTag, "adEvent", "VAST onMidpointEvent triggered");
                        }

                        fireTrackingEvents("midpoint");
                    }

                    @Override
                    public void onPauseEvent() {
                        // Handle Pause event. Do Stats tracking
                        if (RFMLog.canLogVerbose()) {
                            RFMLog.v(logTag, "userinteraction", "VAST onPauseEvent triggered");
                        }

                        fireTrackingEvents("pause");
                    }

                    @Override
                    public void onResumeEvent() {
                        // Handle Resume event. Do Stats tracking
                        if (RFMLog.canLogVerbose()) {
                            RFMLog.v(logTag, "userinteraction", "VAST onResumeEvent triggered");
                        }

                        fireTrackingEvents("resume");
                    }

                    @Override
                    public void onStartEvent() {
                        // Handle Start event. Do Stats tracking and send
                        // broadcast
                        if (RFMLog.canLogVerbose()) {
                            RFMLog.v(logTag, "adEvent", "VAST onStartEvent triggered");
                        }

                        // Tracking is submitted before the start broadcast, though the URLs
                        // themselves are fetched later on the executor.
                        fireTrackingEvents("start");
                        BaseBroadcastReceiver.broadcastAction(VastImplementation.this.context,
                                broadcastId, "on_video_ad_started");
                    }

                    @Override
                    public void onThirdQuartileEvent() {
                        // Handle ThirdQuartile event. Do Stats tracking
                        if (RFMLog.canLogVerbose()) {
                            RFMLog.v(logTag, "adEvent", "VAST onThirdQuartileEvent triggered");
                        }

                        fireTrackingEvents("thirdQuartile");
                    }

                    @Override
                    public void onVideoClickEvent() {
                        // Handle VideoClick event. Do Stats tracking and open a
                        // browser with the clickthru url
                        if (RFMLog.canLogVerbose()) {
                            RFMLog.v(logTag, "userinteraction", "VAST onVideoClickEvent triggered");
                        }

                        // Every click-tracking URL of every VideoClicks entry is fired. The
                        // click-through used is the last non-empty one: for entries "a" then "",
                        // it opens "a"; for "a" then "b", it opens "b".
                        String clickthroughUrl = null;
                        if ((vastInfo != null) && (vastInfo.getVASTXMLInfo() != null)) {
                            List<VideoClicks> clicksList = vastInfo.getVASTXMLInfo().getVideoClicks();
                            for (VideoClicks clicks : clicksList) {
                                List<ClickTracking> trackingList = clicks.getClickTrackingList();
                                for (ClickTracking tracking : trackingList) {
                                    submitTrackingUrl(tracking.getClickTrackingUrl());
                                }

                                String tempUrl = clicks.getClickThroughUrl();
                                if ((tempUrl != null) && (!tempUrl.isEmpty())) {
                                    clickthroughUrl = tempUrl;
                                }
                            }

                            if ((clickthroughUrl != null)
                                    && (!clickthroughUrl.isEmpty())) {
                                Intent i = new Intent(Intent.ACTION_VIEW, Uri
                                        .parse(clickthroughUrl));
                                // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the context
                                // is not an Activity.
                                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                try {
                                    VastImplementation.this.context
                                            .startActivity(i);
                                } catch (Exception e) {
                                    // A launch failure is only logged; no broadcast is sent.
                                    RFMLog.e(logTag,
                                            "error",
                                            "Failed to launch browser from vast ad"
                                                    + e.getLocalizedMessage());
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public boolean allowBackPress() {
        // Back is allowed when no view exists or when the view reports that the video can be
        // closed.
        return (creativeView == null || creativeView.canCloseVideo());
    }

    @Override
    public void load() {
        // Does nothing before createAdView has added a view; otherwise each view loads the same
        // vastInfo.
        if (!creativeViews.isEmpty()) {
            for (VASTCreativeView view : creativeViews) {
                view.loadAdContent(vastInfo);
            }
        }
    }

    @Override
    public void show() {
        if (!creativeViews.isEmpty()) {
            for (VASTCreativeView view : creativeViews) {
                view.displayCreative();
            }
        }
    }

    /**
     * Resets every non-null view, then cancels the last tracking task with interruption. Earlier
     * tracking tasks keep running.
     */
    public void releaseResources() {
        // Resetting the members.
        if (!creativeViews.isEmpty()) {
            for (VASTCreativeView view : creativeViews) {
                if (view != null) {
                    view.resetAdView();
                }
            }
        }

        try {
            if (null != trackingFuture) {
                trackingFuture.cancel(true);
            }
        } catch (Exception e) {
            if (RFMLog.canLogVerbose()) {
                e.printStackTrace();
            }
        }
    }	

    @Override
    public void destroy() {
       // Resources are released while creativeView is still referenced; the list of views itself
       // is kept.
       releaseResources();
       
       // remove the previous creativeview.
	   if(creativeView!=null) {
    	   creativeView = null;
       }
    }

	/**
     * Fires a tracking URL in the background.
     */
    @SuppressLint("NewApi")
    private void submitTrackingUrl(String trackingUrl) {

        if (RFMLog.canLogDebug()) {
            RFMLog.d(logTag, "adTracking", "Fire tracking URL" + trackingUrl);
        }
        // Each URL gets its own FetchURLTask and is not awaited. A failed submission is logged,
        // with nothing broadcast.
        FetchURLTask urlTask = new FetchURLTask(trackingUrl, null, null);

        try {
            trackingFuture = RFMExecutorService.instance().getExecutorService().submit(urlTask);
        } catch (Exception e) {
            RFMLog.e(logTag,
                    "adTracking",
                    "Failed to firing tracking URLs"
                            + e.getMessage()
                            + e.getCause());
        }
    }

    /**
     * Triggers the tracking URLs associated with the event.
     */
    private void fireTrackingEvents(String eventName) {
        // Looks up the named event in each TrackingEvents group and skips groups without it. One
        // event can therefore submit several URLs, one per group that has it.
        if ((vastInfo != null) && (vastInfo.getVASTXMLInfo() != null)) {
            List<TrackingEvents> eventsList = vastInfo.getVASTXMLInfo()
                    .getTrackingEvents();
            for (TrackingEvents events : eventsList) {
                final Tracking tracking = events.getTrackingMapByType(eventName);
                if (tracking != null) {
                    submitTrackingUrl(tracking.getTrackingUrl());
                }
            }
        }
    }

    /**
     * Returns the bundle's RFMVastInfo when it holds one, and also assigns it to the field.
     * Otherwise it returns a new empty RFMVastInfo, so vastInfo is never null after construction.
     */
    private RFMVastInfo restoreVastInfo(Bundle adBundle) {
        if (adBundle != null) {
            Serializable serializable = adBundle
                    .getSerializable("RFMVastInfo");
            if (serializable != null && serializable instanceof RFMVastInfo) {
                vastInfo = (RFMVastInfo) serializable;
                return vastInfo;
            }
        }
        return new RFMVastInfo();
    }

    /**
     * Sends the same load-failure action as onAdLoadFailed; the URL argument is not used.
     */
    public void notifyLoadFailed(String urlString) {
        BaseBroadcastReceiver.broadcastAction(context,
                broadcastId, "on_mediator_did_fail_to_load_ad");
    }
}
