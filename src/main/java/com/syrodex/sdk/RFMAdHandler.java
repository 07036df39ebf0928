package com.syrodex.sdk;

import android.content.Context;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.syrodex.sdk.adissue.AdIssueManager;
import com.syrodex.sdk.adissue.RFMAdForensicsStatusListener;
import com.syrodex.sdk.ui.mediator.RFMAdForensicsTouchGesture;
import com.syrodex.util.RFMLog;
import com.syrodex.util.RFMUtils;

/**
 * <code>RFMAdHandler</code> is used for internal purpose. It holds various data of a hosting ad view such as request object, view , context etc.
 */
public class RFMAdHandler {
	public String currentRequestServerUrl;

	public RFMAdRequest adRequest;

	public AdState adState;

	public AdStateReader adStateReader;

	public String userAgent;

	public Context context;

	public RFMAdView view;

	public float density;

	public RFMAdListener rfmAdListener;

	public AdIssueManager adIssueManager;

	public RFMAdForensicsStatusListener forensicsStatusListener;

	public RFMAdForensicsTouchGesture touchGesture;

	public RFMInterstitialAd.RFMInterstitialAdOnCompleteListener interstitialCompleteListener;

	public long broadcastId;

	public boolean adIssueFlag;

	public long expiry;

	public LoadCreativeListener loadCreativeListener;

	public final String logTag = "RFMHandler";

	public long adIssueReporterBroadcastId;

	public boolean adIssueReportEnabled = false;

	public boolean adIssueAutoRedirectEnabled = false;

	public boolean visibility = false;

	public boolean interstitialFullScreen;

	/**
	 * The listener is set before init(), so it is in place even though adState and the user agent
	 * are not yet built; nothing here reads adState before init() finishes.
	 */
	public RFMAdHandler(final Context context, final RFMAdViewListener listener, final RFMAdView view) {
		this.context = context;
		this.view = view;
		setRFMAdViewListener(listener);
		init();
	}

	/**
	 * Returns the current visibility of Hosted AdView corresponding to an RFMAdHandler instance.
	 */
	public boolean getVisibility() {
		return visibility;
	}

	/**
	 * Interface for a load creative event listener. The creative view is passed, which can be injected into the ad containers supplied by the
	 * host application.
	 */
	public interface LoadCreativeListener {
		/**
		 * Callback listener for the creative load event.
		 * 
		 * @param view
		 *            The creative view that has been loaded.
		 */
		public void onCreativeLoaded(View view);
	}

	/**
	 * <code>AdStateRO</code> provides a Read-Only access to HostedView to internal state. Clients can use this Interface to query the state of operation
	 * how Ad is operating and take necessary action.
	 */
	public class AdStateReader implements AdState.AdStateRO {
		/**
		 * Private so only this handler can build a reader; outside code gets it through
		 * getAdStateRO.
		 */
		private AdStateReader() {

		}

		@Override
		public AdState.AdViewState getCurrentState() {
			return RFMAdHandler.this.adState.getCurrentState();
		}

		@Override
		public AdState.AdViewState getRFMAdViewPrevState() {
			return RFMAdHandler.this.adState.getRFMAdViewPrevState();
		}

		@Override
		public AdState.AdViewState getRFMAdViewState() {
			return RFMAdHandler.this.adState.getRFMAdViewState();
		}

		@Override
		public AdState.AdDownloadStatus getmAdDownloadStatus() {
			return RFMAdHandler.this.adState.getAdDownloadStatus();
		}

		@Override
		public boolean isAdInterstitial() {
			return RFMAdHandler.this.adState.isAdInterstitial();
		}

		@Override
		public boolean isAdInBannerView() {
			return RFMAdHandler.this.adState.isAdInBannerView();
		}

		@Override
		public boolean isAdInInit() {
			return RFMAdHandler.this.adState.isAdInInit();
		}

		@Override
		public boolean isAdInWaiting() {
			return RFMAdHandler.this.adState.isAdInWaiting();
		}

		@Override
		public boolean isAdReadyToDisplay() {
			return RFMAdHandler.this.adState.isAdReadyToDisplay();
		}

		@Override
		public boolean isAdResized() {
			return RFMAdHandler.this.adState.isAdResized();
		}

		@Override
		public boolean isAdInLandingView() {
			return RFMAdHandler.this.adState.isAdInLandingView();
		}

		@Override
		public boolean isTransitionFromBrowserToLanding() {
			return RFMAdHandler.this.adState.isTransitionFromBrowserToLanding();
		}

		@Override
		public boolean isAdInPreCacheState() {
			return RFMAdHandler.this.adState.isAdInPreCacheState();
		}

		@Override
		public boolean isTransitionFromBrowserToInterstitial() {
			return RFMAdHandler.this.adState.isTransitionFromBrowserToInterstitial();
		}

	}

	/**
	 * Enable hardware acceleration of webviews at RFM level. Enabling hardware acceleration does not guarantee that acceleration will be performed.
	 * 
	 * @param enable
	 *            True to enable , false to disable
	 */
	public void enableHWAcceleration(boolean enable) {
		RFMUtils.setHwAccelerationAllowed(enable);
	}

	/**
	 * Enable the Ad Issue report of AdResponse. Default is false.
	 * 
	 * @param enable
	 *            ad issue flag set to enable/disable.
	 */
	public void enableAdIssueReport(final boolean enable) {
		this.adIssueReportEnabled = enable;

	}

	/**
	 * gives the broadcast id for the adIssue broadcast reciever
	 */
	public long getAdIssueReporterBroadcastId() {
		return adIssueReporterBroadcastId;
	}

	/**
	 * Returns the AdRequest which was provided for the ad call.Used internally
	 */
	public RFMAdRequest getAdRequest() {
		return this.adRequest;
	}

	/**
	 * Returns read-only access to the ad state. Used internally
	 */
	public AdState.AdStateRO getAdStateRO() {
		return this.adStateReader;
	}

	/**
	 * Returns the value for the broadcast id. Broadcast id is used to filter out broadcast messages received for the interested handler
	 */
	public long getBroadcastId() {
		return this.broadcastId;
	}

	/**
	 * Returns the {@link android.content.Context Context} of the hosting ad view.
	 */
	public Context getContext() {
		return this.context;
	}

	/**
	 * Returns the URL of the current request server
	 * 
	 */
	public String getCurrentRequestServerUrl() {
		return this.currentRequestServerUrl;
	}

	/**
	 * Returns the density of the screen.Used internally
	 * 
	 */
	public float getDensity() {
		return this.density;
	}

	/**
	 * Return the Expiry time of current hosted ad
	 */
	public long getExpiry() {
		return this.expiry;
	}

	/**
	 * Returns the Height of the current hosted Ad.
	 */
	public int getHeight() {
		// Throws if no request has been set yet; the size is cut to an int by the cast.
		return (int) this.adRequest.getRFMAdHeight();
	}

	/**
	 * Gets LoadCreativeListener object
	 * 
	 */
	public LoadCreativeListener getLoadCreativeListener() {
		return loadCreativeListener;
	}

	/**
	 * Get {@link RFMAdListener}
	 * 
	 */
	public RFMAdListener getRFMAdListener() {
		return rfmAdListener;
	}

	public RFMAdForensicsTouchGesture getRFMAdForensicsTouchGesture() {
		return this.touchGesture;
	}

	/**
	 * Return the Instance of RFMInterstitiaAdOnCompleteListener
	 * 
	 */
	public RFMInterstitialAd.RFMInterstitialAdOnCompleteListener getRFMInterstitialAdOnCompleteListener() {
		return this.interstitialCompleteListener;
	}

	/**
	 * Returns the User-Agent string of the hosting ad view.
	 */
	public String getUserAgent() {
		return this.userAgent;
	}

	/**
	 * Returns the View for which this instance of handler is attached.
	 */
	public RFMAdView getView() {
		return view;
	}

	/**
	 * Returns the Width of the current hosted Ad
	 */
	public int getWidth() {
		return (int) this.adRequest.getRFMAdWidth();
	}

	/**
	 * Check if ad is ready to display. Returns true if ad is in READY_TO_DISPLAY state, otherwise false.
	 */
	public boolean isAdAvailableToDisplay() {
		if (adState.getCurrentState() == AdState.AdViewState.READY_TO_DISPLAY)
			return true;
		else
			return false;
	}

	/**
	 * Returns true if auto-redirect report feature is enabled.
	 */
	public boolean isAdIssueAutoRedirectReportEnabled() {
		return adIssueAutoRedirectEnabled;
	}

	/**
	 * Returns true if ad issue report feature is enabled.
	 */
	public boolean isAdIssueReportEnabled() {
		return adIssueReportEnabled;
	}

	/**
	 * Returns true if ad being cached otherwise false.
	 */
	public boolean isCacheableAd() {
		// Unlike getHeight, this returns false rather than failing when no request is set.
		return this.adRequest != null && this.adRequest.isCacheableAd();
	}

	public boolean isInterstitialFullScreen() {
		return this.interstitialFullScreen;
	}

	/**
	 * Request for ad
	 * 
	 * @param adRequest
	 *            <code>RFMAdRequest</code>
	 */
	public boolean requestCachedRFMAd(RFMAdRequest adRequest) {
		// These two entry points differ only in the cacheable flag they write onto the caller's
		// request before sending it.
		adRequest.setCacheableAd(true);
		return requestAd(adRequest);
	}

	/**
	 * Request for ad
	 * 
	 * @param adRequest
	 *            <code>RFMAdRequest</code>
	 */
	public boolean requestRFMAd(RFMAdRequest adRequest) {
		adRequest.setCacheableAd(false);
		return requestAd(adRequest);
	}

	/**
	 * Clean up ad view resources . Release Ad View from memory.
	 */
	public void rfmAdViewDestroy() {
		if (RFMLog.canLogInfo())
			RFMLog.i(logTag, "cleanUp", "Clean up Ad View");

		resetAdView();
	}

	/**
	 * Sets broadcast id for receiving broadcast intents. Used internally
	 * 
	 * @param id
	 *            Unique broadcast Id
	 */
	public void setBroadcastId(long id) {
		this.broadcastId = id;
	}

	/**
	 * Stores the screen density value .Used internally
	 * 
	 * @param density
	 *            Screen density value
	 */
	public void setDensity(float density) {
		this.density = density;
	}

	public void setFullScreenForInterstitial(boolean set) {
		this.interstitialFullScreen = set;
	}

	/**
	 * Stores reference of RFMAdForensicsStatusListener.
	 * 
	 * @param listener
	 *            RFMAdForensicsStatusListener reference.
	 */
	public void setRFMAdForensicsStatusListener(RFMAdForensicsStatusListener listener) {
		this.forensicsStatusListener = listener;
	}

	public void setRFMAdForensicsTouchGesture(RFMAdForensicsTouchGesture listener) {
		this.touchGesture = listener;
	}

	/**
	 * Used internally to Set <code>RFMAdRequest</code> object
	 * 
	 * @param adRequest
	 *            the ad request
	 */
	public void setRFMAdRequest(RFMAdRequest adRequest) {
		this.adRequest = adRequest;
	}

	/**
	 * 
	 * Allows an adapter to pass it's event listener
	 * 
	 * @param listener
	 *            the listener
	 */
	public void setRFMAdVListener(RFMAdListener listener) {
		setRFMAdListener(listener);
	}

	/**
	 * Registers an {@link RFMAdViewListener} with this handler. The registered object reference is used to post events back when ad
	 * is being served to hosting activity. Caller can call again to change the listener values
	 * 
	 * @param listener
	 *            {@link com.syrodex.sdk.RFMAdViewListener RFMAdViewListener}
	 */
	public void setRFMAdViewListener(RFMAdViewListener listener) {
		setRFMAdListener(listener);

	}

	/**
	 * Set RFMInterstitialAdOnCompleteListener
	 * 
	 * @param interstitialCompleteListener
	 */
	public void setRFMInterstitialAdOnCompleteListener(RFMInterstitialAd.RFMInterstitialAdOnCompleteListener interstitialCompleteListener) {
		this.interstitialCompleteListener = interstitialCompleteListener;
	}

	/**
	 * Shows an already pre-cached ad. Throws RFMException if the ad request is neither cacheable nor interstitial.
	 * 
	 * @throws RFMException
	 *             the rFM exception
	 */
	public boolean showCachedAd() throws RFMException {
		// Only cacheable or interstitial requests may be shown this way; any other request throws,
		// and a null adRequest throws a NullPointerException.
		if (this.adRequest.isCacheableAd() || this.adRequest.isAdInterstitial()) {
			if (adState.isAdReadyToDisplay()) {
				// event 1: display the cached ad
				return AdManager.getInstance().handleAdEvent(1, this, null);
			} else if (adState.isAdInPreCacheState()) {
				// A pre-cached ad raises the same display event as a ready one; any other state
				// returns false without raising an event.
				return AdManager.getInstance().handleAdEvent(1, this, null);
			} else {
				if (RFMLog.canLogInfo())
					RFMLog.i(logTag, "adRequestStatus", "Cached Ad cannot be displayed");
				return false;
			}
		}
		throw new RFMException(RFMException.CACHED_AD_ERROR_CODE, RFMException.CACHED_AD_ERROR_MESSAGE);
	}

	public void setLoadCreativeListener(LoadCreativeListener loadCreativeListener) {
		this.loadCreativeListener = loadCreativeListener;
	}

	public void resetAdView() {

		// State is reset before the manager is told, so the reset event sees the view already in
		// its initial state.
		adState.reset(logTag);
		if (RFMLog.canLogVerbose())
			RFMLog.v(logTag, "cleanUp", "Requesting AdManager for resetAdView");
		// event 3: reset the ad view
		AdManager.getInstance().handleAdEvent(3, this, null);
	}

	/**
	 * Allows an adapter to pass it's Interstitial event listener
	 * 
	 * @param listener
	 *            the listener
	 */
	public void setRFMAdViewListener(RFMInterstitialAdViewListener listener) {
		setRFMAdListener(listener);

	}

	/**
	 * Collects ad issue data of a request and its response.
	 */
	public void collectAdIssueData(final RFMAdRequest request, final AdResponse response) {
		if (adIssueManager != null) {
			adIssueManager.collectAdIssueData(request, response);
		}
	}

	/**
	 * @param type
	 *            report type of the data
	 */
	public void collectAdIssueDataOfType(final AdIssueManager.REPORT_TYPE type, String data) {
		if (adIssueManager != null) {
			adIssueManager.collectAdIssueData(type, data);
		}
	}

	public void resetStates(final String logTag) {
		this.setAdViewState(AdState.AdViewState.INIT, logTag);
		this.setAdDownloadStatus(AdState.AdDownloadStatus.DOWNLOAD_INIT, logTag);
	}

	/**
	 * Collects ad issue data as a key,value pair
	 */
	public void collectAdIssueField(String key, String value) {
		if (adIssueManager != null) {
			adIssueManager.collectAdIssueData(key, value);
		}
	}

	/*
	 * sets the adIssueFlag
	 */
	public void setAdIssueFlag(final boolean value) {
		this.adIssueFlag = value;
	}

	/**
	 * Sets the AdIssue server url.
	 * 
	 * @param serverUrl
	 *            AdIssue server url
	 */
	public void setForensicServerUrl(final String serverUrl) {
		// This builds the manager if needed, so a server URL can be set before any request enables
		// reporting.
		initAdIssueManager();
		adIssueManager.setForensicServer(serverUrl);
	}

	/**
	 * Enables or disables the auto-redirect report feature.
	 */
	public void setAdIssueAutoRedirectReportEnabled(final boolean value) {
		this.adIssueAutoRedirectEnabled = value;
	}

	/**
	 * initializes the AdIssueManager
	 */
	private void initAdIssueManager() {
		// Built only once; a later call keeps the first broadcast id and the full-screen flag read
		// at that moment, so setFullScreenForInterstitial has no effect on it afterwards.
		if (adIssueManager == null) {
			adIssueReporterBroadcastId = RFMUtils.createID();
			adIssueManager = new AdIssueManager(context, new RFMAdForensicsStatusListener() {

				@Override
				public void rfmAdForensicsReportCompleted(boolean status, String message) {
					// The wrapper reads forensicsStatusListener at callback time, so a listener
					// set after the manager exists is still notified, and a null listener drops
					// the event.
					if (forensicsStatusListener != null) {
						forensicsStatusListener.rfmAdForensicsReportCompleted(status, message);
					}
				}

				@Override
				public void rfmAdForensicsReportStarted() {
					if (forensicsStatusListener != null) {
						forensicsStatusListener.rfmAdForensicsReportStarted();
					}

				}
			}, this.isInterstitialFullScreen(), adIssueReporterBroadcastId);
		}
	}

	/**
	 * Sends the collected ad issue data if an ad issue request exists.
	 */
	public void sendAdIssueReport() {
		// Nothing is sent when no manager exists or no request was collected yet.
		if (adIssueManager != null) {
			if (adIssueManager.getAdIssueRequest() == null)
				return;
			adIssueManager.sendAdIssueData();
		}
	}

	/**
	 * @param adRequest
	 *            <code>ad</code> request
	 */
	private boolean requestAd(RFMAdRequest adRequest) {

		// A banner on screen, or an interstitial shown now or just before, is torn down first so
		// the new request starts from a reset state instead of layering over the old ad.
		if (adState.isAdInBannerView() || AdState.AdViewState.INTERSTITIAL_DISP == adState.getCurrentState()
				|| AdState.AdViewState.INTERSTITIAL_DISP == adState.getRFMAdViewPrevState()) {
			rfmAdViewDestroy();
		}

		// The manager is built lazily and its data cleared before each request, so a report only
		// ever holds data from the latest request.
		if (adIssueReportEnabled || adIssueAutoRedirectEnabled) {
			initAdIssueManager();
			adIssueManager.clearAdIssueData();
		}
		// Request details are collected only when reporting is enabled and a listener is set;
		// auto-redirect alone clears the data but adds no request entry.
		if (getRFMAdListener() != null && isAdIssueReportEnabled()) {
			collectAdIssueDataOfType(AdIssueManager.REPORT_TYPE.RFM_SDK_REQ, adRequest.toReportString());
		}
		// The request must be stored before event 0 is raised, because the manager reads it back
		// from this handler.
		setRFMAdRequest(adRequest);
		// event 0: request a new ad
		return AdManager.getInstance().handleAdEvent(0, this, null);
	}

	/*
	 * Stores the ad event listener
	 */
	private void setRFMAdListener(RFMAdListener rfmAdListener) {
		this.rfmAdListener = rfmAdListener;
	}

	/**
	 * Synchronized on this handler so state writes from different threads do not interleave; the
	 * reads through AdStateReader are not synchronized.
	 */
	public synchronized void setAdViewState(AdState.AdViewState adViewState, String logTag) {
		this.adState.setAdViewState(adViewState, logTag);
	}

	/**
	 * @param adDownloadStatus
	 *            <code>ad</code> download status
	 */
	private void setAdDownloadStatus(AdState.AdDownloadStatus adDownloadStatus, String logTag) {
		this.adState.setAdDownloadStatus(adDownloadStatus, logTag);
	}

	/**
	 * Sets the expiry field.
	 * 
	 * @param expiry
	 *            long value
	 */
	public void setExpiry(long expiry) {
		this.expiry = expiry;
	}

	/*
	 * Initialize the instance of AdState and AdStateReader
	 */
	private void init() {
		// adState must exist before adStateReader is built, because every reader method forwards
		// to it and would fail on a null state.
		this.adState = new AdState();
		adState.reset(logTag);
		this.adStateReader = new AdStateReader();

		this.currentRequestServerUrl = "http://adserver.example";

		// A throwaway WebView is built only to read the platform's default User-Agent string, so
		// this constructor must run on a thread allowed to create views.
		WebView webview = new WebView(context);
		this.userAgent = webview.getSettings().getUserAgentString();
		// Code for Cookie management and acceptance
		CookieManager.getInstance().setAcceptCookie(true);
	}

}
