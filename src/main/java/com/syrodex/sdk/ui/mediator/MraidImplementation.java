/*
 * Bridges an MRAID creative view and the mediator. Settings come from a Bundle, createAdView
 * builds the MRDCreativeView, and load and show act on that view, so createAdView must run before
 * either. Each callback from the creative view becomes a named action broadcast through
 * BaseBroadcastReceiver under broadcastId, so a separate receiver can follow the ad's lifecycle. A
 * detected gesture registers a receiver under issueBroadcastId that shows upload progress in a
 * dialog. Destroy resets the view and unregisters that receiver.
 */
package com.syrodex.sdk.ui.mediator;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.syrodex.sdk.AdState;
import com.syrodex.sdk.BaseBroadcastReceiver;
import com.syrodex.sdk.RFMIssueUploadListener;
import com.syrodex.sdk.RFMIssueUploadProgressBroadcastReceiver;
import com.syrodex.sdk.adissue.AdIssueReportProgressDialog;
import com.syrodex.util.RFMLog;

public class MraidImplementation implements AdImplementation, MRDCreativeView.CreativeViewListener {

	public MRDCreativeView creativeView;
	public Context context;
	public long broadcastId;
	public long issueBroadcastId;
	public AdState.AdStateRO adState;
	// Issue forensics related
	public RFMAdForensicsTouchGesture touchGesture;
	public AdIssueReportProgressDialog issueReportDialog;
	public boolean isDisplayedAd;
	public String html;
	public String requestUrl;
	public int width;
	public int height;
	public RFMIssueUploadProgressBroadcastReceiver issueUploadReceiver;

	public MraidImplementation(Context context, AdState.AdStateRO adState, RFMAdForensicsTouchGesture touchGesture, boolean isDisplayedAd, Bundle bundle) {
		broadcastId = -1;
		issueBroadcastId = -1;
		this.isDisplayedAd = false;
		this.context = context;
		this.adState = adState;
		this.touchGesture = touchGesture;
		this.isDisplayedAd = isDisplayedAd;
		// The bundle must not be null, since parseArguments reads from it directly.
		parseArguments(bundle);
	}

	@Override
	public View createAdView() {
		createCreativeView();
		View view = creativeView;
		return view;
	}

	@Override
	public void show() {
		creativeView.setVisibility(View.VISIBLE);
	}

	@Override
	public void destroy() {
		// Resets the view before dropping the reference; load or show after this would hit a null
		// view.
		resetAdView();
		creativeView = null;
		if(issueUploadReceiver != null) {
			issueUploadReceiver.unregister(issueUploadReceiver);
			issueUploadReceiver = null;
		}
	}

	@Override
	public void onAdTouched() {
		BaseBroadcastReceiver.broadcastAction(context, broadcastId, "on_ad_touched");
	}

	@Override
	public void onAdLoaded() {
		// The same creative callback is reported either as a display or as a finished load,
		// depending on the isDisplayedAd flag.
		if (isDisplayedAd) {
			BaseBroadcastReceiver.broadcastAction(context, broadcastId, "on_mediator_did_displayed_ad");
		} else {
			BaseBroadcastReceiver.broadcastAction(context, broadcastId, "on_mediator_did_finish_loading_ad");
		}
	}

	public void onAdLoadFailed(String error) {
		// The error text is not forwarded; only the action name is broadcast.
		BaseBroadcastReceiver.broadcastAction(context, broadcastId, "on_mediator_did_fail_to_load_ad");
	}

	@Override
	public void load() {
		creativeView.loadAdContent(html, requestUrl, width, height);
	}

	@Override
	public void onAdResized(int w, int h) {
		// The new width and height are not part of the broadcast.
		BaseBroadcastReceiver.broadcastAction(context, broadcastId, "on_mediator_did_resized");
	}

	@Override
	public void onAdResizeFailed(String error) {
		BaseBroadcastReceiver.broadcastAction(context, broadcastId, "on_mediator_resized_ad_failed");
	}

	@Override
	public void onResizedAdDismissed() {
		BaseBroadcastReceiver.broadcastAction(context, broadcastId, "on_mediator_resized_ad_dismissed");
	}

	@Override
	public void onInterstitialAdWillDismiss() {

	}

	@Override
	public void onFullScreenAdWillDisplay(boolean isTransparentCloseButton) {
	}

	@Override
	public void onFullScreenAdDisplayed(boolean isTransparentCloseButton) {
		BaseBroadcastReceiver.broadcastAction(context, broadcastId, "on_mediator_did_present_full_screen_ad");
	}

	@Override
	public void onFullScreenAdDismissed(boolean isTransparentCloseButton) {
		BaseBroadcastReceiver.broadcastAction(context, broadcastId, "on_mediator_did_dismiss_full_screen_ad");
	}

	@Override
	public void onFullScreenAdWillDismiss(boolean isTransparentCloseButton) {
		BaseBroadcastReceiver.broadcastAction(context, broadcastId, "on_mediator_will_dismiss_full_screen_ad");
	}

	@Override
	public void onInterstitialAdDismissed() {
		BaseBroadcastReceiver.broadcastAction(context, broadcastId, "on_mediator_did_dismiss_interstitial_ad");
		// Finishing only works when the context is an Activity; any failure, including a failed
		// cast, is printed only when verbose logging is on.
		try {
			((Activity) this.context).finish();
		} catch (Exception e) {
			if (RFMLog.canLogVerbose()) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onBrowserIntentDismissed() {
		BaseBroadcastReceiver.broadcastAction(context, broadcastId, "on_browser_dismissed");
	}

	@Override
	public void onAutoRedirectBlocked(String url) {
		BaseBroadcastReceiver.broadcastAction(context, broadcastId, "on_auto_redirect_blocked");
	}

	@Override
	public void storeImageToGalleryStatus(boolean success, String message) {
		BaseBroadcastReceiver.broadcastAction(context, broadcastId, "on_mediator_response_message");
	}

	@Override
	public void onBrowserIntentDisplay() {
		// Opening the browser is reported with the same action as presenting a full-screen ad.
		BaseBroadcastReceiver.broadcastAction(context, broadcastId, "on_mediator_did_present_full_screen_ad");
	}

	@Override
	public boolean allowBackPress() {
		return true;
	}

	@Override
	public void onGestureDetected() {
		// Each gesture creates and registers a new receiver and stores it in the field, and that
		// stored receiver is the one destroy unregisters.
		registerIssueUploadReceiver();
		BaseBroadcastReceiver.broadcastAction(context, broadcastId, "on_gesture_detected");
	}

	private void registerIssueUploadReceiver() {
		RFMIssueUploadListener issueUploadListener = new RFMIssueUploadListener() {

			@Override
			public void onIssueUploadStarted() {
				// Every dialog update is skipped while the activity is finishing. The success and
				// failure handlers rely on the dialog created here, and all three handlers cast
				// the context to Activity.
				if (!((Activity) context).isFinishing()) {
					issueReportDialog = new AdIssueReportProgressDialog(context, 5);
					issueReportDialog.setTitleText("Reporting Creative");
					issueReportDialog.show();
				}
			}

			@Override
			public void onIssueUploadSuccess() {
				if (!((Activity) context).isFinishing()) {
					// Once the upload ends, the dialog can be dismissed with back or by touching
					// outside it.
					issueReportDialog.setCancelable(true);
					issueReportDialog.setCanceledOnTouchOutside(true);
					issueReportDialog.setTitleText("Report Sent").changeAlertType(2);
				}
			}

			@Override
			public void onIssueUploadFailed() {
				if (!((Activity) context).isFinishing()) {
					issueReportDialog.setCancelable(true);
					issueReportDialog.setCanceledOnTouchOutside(true);
					issueReportDialog.setTitleText("Report Failed").changeAlertType(1);
				}
			}
		};

		issueUploadReceiver = new RFMIssueUploadProgressBroadcastReceiver(issueUploadListener, issueBroadcastId);
		issueUploadReceiver.register(issueUploadReceiver, context);

	}

	private void resetAdView() {
		if (creativeView != null)
			creativeView.resetAdView();
	}

	private void createCreativeView() {
		creativeView = new MRDCreativeView(context, null, this, adState, touchGesture, isDisplayedAd);
	}

	private void parseArguments(Bundle bundle) {
		// Missing ids read as -1 and a missing size defaults to 320 by 480; html and requrl are
		// null when absent.
		broadcastId = bundle.getLong("broadcastid", -1L);
		issueBroadcastId = bundle.getLong("adissuebroadcastid", -1L);
		html = bundle.getString("html");
		requestUrl = bundle.getString("requrl");
		width = bundle.getInt("width", 320);
		height = bundle.getInt("height", 480);
	}
}
