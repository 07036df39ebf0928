package com.syrodex.sdk.ui.mediator;

import com.syrodex.sdk.vast.RFMVastInfo;

/**
 * A view that plays a VAST creative (RFMNativeVideoPlayer, VASTLinearCreativeView): it is loaded
 * with the VAST info, shown, and reset; what happens during playback goes to its
 * VASTCreativeViewListener.
 */
public interface VASTCreativeView {

    void loadAdContent(RFMVastInfo vastInfo);

    void displayCreative();

    void resetAdView();

    void destroy();

    /**
     * Events of a VAST creative; each is named after the VAST tracking event it stands for. Every
     * method does nothing here, so a listener overrides only those it needs.
     */
    class VASTCreativeViewListener {
        public void onAdLoaded() {
        }

        public void onAdLoadFailed(String reason, boolean fatal) {
        }

        public void onAdFailedToDisplay(String reason, boolean fatal) {
        }

        public void onInterstitialAdWillDismiss() {
        }

        public void onInterstitialAdDismissed() {
        }

        public void onImpressionEvent() {
        }

        public void onCreativeViewEvent() {
        }

        public void onStartEvent() {
        }

        public void onFirstQuartileEvent() {
        }

        public void onMidpointEvent() {
        }

        public void onThirdQuartileEvent() {
        }

        public void onCompleteEvent(boolean cacheable) {
        }

        public void onPauseEvent() {
        }

        public void onResumeEvent() {
        }

        public void onExpandEvent() {
        }

        public void onCollapseEvent() {
        }

        public void onVideoClickEvent() {
        }
    }
}
