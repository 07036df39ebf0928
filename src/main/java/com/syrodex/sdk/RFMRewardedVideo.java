package com.syrodex.sdk;

import android.content.Context;

import com.syrodex.util.RFMLog;

import java.util.HashMap;

/**
 * RFMRewardedVideo provides functionality for requesting and displaying rewarded video ads.
 * Ads are requested with {@link #requestAd(Context, RFMAdRequest, LoadRewardedVideoListener)},
 * kept per RFM app id, and shown with {@link #show(String, ShowRewardedVideoListener)} once the
 * {@link LoadRewardedVideoListener} callback reports success.
 */
public class RFMRewardedVideo {
    
    /**
     * Keyed by RFM app id, so a new request for the same id replaces the old ad's listeners and
     * resets it. destroyAll sets this to null, which is why requestAd and show check for null.
     */
    public static HashMap<String, RFMInterstitialAd> rewardedAds = new HashMap<String, RFMInterstitialAd>();
    /**
     * A single global listener, replaced on every show call, so callbacks from an ad shown earlier
     * go to the most recent caller.
     */
    public static ShowRewardedVideoListener showListener;
    
    /**
     * Callback interface for the results of loading a rewarded video ad through
     * {@link RFMRewardedVideo#requestAd(Context, RFMAdRequest, LoadRewardedVideoListener)}.
     */
    public interface LoadRewardedVideoListener{
        /**
         * Called when the video ad has loaded successfully
         * 
         * @param rfmAppId
         *        The app id of the ad that just completed caching
         */
        void onRewardedVideoAdLoadSuccess(final String rfmAppId);
        
        /**
         * Called when video ad failed to load/cache 
         * 
         * @param rfmAppId
         *        The app id of the ad that failed to cache
         * @param error
         *        Detailed error
         */
        void onRewardedVideoAdLoadFailure(final String rfmAppId, final String error);
    }
    
    /**
     * Callback interface for rewarded video playback events.
     */
    public interface ShowRewardedVideoListener {
        void onRewardedVideoAdStarted(final String rfmAppId);
        void onRewardedVideoAdCompleted(final String rfmAppId, final String error);
        void onRewardedVideoAdClosed(final String rfmAppId);
        void onRewardedVideoAdPlaybackError(final String rfmAppId, final String error);
    }
    
    /**
     * Requests and caches a rewarded video ad for the given request. An ad previously
     * created for the same app id is reset and reused. Callbacks are delivered to
     * {@link LoadRewardedVideoListener}.
     *
     * @param context
     *        The application context
     * @param adRequest
     *        The ad request for which the video ad will be cached
     * @param loadListener
     *        The listener that will receive ad event callback methods
     * @return
     *       boolean indicating if caching for a video adview has been accepted.
     */
    public static boolean requestAd(final Context context, final RFMAdRequest adRequest, final LoadRewardedVideoListener loadListener) {
        // Recreates the map after destroyAll.
        if (rewardedAds == null) {
            rewardedAds = new HashMap<String, RFMInterstitialAd>();
        }
        //Reuse previous RFM Ads if already created
        final RFMInterstitialAd rewardedAd;
        if (rewardedAds.get(adRequest.getRFMAppId()) == null) {
            rewardedAd = new RFMInterstitialAd(context);
        } else {
            rewardedAd = rewardedAds.get(adRequest.getRFMAppId());
            rewardedAd.reset();
        }
        // The ad is stored before loading starts, so show can find it while the load is still in
        // progress.
        rewardedAds.put(adRequest.getRFMAppId(), rewardedAd);
        rewardedAd.setRFMInterstitialAdListener(new RFMInterstitialAdViewListener() {
            
            @Override
            public void onInterstitialAdWillDismiss(RFMAdView adView) {
                
            }
            
            @Override
            public void onInterstitialAdDismissed(RFMAdView adView) {
                
            }
            
            @Override
            public void onAdStateChangeEvent(RFMAdView adView, RFMAdViewListener.RFMAdViewEvent viewEvent) {
                
            }
            
            @Override
            public void onAdResized(RFMAdView adView, int width, int height) {
                
            }
            
            @Override
            public void onAdRequested(String url, boolean requestStatus) {
                
            }
            
            @Override
            public void onAdReceived(RFMAdView adView) {
                if (loadListener != null) {
                    // The app id comes from the view's own request when a view is given, and from
                    // this call's request otherwise.
                    if (adView == null) {
                        loadListener.onRewardedVideoAdLoadSuccess(adRequest.getRFMAppId());
                    } else {
                        loadListener.onRewardedVideoAdLoadSuccess(adView.getAdRequest().getRFMAppId());
                    }
                }
            }
            
            @Override
            public void onAdFailed(RFMAdView adView) {
                if (loadListener != null) {
                    if (adView == null) {
                        // Load failures always carry an empty error string.
                        loadListener.onRewardedVideoAdLoadFailure(adRequest.getRFMAppId(), "");
                    } else {
                        loadListener.onRewardedVideoAdLoadFailure(adView.getAdRequest().getRFMAppId(), "");
                    }
                }
            }
            
            @Override
            public void didFailedToDisplayAd(RFMAdView adView, String reason) {
                
            }
            
            @Override
            public void didDisplayAd(RFMAdView adView) {
                if (RFMLog.canLogVerbose()) {
                    RFMLog.v("RFMRewardedVideo", "RFMRewardedVideo",
                            "RFM Ad: Into didDisplayAd");
                }
                
            }
        });
        
        // onAdCompleted is the video's start and onAdFailed its close; the detail callbacks carry
        // the reward or the playback error. The listener is looked up at the time of each event,
        // so it reaches whoever called show last.
        rewardedAd.setOnCompleteListener(new RFMInterstitialAd.RFMInterstitialAdOnCompleteListener() {
            
            @Override
            public void onAdCompleted(String adId) {
                if (getShowListener() != null) {
                    getShowListener().onRewardedVideoAdStarted(adId);
                }
            }

            @Override
            public void onAdFailedWithDetail(String adId, String errMsg) {
                if (getShowListener() != null) {
                    getShowListener().onRewardedVideoAdPlaybackError(adId, errMsg);
                }
                
            }

            @Override
            public void onAdCompletedWithDetail(String adId, String msg) {
                if (getShowListener() != null) {
                    getShowListener().onRewardedVideoAdCompleted(adId, msg);
                }
                
            }

            @Override
            public void onAdFailed(String adId) {
                if (getShowListener() != null) {
                    getShowListener().onRewardedVideoAdClosed(adId);
                }
                
            }
        });
        
        // Always returns true once the request is issued; the actual outcome only arrives through
        // loadListener.
        rewardedAd.requestCachedRFMAd(adRequest);
        return true;
    }
    
    /**
     * Shows the cached rewarded video ad for the given app id.
     * 
     * @param rfmAppId
     *        The app id of the ad to show
     * @param listener
     *        The listener that will receive callback methods on show status
     * @return
     *        True if show was successful
     */
    public static boolean show(final String rfmAppId, final ShowRewardedVideoListener listener) {
        // Stored before the null checks, so the listener is replaced even when show returns false.
        showListener = listener;
        
        // After destroyAll no callback fires here, so a caller only learns of the failure from the
        // return value.
        if (rewardedAds == null) {
            return false;
        }
        
        RFMInterstitialAd rewardedAd = rewardedAds.get(rfmAppId);
        boolean isShowSuccessful = false;
        if (rewardedAd != null) {
            isShowSuccessful = rewardedAd.show();
        } else {
            // A null listener passed in here throws a NullPointerException on this path and the
            // next.
            showListener.onRewardedVideoAdPlaybackError(rfmAppId, "RFM Ad request missing");
        }
        
        // A missing ad reports two playback errors: "request missing" here, then "invalid state".
        if (!isShowSuccessful) {
            showListener.onRewardedVideoAdPlaybackError(rfmAppId, "RFM Ad has invalid state");
        }
        
        return isShowSuccessful;
    }
    
    /**
     * Resets the rewarded video ad for the given app id
     *
     * @param rfmAppId
     *        The app id of the ad to destroy
     */
    public static void destroy(final String rfmAppId) {
        if (rewardedAds != null && !rewardedAds.isEmpty()) {
            RFMInterstitialAd rewardedAd = rewardedAds.get(rfmAppId);
            if (rewardedAd != null) {
                // The ad is reset but kept in the map, so a later requestAd for this id reuses it.
                rewardedAd.reset();
            }
        }
        
    }
    
    /**
     * Clears all the rewarded video ad instances and the show listener
     *
     */
    public static void destroyAll() {
        showListener = null;
        if (rewardedAds != null) {
            rewardedAds.clear();
            rewardedAds = null;
        }
        
    }
    
    /**
     * Retrieves show listener
     * @return ShowRewardedVideoListener object
     */
    public static ShowRewardedVideoListener getShowListener() {
        return showListener;
    }
}
