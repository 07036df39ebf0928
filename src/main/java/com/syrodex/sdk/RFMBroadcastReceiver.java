/*
 * Turns broadcast intents from ad views and mediators into calls on a single RFMMediatorListener.
 * Each action string names one event, and every instance registers all of them through one
 * IntentFilter shared across instances. onReceive reads the intent's extras, drops intents that
 * the base class check rejects, and dispatches on the action to the matching listener method. A
 * sender must use these exact action strings and extra keys for a callback to fire.
 */
package com.syrodex.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.syrodex.sdk.ui.mediator.RFMBaseMediator;

/**
 * <code>RFMBroadcastReceiver</code> handles the event raised by Ad views.
 * Responsible for invoking the callbacks of the corresponding handler.
 */
public class RFMBroadcastReceiver extends BaseBroadcastReceiver {

	/**
	 * The blocked URL travels in the "blocked_url" extra and is passed to onAutoRedirectBlocked.
	 */
	public static final String ON_AUTO_REDIRECT_BLOCKED="on_auto_redirect_blocked";
	
	/**
	 * Failure actions carry their text in the "error_message" extra and whether to hide the ad
	 * view in the "reset_ad" extra.
	 */
	public static final String ON_MEDIATOR_DID_FAIL_TO_LOAD_AD = "on_mediator_did_fail_to_load_ad";
	public static final String ON_MEDIATOR_DID_FINISH_LOADING_AD = "on_mediator_did_finish_loading_ad";
	public static final String ON_MEDIATOR_DID_DISPLAYED_AD = "on_mediator_did_displayed_ad";
	public static final String ON_MEDIATOR_DID_FAILED_TO_DISPLAY_AD = "on_mediator_did_failed_to_display_ad";
	public static final String ON_MEDIATOR_DID_PRESENT_FULL_SCREEN_AD = "on_mediator_did_present_full_screen_ad";
	public static final String ON_MEDIATOR_WILL_DISMISS_FULL_SCREEN_AD = "on_mediator_will_dismiss_full_screen_ad";
	public static final String ON_MEDIATOR_DID_DISMISS_FULL_SCREEN_AD = "on_mediator_did_dismiss_full_screen_ad";

	/**
	 * The matching "will dismiss" action has no constant; both the filter and the dispatch use the
	 * literal "on_mediator_will_dismiss_interstitial_ad".
	 */
	public static final String ON_MEDIATOR_DID_DISMISS_INTERSTITIAL_AD = "on_mediator_did_dismiss_interstitial_ad";

	public static final String ON_BROWSER_DISMISSED = "on_browser_dismissed";

	/**
	 * Resize events read the "width" and "height" extras.
	 */
	public static final String ON_MEDIATOR_DID_RESIZED = "on_mediator_did_resized";
	public static final String ON_MEDIATOR_RESIZED_AD_DISMISSED = "on_mediator_resized_ad_dismissed";
	public static final String ON_MEDIATOR_RESIZED_AD_FAILED = "on_mediator_resized_ad_failed";
	public static final String ON_MEDIATOR_RESPONSE_MESSAGE = "on_mediator_response_message";

	public static final String ON_ADTOUCHED = "on_ad_touched";
	public static final String ON_GESTURE_DETECTED = "on_gesture_detected";
	
	public static final String ON_VIDEO_AD_STARTED="on_video_ad_started";
	public static final String ON_VIDEO_AD_COMPLETE="on_video_ad_complete";
	
	/**
	 * Static, so the filter is built lazily once and shared by every receiver instance.
	 */
	public static IntentFilter intentFilter;

	public final RFMBaseMediator.RFMMediatorListener mediatorListener;

	public RFMBroadcastReceiver(RFMBaseMediator.RFMMediatorListener listener, long broadcastId) {
		super(broadcastId);
		this.mediatorListener = listener;
		// Called only for its side effect of building the shared filter; the return value is
		// ignored.
		getIntentFilter();
	}

	@Override
	public IntentFilter getIntentFilter() {
		// Built only on the first call; later calls return the same object, so any action added
		// here applies to all instances.
		if (intentFilter == null) {
			intentFilter = new IntentFilter();
			intentFilter.addAction(ON_MEDIATOR_DID_FAIL_TO_LOAD_AD);
			intentFilter.addAction(ON_MEDIATOR_DID_FINISH_LOADING_AD);
			intentFilter.addAction(ON_MEDIATOR_DID_DISPLAYED_AD);
			intentFilter.addAction(ON_MEDIATOR_DID_FAILED_TO_DISPLAY_AD);
			// Three actions have no constant and are registered as literals; onReceive compares
			// against the same literals, so both places must change together.
			intentFilter.addAction("on_mediator_will_present_full_screen_ad");
			intentFilter.addAction(ON_MEDIATOR_DID_PRESENT_FULL_SCREEN_AD);
			intentFilter.addAction(ON_MEDIATOR_WILL_DISMISS_FULL_SCREEN_AD);
			intentFilter.addAction(ON_MEDIATOR_DID_DISMISS_FULL_SCREEN_AD);
			intentFilter.addAction("on_mediator_will_dismiss_interstitial_ad");
			intentFilter.addAction(ON_MEDIATOR_DID_DISMISS_INTERSTITIAL_AD);
			intentFilter.addAction(ON_BROWSER_DISMISSED);
			intentFilter.addAction("on_browser_display");

			intentFilter.addAction(ON_MEDIATOR_DID_RESIZED);
			intentFilter.addAction(ON_MEDIATOR_RESIZED_AD_DISMISSED);
			intentFilter.addAction(ON_MEDIATOR_RESIZED_AD_FAILED);

			intentFilter.addAction(ON_MEDIATOR_RESPONSE_MESSAGE);

			intentFilter.addAction(ON_ADTOUCHED);
			intentFilter.addAction(ON_GESTURE_DETECTED);
			intentFilter.addAction(ON_AUTO_REDIRECT_BLOCKED);
			intentFilter.addAction(ON_VIDEO_AD_STARTED);
			intentFilter.addAction(ON_VIDEO_AD_COMPLETE);
		}
		return intentFilter;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// With no listener there is nothing to dispatch to, so the intent is ignored.
		if (mediatorListener == null) {
			return;
		}
		// Intents rejected by the base class's isForBroadcast check are ignored before any extra
		// is read.
		if (!isForBroadcast(intent))
			return;
		// All extras are read up front whatever the action, and each branch uses only the ones it
		// needs. Missing extras take defaults: reset_ad true, is_model false, width 320, height
		// 480.
		String action = intent.getAction();
		String errorMessage = intent.getStringExtra("error_message");
		boolean shouldHideAdView = intent.getBooleanExtra("reset_ad", true);
		String mediatorType = intent.getStringExtra("mediator_type");
		boolean isAdSuggestivelyModal = intent.getBooleanExtra("is_model", false);
		// For example, ON_MEDIATOR_DID_RESIZED sent with only a height of 250 calls
		// OnMediatorDidResized(320, 250).
		int width = intent.getIntExtra("width", 320);
		int height = intent.getIntExtra("height", 480);
		String url = intent.getStringExtra("blocked_url");

		if (ON_MEDIATOR_DID_FAIL_TO_LOAD_AD.equals(action)) {
			mediatorListener.OnMediatorDidFailToLoadAd(errorMessage, shouldHideAdView);
		} else if (ON_MEDIATOR_DID_FINISH_LOADING_AD.equals(action)) {
			// The second argument is always null on this path.
			mediatorListener.OnMediatorDidFinishLoadingAd(mediatorType, null);
		} else if (ON_MEDIATOR_DID_DISPLAYED_AD.equals(action)) {
			mediatorListener.OnMediatorDidDisplayedAd(mediatorType);
		} else if (ON_MEDIATOR_DID_FAILED_TO_DISPLAY_AD.equals(action)) {
			mediatorListener.OnMediatorDidFailedToDisplayAd(errorMessage, shouldHideAdView);
		} else if ("on_mediator_will_present_full_screen_ad".equals(action)) {
			mediatorListener.OnMediatorWillPresentFullScreenAd(isAdSuggestivelyModal);
		} else if (ON_MEDIATOR_DID_PRESENT_FULL_SCREEN_AD.equals(action)) {
			mediatorListener.OnMediatorDidPresentFullScreenAd(isAdSuggestivelyModal);
		} else if (ON_MEDIATOR_WILL_DISMISS_FULL_SCREEN_AD.equals(action)) {
			mediatorListener.OnMediatorWillDismissFullScreenAd(isAdSuggestivelyModal);
		} else if (ON_MEDIATOR_DID_DISMISS_FULL_SCREEN_AD.equals(action)) {
			mediatorListener.OnMediatorDidDismissFullScreenAd(isAdSuggestivelyModal);
		} else if ("on_mediator_will_dismiss_interstitial_ad".equals(action)) {
			mediatorListener.OnMediatorWillDismissInterstitialAd();
		} else if (ON_MEDIATOR_DID_DISMISS_INTERSTITIAL_AD.equals(action)) {
			mediatorListener.OnMediatorDidDismissInterstitialAd();
		} else if (ON_BROWSER_DISMISSED.equals(action)) {
			mediatorListener.OnBrowserDismissed();
		} else if ("on_browser_display".equals(action)) {
			mediatorListener.OnBrowserDisplay();
		} else if (ON_MEDIATOR_DID_RESIZED.equals(action)) {
			mediatorListener.OnMediatorDidResized(width, height);
		} else if (ON_MEDIATOR_RESIZED_AD_DISMISSED.equals(action)) {
			mediatorListener.OnMediatorResizedAdDismissed();
		} else if (ON_MEDIATOR_RESIZED_AD_FAILED.equals(action)) {
			mediatorListener.OnMediatorResizedAdFailed(errorMessage);
		} else if (ON_MEDIATOR_RESPONSE_MESSAGE.equals(action)) {
			// The response text reuses the "error_message" extra.
			mediatorListener.OnMediatorResponseMessage(errorMessage);
		} else if (ON_ADTOUCHED.equals(action)) {
			mediatorListener.onAdTouched();
		} else if (ON_GESTURE_DETECTED.equals(action)) {
			mediatorListener.onGestureDetected();
		}else if (ON_AUTO_REDIRECT_BLOCKED.equals(action)) {
			// url is null when the sender supplied no "blocked_url" extra.
			mediatorListener.onAutoRedirectBlocked(url);
		}else if (ON_VIDEO_AD_STARTED.equals(action)) {
			mediatorListener.onVideoAdStarted();
		}else if (ON_VIDEO_AD_COMPLETE.equals(action)) {
			mediatorListener.onVideoAdComplete();
		}
	}
}
