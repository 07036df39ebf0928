package com.syrodex.sdk.vast.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.syrodex.sdk.AdState;
import com.syrodex.sdk.ui.mediator.VASTCreativeView;
import com.syrodex.sdk.vast.RFMVastInfo;

import java.util.Map;

/**
 * The full-screen view of a linear VAST video: the video player, centred on black. The back key
 * may close it only once the video has ended or failed, or when the ad allows skipping.
 */
public class VASTLinearCreativeView extends RelativeLayout implements VASTCreativeView {

    public final AdState.AdStateRO adState;
    public final RFMNativeVideoPlayer videoPlayer;
    public VASTCreativeView.VASTCreativeViewListener listener;
    /**
     * Set by Forwarder on completion, load failure or display failure. Reset on each
     * loadAdContent.
     */
    public boolean videoEnded;
    /**
     * Only a Boolean TRUE under the server param "skipEnabled" enables skipping. A string "true",
     * a missing key or missing params leave it false.
     */
    public boolean skipEnabled;

    public VASTLinearCreativeView(Context context, AttributeSet attrs, VASTCreativeView.VASTCreativeViewListener listener, AdState.AdStateRO adState) {
        super(context, attrs);
        this.adState = adState;
        this.listener = listener;
        setBackgroundColor(Color.BLACK);
        videoPlayer = new RFMNativeVideoPlayer(context, null, null);
        videoPlayer.setAutoplay(true);
        // Events reach the outer listener through Forwarder, so this view can note an end or
        // failure first. Forwarder reads the listener on every event, so a replaced listener takes
        // effect at once.
        videoPlayer.setVASTCreativeViewListener(new Forwarder());
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(videoPlayer, params);
    }

    public void setVASTCreativeViewListener(VASTCreativeView.VASTCreativeViewListener listener) {
        this.listener = listener;
    }

    /** Whether the user may close the video now. */
    public boolean canCloseVideo() {
        return videoEnded || skipEnabled;
    }

    @Override
    public void loadAdContent(RFMVastInfo vastInfo) {
        // Both flags are cleared first, so an earlier ad's end or skip setting cannot let the back
        // key close this one.
        videoEnded = false;
        skipEnabled = false;
        if (vastInfo != null) {
            Map<String, Object> params = vastInfo.getServerParams();
            Object skip = params != null ? params.get("skipEnabled") : null;
            skipEnabled = Boolean.TRUE.equals(skip);
        }
        // The flags are settled before the player is asked to load.
        videoPlayer.loadAdContent(vastInfo);
    }

    @Override
    public void displayCreative() {
        videoPlayer.displayCreative();
    }

    @Override
    public void resetAdView() {
        videoPlayer.resetAdView();
    }

    @Override
    public void destroy() {
        videoPlayer.destroy();
        // Without a listener, Forwarder still records the end but passes no events on, until
        // setVASTCreativeViewListener sets a new one.
        listener = null;
    }

    /** Passes the player's events on and notes when the video has ended. */
    private class Forwarder extends VASTCreativeView.VASTCreativeViewListener {
        @Override
        public void onAdLoaded() {
            if (listener != null) listener.onAdLoaded();
        }

        @Override
        public void onAdLoadFailed(String reason, boolean fatal) {
            // A failed load counts as ended, so the user is not kept on a video that will never
            // play.
            videoEnded = true;
            if (listener != null) listener.onAdLoadFailed(reason, fatal);
        }

        @Override
        public void onAdFailedToDisplay(String reason, boolean fatal) {
            videoEnded = true;
            if (listener != null) listener.onAdFailedToDisplay(reason, fatal);
        }

        @Override
        public void onInterstitialAdWillDismiss() {
            if (listener != null) listener.onInterstitialAdWillDismiss();
        }

        @Override
        public void onInterstitialAdDismissed() {
            if (listener != null) listener.onInterstitialAdDismissed();
        }

        @Override
        public void onImpressionEvent() {
            if (listener != null) listener.onImpressionEvent();
        }

        @Override
        public void onCreativeViewEvent() {
            if (listener != null) listener.onCreativeViewEvent();
        }

        @Override
        public void onStartEvent() {
            if (listener != null) listener.onStartEvent();
        }

        @Override
        public void onFirstQuartileEvent() {
            if (listener != null) listener.onFirstQuartileEvent();
        }

        @Override
        public void onMidpointEvent() {
            if (listener != null) listener.onMidpointEvent();
        }

        @Override
        public void onThirdQuartileEvent() {
            if (listener != null) listener.onThirdQuartileEvent();
        }

        @Override
        public void onCompleteEvent(boolean cacheable) {
            // cacheable is passed on unchanged.
            videoEnded = true;
            if (listener != null) listener.onCompleteEvent(cacheable);
        }

        @Override
        public void onPauseEvent() {
            if (listener != null) listener.onPauseEvent();
        }

        @Override
        public void onResumeEvent() {
            if (listener != null) listener.onResumeEvent();
        }

        @Override
        public void onExpandEvent() {
            if (listener != null) listener.onExpandEvent();
        }

        @Override
        public void onCollapseEvent() {
            if (listener != null) listener.onCollapseEvent();
        }

        @Override
        public void onVideoClickEvent() {
            if (listener != null) listener.onVideoClickEvent();
        }
    }
}
