/*
 * Takes an ad and its cue points and records each point in a time-sorted map, where false means
 * not yet played. It hands that map, with the ad's display container and progress provider, to a
 * VastPlaybackController. It then asks the controller for the first ad: a pre-roll when key 0
 * exists. Otherwise it requests a mid-roll, after listeners have already been told the ad loaded.
 * Load and error results come back through a callback and, like the pause and resume
 * notifications, go to every registered AdManagerEventListener in registration order.
 */
package com.syrodex.sdk.epvast;

import android.content.Context;
import android.util.Log;

import com.syrodex.sdk.EPRFMAd;
import com.syrodex.sdk.RFMAdRequest;
import com.syrodex.sdk.RFMError;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class EPRFMAdsLoader implements EPAdsLoader {

	public final String tag = "EPRFMAdsLoader";
	public TreeMap<Integer, Boolean> cuePointStates = null;
	public VastPlaybackController playbackController = null;
	public EPRFMAd ad = null;
	public final List<AdManagerEventListener> adManagerListeners;
	public WeakReference<AdLoaderCallback> callbackRef;

	/**
	 * Held in a field so it lives as long as the loader, because the controller only receives a
	 * weak reference to it.
	 */
	public AdLoaderCallback callback = new AdLoaderCallback() {
		@Override
		public void onAdLoaded() {
			notifyAdLoaded();
		}
		@Override
		public void onAdError(RFMError error) {
			notifyAdError(error);
		}
	};
	
	/**
	 * 
	 * This is public EPRFMAdsLoader constructor to initiate playback controller and ad manager event listeners
	 * 
	 * @param context
	 */
	
	public EPRFMAdsLoader(Context context) {
		adManagerListeners = new ArrayList<AdManagerEventListener>(1);
		cuePointStates = new TreeMap<Integer, Boolean>();
		playbackController = new VastPlaybackController(context);
	}

	public void start() {
		playbackController.start();
	}

	public void pause() {
		playbackController.pause();
	}

	public void resume() {
		playbackController.resume();
	}

	@Override
	public void addAdManagerEventListener(
			AdManagerEventListener adManagerEventListener) {
		// Duplicates are not filtered, so a listener added twice hears each event twice.
		adManagerListeners.add(adManagerEventListener);
	}

	@Override
	public void contentComplete() {
		// Content completion and destroy both just release the controller.
		playbackController.release();
	}

	@Override
	public void destroy() {
		playbackController.release();
	}

	@Override
	public void removeAdManagerEventListener(
			AdManagerEventListener adManagerEventListener) {
		adManagerListeners.remove(adManagerEventListener);
	}

	@Override
	public void requestAdForExternalPlayer(EPRFMAd adRFM,
			ArrayList<CuePoint> cuePoints) {
		if (adRFM == null) {
			Log.e(tag, "EPRFMAd object is null!!!");
			return;
		} else {
			this.ad = adRFM;
		}
		// A null or empty list falls back to a single pre-roll point.
		if (cuePoints == null || cuePoints.size() <= 0) {
			CuePoint point = new CuePoint(CuePoint.Position.PRE_ROLL);
			cuePoints = new ArrayList<CuePoint>();
			cuePoints.add(point);
		}
		registerCuePoints(cuePoints);
		setupPlayback(adRFM);
		callbackRef = new WeakReference<EPRFMAdsLoader.AdLoaderCallback>(
				callback);
		// Key 0 is marked played before the pre-roll request goes out.
		if (hasPreRoll()) {
			cuePointStates.put(0, true);
			playbackController.requestAd(RFMAdRequest.VastAdPosition.PRE, callbackRef, adRFM);
		} else {
			notifyAdLoaded();
			playbackController.requestAd(RFMAdRequest.VastAdPosition.MID, callbackRef, adRFM);
		}
	}
	
	private boolean hasPreRoll() {
		return cuePointStates.containsKey(0);
	}
	
	public void notifyResumeContent() {
		for (AdManagerEventListener listener : adManagerListeners) {
			listener.onResumeContent();
		}
	}
	
	public void notifyPauseContent() {
		for (AdManagerEventListener listener : adManagerListeners) {
			listener.onPauseContent();
		}
	}
	
	public void notifyAdError(RFMError error) {
		for (AdManagerEventListener listener : adManagerListeners) {
			listener.onAdError(error);
		}
	}
	
	private void notifyAdLoaded() {
		for (AdManagerEventListener listener : adManagerListeners) {
			listener.onAdLoaded();
		}
	}
	
	public void notifyAdPaused() {
		for (AdManagerEventListener listener : adManagerListeners) {
			listener.onAdPaused();
		}
	}
	
	public void notifyAdResumed() {
		for (AdManagerEventListener listener : adManagerListeners) {
			listener.onAdResumed();
		}
	}
	
	/**
	 * Every point starts as not played. All pre-rolls share key 0 whatever their time, all
	 * post-rolls share the last key, and points with equal times collapse into one entry.
	 */
	private void registerCuePoints(ArrayList<CuePoint> cuePoints) {
		// Store in the list, denoting not played
		for (int i = 0; i < cuePoints.size(); i++) {
			CuePoint cp = cuePoints.get(i);
			if (cp.getPosition() == CuePoint.Position.PRE_ROLL) {
				cuePointStates.put(0, false);
			} else if (cp.getPosition() == CuePoint.Position.MID_ROLL) {
				cuePointStates.put(cp.getCuePointTime(), false);
			} else {
				// Integer.MAX_VALUE keeps the post-roll entry last in the sorted map.
				cuePointStates.put(Integer.MAX_VALUE, false);
				// POST ROLL
			}
		}
	}
	
	private void setupPlayback(EPRFMAd adRFM) {
		try {
			// A failure during setup is only printed; the caller still goes on to request an ad.
			playbackController.setup(adRFM.getAdDisplayContainer(), adRFM.getContentProgressProvider(),this, cuePointStates);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public interface AdLoaderCallback {
		public void onAdLoaded ();
		public void onAdError (RFMError error);	
	}
	
	/**
	 * Reuses the ad and callback reference stored by requestAdForExternalPlayer; before that call
	 * both are null.
	 */
	public void requestAd(RFMAdRequest.VastAdPosition adPos){
		playbackController.requestAd(adPos, callbackRef, ad);
	}
}
