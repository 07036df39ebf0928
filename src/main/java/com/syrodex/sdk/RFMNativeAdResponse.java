/*
 * Holds one native ad parsed from a server JSON response, together with the state tied to the view
 * that shows it. fromJSON reads the "native" object's link, impression tracker URLs and assets,
 * and returns null if parsing fails. registerView binds a view by creating a visibility tracker,
 * attaching one impression handler per tracker URL and installing a click listener that fires the
 * link's click trackers on a shared executor before notifying the events listener. unregisterView
 * and destroy release the tracker, and cleanupRunnable clears every piece of per-view state. The
 * asset getters return null when no assets were parsed.
 */
package com.syrodex.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.syrodex.util.FetchURLTask;
import com.syrodex.util.ImageCacheListener;
import com.syrodex.util.RFMExecutorService;
import com.syrodex.util.RFMLog;
import com.syrodex.util.VideoCacheListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class RFMNativeAdResponse {

	public String adChoicesOptURL;
	public String responseJson;
	public Set<String> impressionTrackers;
	public ArrayList<ImpressionHandler> impressionHandlers;
	public RFMNativeAssets.Link link;
	public int layout;
	public View view;
	public RFMNativeAssets nativeAssets;
	public View.OnClickListener clickListener;
	public RFMNativeAssets.Image adChoiceIcon;
	public RFMNativeAdEventsListener eventsListener;
	public VisibilityTracker visibilityTracker;
	public boolean cleanupScheduled = false;

	/**
	 * This clears all per-view state, including the impression trackers, so registerView tracks no
	 * impressions after it has run.
	 */
	public Runnable cleanupRunnable = new Runnable() {

		@Override
		public void run() {
			cleanupScheduled = true;
			view = null;
			eventsListener = null;
			if (visibilityTracker != null) {
				visibilityTracker.release();
				visibilityTracker = null;
			}
			clickListener = null;
			impressionTrackers = null;
			impressionHandlers = null;
			if (adChoiceIcon != null) {
				adChoiceIcon = null;
			}
		}
	};

	/**
	 * Returns null for null input or for any exception while parsing. For example, JSON without a
	 * "native" key throws from getJSONObject, and the method returns null. The "link",
	 * "imptrackers" and "assets" keys are optional; when one is absent, its field stays null. The
	 * raw string is kept in responseJson whether or not the optional keys are present.
	 */
	public static RFMNativeAdResponse fromJSON(String jsonString) {
		if (jsonString == null) {
			return null;
		}
		RFMNativeAdResponse nativeContent = new RFMNativeAdResponse();
		nativeContent.responseJson = jsonString;

		RFMNativeAssets.Link link;
		Set<String> impressionTrackers;
		RFMNativeAssets assets = null;
		boolean isFailed = false;
		JSONObject nativeObj;
		try {
			nativeObj = new JSONObject(jsonString).getJSONObject("native");
			if (nativeObj.has("link")) {
				link = RFMNativeAssets.Link.parseLink(nativeObj.getJSONObject("link"));
				nativeContent.setLink(link);
			}
			if (nativeObj.has("imptrackers")) {
				JSONArray imptrackers = nativeObj
						.getJSONArray("imptrackers");
				// A HashSet drops duplicate URLs, so ["a","a","b"] yields two trackers and, later,
				// two impression handlers.
				impressionTrackers = new HashSet<String>();
				for (int i = 0; i < imptrackers.length(); i++) {
					impressionTrackers.add(imptrackers.getString(i));
				}
				nativeContent.setImpressionTrackers(impressionTrackers);
			}
			if (nativeObj.has("assets")) {
				assets = RFMNativeAssets.parseAssets(nativeObj
						.getJSONArray("assets"));
				nativeContent.setNativeAssets(assets);
			}
		} catch (Exception e) {
			isFailed = true;
			if (RFMLog.canLogVerbose()) {
				e.printStackTrace();
			}
		}
		if (isFailed) {
			return null;
		}
		return nativeContent;
	}

	public RFMNativeAdResponse() {
	}

	private void setLink(RFMNativeAssets.Link link) {
		this.link = link;
	}

	private void setImpressionTrackers(Set<String> impressionTrackers) {
		this.impressionTrackers = impressionTrackers;
	}

	/**
	 * @return the adChoicesOptURL
	 */
	public String getAdChoicesOptURL() {
		return adChoicesOptURL;
	}

	/**
	 * @param adChoicesOptURL the adChoicesOptURL to set
	 */
	public void setAdChoicesOptURL(String adChoicesOptURL) {
		this.adChoicesOptURL = adChoicesOptURL;
	}

	/**
	 * @return the adChoiceIcon
	 */
	public RFMNativeAssets.Image getAdChoiceIconImage() {
		return adChoiceIcon;
	}

	/**
	 * @param adChoiceIcon the adChoiceIcon to set
	 */
	public void setAdChoiceIconImage(RFMNativeAssets.Image adChoiceIcon) {
		this.adChoiceIcon = adChoiceIcon;
	}

	private void setNativeAssets(RFMNativeAssets nativeAssets) {
		this.nativeAssets = nativeAssets;
	}

	public String getResponseAsJSONString() {
		return responseJson;
	}

	public RFMNativeAssets.Image getImage(int imageId) {
		if (nativeAssets != null) {
			return nativeAssets.getImage(imageId);
		}
		return null;
	}

	public int getLayout() {
		return layout;
	}

	public void setLayout(int layout) {
		this.layout = layout;
	}

	/**
	 * Returns false, and changes nothing, when the view is null or is the view already registered.
	 * Otherwise it rebuilds the tracker, the impression handlers and the click listener for the
	 * new view.
	 */
	public boolean registerView(View view, RFMNativeAdEventsListener eventsListener) {
		if (view == null || this.view == view) {
			return false;
		}
		this.eventsListener = eventsListener;
		visibilityTracker = VisibilityTracker.create(view, 1);
		// When the JSON had no "imptrackers", the set is null and no impression handlers are attached.
		impressionHandlers = new ArrayList<ImpressionHandler>(impressionTrackers == null ? 0 : impressionTrackers.size());
		if (impressionTrackers != null) {
			for (String url : impressionTrackers) {
				ImpressionHandler imh = ImpressionHandler.attach(url, visibilityTracker);
				impressionHandlers.add(imh);
			}
		}
		// The view is stored only after the handlers are built, so the duplicate check above
		// compares against the previously registered view.
		this.view = view;

		createClickListener();
		view.setOnClickListener(clickListener);
		Handler handler = new Handler(Looper.getMainLooper());
		handler.removeCallbacks(cleanupRunnable);
		return true;
	}

	/**
	 * Only the click listener and the visibility tracker are detached here; the events listener
	 * and the impression handlers are kept. Because view is reset to null, the same view can be
	 * registered again afterwards.
	 */
	public void unregisterView() {
		if (this.view != null) {
			this.view.setOnClickListener(null);
		}
		if (visibilityTracker != null) {
			visibilityTracker.release();
			visibilityTracker = null;
		}
		view = null;
	}

	private void createClickListener() {
		clickListener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// With no link, a click is only logged, and the events listener is not told about
				// it.
				if (getLink() == null) {
					if (RFMLog.canLogDebug()) {
						RFMLog.d("RFMNativeAdResponse", "native", "Failed to set click trackers, information unavailable");
					}
					return;
				}
				Set<String> clickTrackers = getLink().getClickTrackers();
				if (clickTrackers != null) {
					for (String imh : clickTrackers) {
						fireTrackingUrl(imh);
					}
				}
				if (getEventsListener() != null) {
					getEventsListener().onAdWasClicked();
				}
			}
		};
	}

	/**
	 * Submits a FetchURLTask to the shared executor so the request runs off the calling thread.
	 * Submission errors are logged and swallowed, so a click never throws from here.
	 */
	private void fireTrackingUrl(String url) {
		FetchURLTask fturlTask = new FetchURLTask(url, null, null);
		try {
			RFMExecutorService.instance().getExecutorService().submit(fturlTask);
			RFMLog.d("RFMNativeAdResponse", "loadurl", "Fired Click Tracker");
		} catch (Exception exceptionInExecutor) {
			RFMLog.e("RFMNativeAdResponse", "adTracking", "Failed to fire tracking URLs" +
					exceptionInExecutor.getMessage() + exceptionInExecutor.getCause());
		}
	}

	/**
	 * An exception from nativeAssets.destroy is caught and logged, including the
	 * NullPointerException when no assets were parsed, so the tracker release and listener
	 * clearing below still run.
	 */
	public void destroy() {
		try {
			nativeAssets.destroy();
		} catch(Exception ex) {
			if(RFMLog.canLogDebug()) {
				RFMLog.d("RFMNativeAdResponse", "native", "Failed while cleaning video view " + ex.getMessage());
			}
		}
		if (visibilityTracker != null) {
			visibilityTracker.release();
		}
		if (clickListener != null) {
			clickListener = null;
		}
		if (eventsListener != null) {
			eventsListener = null;
		}

	}

	public RFMNativeAssets.Title getTitle() {
		if (nativeAssets != null) {
			return nativeAssets.getAdTitle();
		}
		return null;
	}

	/**
	 * RFMNativeAdHandler.onAdResponse uses this to route responses that carry a video asset
	 * through VAST parsing instead of queueing them directly.
	 */
	public boolean hasVideo() {
		return nativeAssets != null
				&& nativeAssets.getVideo() != null;
	}

	public RFMNativeAssets.Video getVideo() {
		if (nativeAssets != null) {
			return nativeAssets.getVideo();
		}
		return null;
	}

	public RFMNativeAssets.AssetData<String> getDataAsset(int dataType) {
		if (nativeAssets != null) {
			return nativeAssets.getDataAsset(dataType);
		}
		return null;
	}

	private RFMNativeAdEventsListener getEventsListener() {
		return eventsListener;
	}

	public RFMNativeAssets.Link getLink() {
		return link;
	}

	public Set<String> getImpressionTrackers() {
		return impressionTrackers;
	}

	/**
	 * @return the nativeAssets
	 */
	public RFMNativeAssets getNativeAssets() {
		return nativeAssets;
	}

	/**
	 * Requires that assets were parsed: nativeAssets is dereferenced without a null check, unlike
	 * the getters above.
	 */
	public void preCacheImages(Context context, ImageCacheListener cacheListener) {
		nativeAssets.preCacheImages(context, cacheListener);
	}

	public void preCacheVideo(Context context, VideoCacheListener cacheListener) {
		nativeAssets.cacheVideo(context, cacheListener);
	}
}
