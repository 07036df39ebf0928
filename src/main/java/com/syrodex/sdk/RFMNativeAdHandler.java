package com.syrodex.sdk;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.syrodex.network.RFMUrlConnection;
import com.syrodex.sdk.vast.RFMVastInfo;
import com.syrodex.sdk.vast.VASTUtils;
import com.syrodex.sdk.vast.VASTXMLHandler;
import com.syrodex.sdk.vast.VASTXMLInfo;
import com.syrodex.sdk.vast.views.RFMNativeMediaView;
import com.syrodex.util.RFMAsyncTask;
import com.syrodex.util.RFMLog;
import com.syrodex.util.RFMUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

/**
 * Loads native ads through an RFMAdRequest, parses VAST for video assets, and queues each finished
 * RFMNativeAdResponse for the listener.
 */
public class RFMNativeAdHandler {

	public RFMAdRequest adRequest;
	public RFMAdListener adListener;
	public Context context;
	public String currentRequestServerUrl;
	public String userAgent;
	/**
	 * Guarded by synchronizing on the queue itself; responses are only added here, so the listener
	 * is always handed the oldest one still queued.
	 */
	public Queue<RFMNativeAdResponse> adResponseQueue;
	public final String logTag = "RFMNativeAdHandler";
	public int adIndex;
	public Bundle extras = new Bundle();

	public RFMNativeAdHandler(Context context) {
		this.context = context;
		initDefaults();
	}

	/**
	 * Returns the current request server url.
	 */
	public String getCurrentRequestServerUrl() {
		return currentRequestServerUrl;
	}

	public String getUserAgent() {
		return userAgent;
	}

	public Queue<RFMNativeAdResponse> getAdResponseQueue() {
		return adResponseQueue;
	}

	/**
	 * Get the width of the ad unit.
	 */
	public int getWidth() {
		// The request's width is cast to int, dropping any fraction; adRequest must be set first
		// or this throws.
		return (int) adRequest.getRFMAdWidth();
	}

	/**
	 * Get the height of the ad unit.
	 */
	public int getHeight() {
		return (int) adRequest.getRFMAdHeight();
	}

	/**
	 * Enable or disable hardware acceleration
	 * @param enable
	 */
	public void enableHWAcceleration(boolean enable) {
		RFMUtils.setHwAccelerationAllowed(enable);
	}

	public static RFMAdRequest adRequestOf(RFMNativeAdHandler x) {
		return x.adRequest;
	}

	/**
	 * Context this handler was created with
	 */
	public Context getContext() {
		return context;
	}

	/**
	 * get current AdRequest object
	 */
	public RFMAdRequest getAdRequest() {
		return adRequest;
	}

	/**
	 * Request for ad
	 * @return {@code true} if the request was started
	 */
	private boolean requestAd(RFMNativeAdHandler x) {
		// Every early return below reports false to the caller, and reports to the listener too
		// when one is set.
		if(x == null) {
			return false;
		}
		RFMAdRequest request = x.getAdRequest();
		RFMAdListener adListener = x.getAdListener();
		if (request == null) {
			if (adListener != null) {
				((RFMNativeAd.RFMNativeAdListener)adListener).onAdRequested(
						"Ad Request Denied: Request information is missing",
						false);
			}
			return false;
		}
		if (request.getRFMServerName() == null
				|| request.getRFMPubId() == null
				|| request.getRFMAppId() == null) {
			if (adListener != null) {
				adListener.onAdRequested(
						"Ad Request Denied: Set ServerName, Pub Id and App Id for RFM Ads",
						false);
			}
			return false;
		}
		if (!RFMUrlConnection.isNetworkAvailable(x.getContext())) {
			if (RFMLog.canLogInfo()) {
				RFMLog.formatLog(
						logTag,
						"adRequestStatus",
						RFMLog.mapFormat("type", "network error",
								"desc", "network not available, device may be offline"),
						3);
			}
			if (adListener != null) {
				adListener.onAdRequested(
						"Ad Request Denied:Network not available",
						false);
			}
			return false;
		}
		// The index restarts at zero for every new request.
		adIndex = 0;
		// The handler's hash code is used as the key for this request, so every request from one
		// handler shares the same key.
		long adKey = x.hashCode();
		String serverUrl = request.getRFMServerName();
		List paramsList = request
				.createRFMRequestParamsList(x.getContext());

		// The anonymous handler sends the result back to this handler, not to x; the two are only
		// the same because requestWith passes this.
		AdRequestTask adRequestTask = new AdRequestTask(new AdResponseHandler(){
			@Override
			public void processAdResponse(String url, List<AdResponse> ads,
										  Map<String, String> requestParams, long adKey, String adSdkSignal) {
				dispatchAdResponse(RFMNativeAdHandler.this, url, ads, requestParams, adKey, adSdkSignal);
			}
		}, x.getUserAgent(), new WeakReference<Context>(x.getContext()), adKey, true);
		boolean requested = true;
		try {
			// Requests with custom data go to the sample endpoint instead of the ad endpoint; both
			// are appended straight onto the server name, so that name needs its trailing slash.
			if(request.hasRequestedCustomData()) {
				RFMAsyncTask.executeOnExecutor(adRequestTask, serverUrl + "native-sample", paramsList);
			} else {
				RFMAsyncTask.executeOnExecutor(adRequestTask, serverUrl + "ad_request", paramsList);
			}
		} catch (Exception sE) {
			// If scheduling throws, the listener gets no onAdRequested call; the failure only
			// shows in the return value and the log.
			requested = false;
			if(RFMLog.canLogInfo()) {
				RFMLog.i(logTag, "adRequest", "Failed to request Ad, " + sE.toString());
			}
		}
		// The listener is only told of a started request after the task has been handed to the
		// executor.
		if (requested && x.getAdListener() != null) {
			if(RFMLog.canLogInfo()) {
				RFMLog.i(logTag, "adRequestStatus", "Requesting ad from RFM ...");
			}
			((RFMNativeAd.RFMNativeAdListener)x.getAdListener()).onAdRequested(request.getRequestUrl(),
					requested);
		}
		return requested;
	}

	private void onAdResponse(String requestParams,
							  List<AdResponse> ads, Map<String, String> dataSet, long notificationDelay, String action) {

		// A null request url, a null list and an empty list are all reported as a failure. The
		// second argument is the pub id, where other failure paths pass a message.
		if (requestParams == null || ads == null || ads.size() == 0) {
			if (getAdListener() != null) {
				((RFMNativeAd.RFMNativeAdListener)getAdListener()).onAdFailed(adRequest.getRFMAppId(), adRequest.getRFMPubId());
			}
			return;
		}

		// Only the first ad in the list is used and any others are ignored.
		RFMNativeAdResponse nativeAdResponse = ads.get(0).getNativeAdResponse();
		// Ads without video are queued straight away; video ads are only queued once their VAST
		// tag has been handled.
		if (!nativeAdResponse.hasVideo()) {
			synchronized (adResponseQueue) {
				adResponseQueue.add(ads.get(0).getNativeAdResponse());
				if (getAdListener() != null) {
					((RFMNativeAd.RFMNativeAdListener)getAdListener()).onAdReceived(adResponseQueue.peek());
				}
			}
		} else {
			parseNativeVideo(nativeAdResponse);
		}
	}

	public RFMAdListener getAdListener() {
		return adListener;
	}

	/**
	 * Set the Ad Request Listener.
	 * @param adListener
	 */
	private void setAdListener(RFMAdListener adListener) {
		this.adListener = adListener;
	}

	/**
	 * Requests an RFM ad. If the request cannot be started, {@code false} is
	 * returned immediately. Otherwise, the request will be processed asynchronously.
	 * It is recommended that you listen for callbacks on the the specified
	 * {@code AdListener} to be notified of the status of the request.
	 *
	 * @param adRequest an {@code AdRequest} object specifying Audience targeting information
	 * @return {@code true} if an RFM ad request was successfully started.
	 */
	public boolean requestRFMAd(RFMAdRequest adRequest) {
		// This marks the caller's own request object as non-cacheable before it is stored.
		adRequest.setCacheableAd(false);
		return requestWith(adRequest);
	}

	/**
	 * Requests an RFM ad marked as cacheable.
	 */
	public boolean requestCachedRFMAd(RFMAdRequest adRequest) {
		adRequest.setCacheableAd(true);
		return requestWith(adRequest);
	}

	/**
	 * Does necessary initialization tasks.
	 */
	private void initDefaults() {
		currentRequestServerUrl = "http://ads-server.example";
		// A WebView is created only to read the default user agent, so this needs to run on a
		// thread that may create views.
		userAgent = new WebView(context).getSettings().getUserAgentString();
		adResponseQueue = new LinkedList<RFMNativeAdResponse>();
		// Cookies are enabled for the whole process, not only for this handler.
		CookieManager.getInstance().setAcceptCookie(true);
	}

	private boolean requestWith(RFMAdRequest adRequest) {
		this.adRequest = adRequest;
		return requestAd(this);
	}

	private void parseNativeVideo(final RFMNativeAdResponse response) {
		final VASTXMLHandler vastXMLHandler = new VASTXMLHandler(new VASTXMLHandler.VASTXMLHandlerListener() {

			@Override
			public void onSuccess(VASTXMLInfo vastXMLInfo) {
				dispatchVastInfo(RFMNativeAdHandler.this, vastXMLInfo, response);
			}

			@Override
			public void onError(String error) {
				if (RFMLog.canLogDebug()) {
					RFMLog.d(logTag, "native", "Parsing failed for Native Video " + error);
				}
				if (getAdListener() != null) {
					((RFMNativeAd.RFMNativeAdListener)getAdListener()).onAdFailed(adRequestOf(RFMNativeAdHandler.this).getRFMAppId(), error);
				}
			}
		});

		RFMNativeAssets assets = response.getNativeAssets();
		// The video asset is checked again here because parseNativeVideo may be reached without
		// hasVideo having been checked first.
		if(assets == null || assets.getVideo() == null) {
			if (getAdListener() != null) {
				((RFMNativeAd.RFMNativeAdListener)getAdListener()).onAdFailed(adRequest.getRFMAppId(), "Invalid Native Ad response");
			}
			return;
		}
		// The parse runs in the background; onSuccess or onError reports the result later.
		vastXMLHandler.extractVastInBackground(assets.getVideo().getVastTag(), getUserAgent());
	}

	private void handleVastInfo(VASTXMLInfo vastXmlInfo, RFMNativeAdResponse adResponse) {
		RFMVastInfo vastInfo = buildVastInfo(vastXmlInfo);
		// When VAST building fails, the response is still delivered, with no media view attached.
		if(vastInfo == null) {// couldn't parse vast tag in native
			RFMLog.i(logTag, "native", "Failed to parse Vast tag in native Ad, return raw response for native video");
			success(adResponse);
			return;
		}
		// A new Bundle is made for each video ad so that an earlier ad's media view keeps its own
		// extras.
		extras = new Bundle();
		extras.putString("creativeType", "vast2");
		extras.putLong("adkey", hashCode());
		extras.putLong("broadcastid", RFMUtils.createID());
		extras.putSerializable("RFMVastInfo", vastInfo);
		// The best-match url may be null when no media file matched, and the video url is then set
		// to null.
		attachVideo(vastInfo.getBestMatchUriStr(), null, adResponse);
		success(adResponse);
	}

	/**
	 * Attaches a media view for the given video url to the response's video asset.
	 * @param videoUrlStr
	 * @param cachedUrlStr
	 * @param adResponse
	 */
	private void attachVideo(String videoUrlStr, String cachedUrlStr, RFMNativeAdResponse adResponse) {
		RFMNativeMediaView nativeMediaView = new RFMNativeMediaView(getContext(), null, extras);
		RFMNativeAssets.Video video = adResponse.getNativeAssets().getVideo();
		// The cached url is only written when it is null, so this call can clear the cached url
		// but never set one.
		if(cachedUrlStr == null) {
			video.setCachedUrl(cachedUrlStr);
		}
		video.setUrl(videoUrlStr);
		video.setMediaView(nativeMediaView);//attach nativeMediaView
	}

	private RFMVastInfo buildVastInfo(VASTXMLInfo info) {

		Map<String, Object> serverParams = new HashMap<String, Object>();
		serverParams.put("skipEnabled", false);
		// The value is stored under "playback", not "skip", even though the local is named
		// skipOffset.
		int skipOffset= 2;
		serverParams.put("playback", skipOffset);

		RFMVastInfo vastInfo = new RFMVastInfo();
		try{
			vastInfo.setIsfullScreen(false);
			vastInfo.setAdHeight(getHeight());
			vastInfo.setAdWidth(getWidth());
			vastInfo.setCacheableAd(isCacheableAd());
			// Media files are matched against the integer ad size, for example a 320.5 by 50
			// request is matched as 320 by 50.
			Uri bestMatchUri = VASTUtils.getBestMatchedMediaFileUri(info.getInLine(), getWidth(), getHeight(), getContext());
			String mediaFileStr = bestMatchUri == null ? null : bestMatchUri.toString();
			if (mediaFileStr != null) {
				vastInfo.setBestMatchUriStr(mediaFileStr);
			}
			vastInfo.setVASTXMLInfo(info);
			vastInfo.setServerParams(serverParams);
			vastInfo.setIsRewardedVideo(false);

		}catch(Exception ex) {
			if(RFMLog.canLogVerbose()) {
				ex.printStackTrace();
			}
			return null;
		}
		return vastInfo;
	}

	/**
	 * To check it is for cached ad
	 */
	public boolean isCacheableAd() {
		return adRequest != null && adRequest.isCacheableAd();
	}

	/**
	 * Queues the response and notifies the listener with the head of the queue.
	 * @param info
	 */
	public void success(RFMNativeAdResponse info) {
		// Adding and peeking happen under one lock so that the item handed out is the current head
		// of the queue.
		synchronized (adResponseQueue) {
			adResponseQueue.add(info);
			if (getAdListener() != null) {
				((RFMNativeAd.RFMNativeAdListener) getAdListener()).onAdReceived(adResponseQueue.peek());
			}
		}
	}

	/**
	 * Cleans up the ad view.
	 */
	public void rfmAdViewDestroy() {
		if (RFMLog.canLogInfo()) {
			RFMLog.i(logTag, "cleanUp", "Clean up Ad View");
		}
		// Nothing is cleared here apart from logging.
		resetAdView();
	}

	/**
	 * Logs the reset request for the ad view.
	 */
	public void resetAdView() {
		if(RFMLog.canLogVerbose()) {
			RFMLog.v(logTag, "cleanUp", "Requesting AdManager for resetAdView");
		}
	}

	//-- public api methods --
	/**
	 * Set the ad request.
	 * @param adRequest
	 */
	public void setRFMAdRequest(RFMAdRequest adRequest) {
		this.adRequest = adRequest;
	}

	/**
	 * Set Banner Ad View Listener
	 * @param viewListener
	 */
	public void setRFMAdViewListener(RFMAdViewListener viewListener) {
		setAdListener((RFMAdListener)viewListener);
	}

	/**
	 * Set Interstitial Ad View Listener
	 * @param viewListener
	 */
	public void setRFMAdViewListener(RFMInterstitialAdViewListener viewListener) {
		setAdListener((RFMAdListener)viewListener);
	}

	/**
	 * Set the ad listener.
	 * @param viewListener
	 */
	public void setRFMAdVListener(RFMAdListener viewListener) {
		setAdListener(viewListener);
	}

	//------------------------- NATIVE CALLBACKS --------------------------//
	/**
	 * Forwards an ad response to the given handler.
	 */
	public static void dispatchAdResponse(RFMNativeAdHandler nativeAdHandler, String requestParams, List<AdResponse> ads,
								  Map<String, String> dataSet, long notificationDelay, String action) {
		// The parameter names do not match what is actually passed: the url arrives as
		// requestParams and the ad key as notificationDelay.
		nativeAdHandler.onAdResponse(requestParams, ads, dataSet, notificationDelay, action);
	}

	/**
	 * Forwards parsed VAST information to the given handler.
	 */
	public static void dispatchVastInfo(RFMNativeAdHandler nativeAdHandler, VASTXMLInfo vastInfo, RFMNativeAdResponse response) {
		nativeAdHandler.handleVastInfo(vastInfo, response);
	}
}
