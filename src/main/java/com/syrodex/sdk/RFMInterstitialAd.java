/*
 * Wraps one RFMAdHandler, set up in the constructor for full-screen interstitial display with
 * hardware acceleration on. Both request methods mark the RFMAdRequest with request type "2" and
 * pass it to the handler: requestCachedRFMAd caches an ad for a later show(), while requestRFMAd
 * uses the handler's plain request path. The handler's view listener is an internal listener that
 * logs each event and forwards it to adListener, which it reads at the moment of the event. The
 * public listener can therefore be swapped or cleared at any time without re-registering on the
 * handler. reset() destroys the handler's ad view and clears both listener fields.
 */
package com.syrodex.sdk;

import android.content.Context;

import com.syrodex.util.RFMLog;

/**
 *
 * API for constructing and displaying Interstitial Ad Creatives.
 *
 */
public class RFMInterstitialAd
{
	public final String									tag	=	"RFMInterstitialAd";

	/**
	 * Assigned once in the constructor and never set back to null here, so the null checks below
	 * only matter if a caller clears this public field.
	 */
	public RFMAdHandler									adHandler;

	/**
	 * The app-facing listener, read by every internal callback through getListener; while it is
	 * null, events are only logged.
	 */
	public RFMInterstitialAdViewListener				adListener;

	public RFMInterstitialAdViewListener				internalListener;

	/**
	 * Constructor is used for constructing interstitial ad
	 * @param context
	 */
	public RFMInterstitialAd(Context context)
	{
		// The handler must exist before initInternalListener runs, because that method registers
		// on adHandler and would throw otherwise; the handler starts with a null listener, and the
		// internal one is attached next.
		initHandler(context, null);
		initInternalListener();
	}

	/**
	 * Requests a full screen interstitial ad creative to be cached.
	 * 
	 * @param adRequest
	 *            the ad request
	 * @return true if the request was made, false otherwise.
	 */
	public boolean requestCachedRFMAd(RFMAdRequest adRequest)
	{
		if (adHandler == null)
			return false;
		if (adRequest != null) {
			// This mutates the caller's request object; a null request skips the marking but is
			// still passed to the handler.
			adRequest.setRequestType("2");			
		}
		// The result is whatever the handler reports about whether the request was made.
		return adHandler.requestCachedRFMAd(adRequest);
	}
	
	public boolean requestRFMAd(RFMAdRequest adRequest)
	{
		if (adHandler == null)
			return false;
		if (adRequest != null) {
			adRequest.setRequestType("2");			
		}
		return adHandler.requestRFMAd(adRequest);
	}

	public void reset()
	{
		if (adHandler != null)
			adHandler.rfmAdViewDestroy();
		// Once this is null, getListener returns null, so any later internal callback logs and
		// forwards nothing.
		adListener = null;
		internalListener = null;
	}

	public void setRFMInterstitialAdListener(RFMInterstitialAdViewListener adViewListener)
	{
		// This takes effect on the next event, since each callback looks the listener up again.
		adListener = adViewListener;
	}

	/**
	 * This method shows the cached Ad.
	 * 
	 * @return Ad Creative is succesfully displayed or not
	 */
	public boolean show()
	{
		if (adHandler == null)
			return false;

		try {
			// Any exception thrown while showing is swallowed, logged at debug level, and reported
			// as false.
			return adHandler.showCachedAd();	
		} catch (Exception e) {
			if(RFMLog.canLogDebug()){
				RFMLog.d(tag, "adRequestStatus","Failed to display Interstitial Ad");
			}
		} 
		return false;

	}

	private void initHandler(Context context, RFMAdViewListener adViewListener)
	{
		if (adHandler == null) {
			adHandler = new RFMAdHandler(context, adViewListener, null);
			adHandler.enableHWAcceleration(true);
			// Full-screen mode is what separates this handler from one used for banner-style
			// views.
			adHandler.setFullScreenForInterstitial(true);			
		}
	}

	/**
	 * Set the {@code RFMInterstitialAdOnCompleteListener}
	 * 
	 * @param listener
	 */
	public void setOnCompleteListener(RFMInterstitialAdOnCompleteListener listener)
	{

		// There is no null check, which relies on the constructor always creating adHandler.
		adHandler.setRFMInterstitialAdOnCompleteListener(listener);

	}

	private void initInternalListener()
	{
		internalListener = new RFMInterstitialAdViewListener() {

			@Override
			public void onInterstitialAdDismissed(RFMAdView adView)
			{
				if (RFMLog.canLogVerbose())
					RFMLog.v(tag, "FullScreen Interstitial", "RFM Ad: Interstitial ad dismissed");
				// The listener is read twice, so a listener cleared between the check and the call
				// from another thread could still cause a failure.
				if (getListener(RFMInterstitialAd.this) != null) {
					getListener(RFMInterstitialAd.this).onInterstitialAdDismissed(adView);
				}
			}

			@Override
			public void onInterstitialAdWillDismiss(RFMAdView adView)
			{
				if (RFMLog.canLogVerbose())
					RFMLog.v(tag, "FullScreen Interstitial", "RFM Ad: Interstitial will dismiss");
				if (getListener(RFMInterstitialAd.this) != null) {
					getListener(RFMInterstitialAd.this).onInterstitialAdWillDismiss(adView);
				}
			}

			@Override
			public void onAdFailed(RFMAdView adView)
			{
				if (RFMLog.canLogVerbose())
					RFMLog.v(tag, "FullScreen Interstitial", "RFM Ad: Failed");
				if (getListener(RFMInterstitialAd.this) != null) {
					getListener(RFMInterstitialAd.this).onAdFailed(adView);
				}
			}

			@Override
			public void onAdReceived(RFMAdView adView)
			{
				if (RFMLog.canLogVerbose())
					RFMLog.v(tag, "FullScreen Interstitial", "RFM Ad: Received");
				if (getListener(RFMInterstitialAd.this) != null) {
					getListener(RFMInterstitialAd.this).onAdReceived(adView);
				}
			}
			
			@Override
			public void onAdRequested(String requestURL, boolean requestStatus)
			{
				if (RFMLog.canLogVerbose())
					RFMLog.v(tag, "FullScreen Interstitial", "RFM Ad: Requesting Url:" + requestURL);
				if (getListener(RFMInterstitialAd.this) != null) {
					getListener(RFMInterstitialAd.this).onAdRequested(requestURL, requestStatus);
				}
			}

			@Override
			public void onAdStateChangeEvent(RFMAdView adView, RFMAdViewListener.RFMAdViewEvent event)
			{
				if (RFMLog.canLogVerbose())
					RFMLog.v(tag, "FullScreen Interstitial", "RFM Ad: Ad state changed");
				if (getListener(RFMInterstitialAd.this) != null) {
					getListener(RFMInterstitialAd.this).onAdStateChangeEvent(adView, event);
				}
			}

			@Override
			public void onAdResized(RFMAdView adView, int width, int height)
			{
				if (RFMLog.canLogVerbose())
					RFMLog.v(tag, "FullScreen Interstitial", "RFM Ad: Resized");
				if (getListener(RFMInterstitialAd.this) != null) {
					getListener(RFMInterstitialAd.this).onAdResized(adView, width, height);
				}
			}

			@Override
			public void didDisplayAd(RFMAdView adView)
			{
				if (RFMLog.canLogVerbose())
					RFMLog.v(tag, "FullScreen Interstitial", "RFM Ad: Into didDisplayAd");
				if (getListener(RFMInterstitialAd.this) != null) {
					getListener(RFMInterstitialAd.this).didDisplayAd(adView);
				}
			}

			@Override
			public void didFailedToDisplayAd(RFMAdView adView, String message)
			{
				if (RFMLog.canLogVerbose())
					RFMLog.v(tag, "FullScreen Interstitial", "RFM Ad: Failed to display Ad");
				if (getListener(RFMInterstitialAd.this) != null) {
					getListener(RFMInterstitialAd.this).didFailedToDisplayAd(adView, message);

				}

			}

		};

		// Once registered, every handler event passes through the forwarding methods above.
		adHandler.setRFMAdViewListener(internalListener);

	}

	/**
	 * Static accessor the anonymous listener uses to reach the outer instance's current
	 * adListener.
	 */
	public static RFMInterstitialAdViewListener getListener(RFMInterstitialAd rfmInterstitialAd)
	{
		return rfmInterstitialAd.adListener;
	}

	/**
	 * Set through setOnCompleteListener and handed straight to the handler, which owns when these
	 * callbacks fire.
	 */
	public interface RFMInterstitialAdOnCompleteListener
	{
		void onAdCompleted(String proxyAd);

		void onAdCompletedWithDetail(String rfmAdId, String rfmAdPlayId);

		void onAdFailed(String proxyAd);

		void onAdFailedWithDetail(String rfmAdId, String rfmAdPlayId);
	}

}
