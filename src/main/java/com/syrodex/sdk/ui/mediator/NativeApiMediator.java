/*
 * Loads a native ad response and reports the outcome to the mediator listener. loadAd takes the
 * native response from the AdResponse or parses it from the creative code. Without a video asset
 * it reports the ad as loaded straight away. With a video asset it resolves the VAST tag in the
 * background first. On success, handleVastInfo builds an RFMVastInfo sized to adView and stores it
 * in adBundle, and attachVideo builds a media view from that bundle and sets it, with the
 * best-matched media URL, on the native Video asset. resetMediatorAdView later removes cached
 * images and video and destroys the response.
 */
package com.syrodex.sdk.ui.mediator;

import android.net.Uri;
import android.os.Bundle;

import com.syrodex.sdk.AdResponse;
import com.syrodex.sdk.NativeConfigInfo;
import com.syrodex.sdk.RFMNativeAdResponse;
import com.syrodex.sdk.RFMNativeAssets;
import com.syrodex.sdk.vast.RFMVastInfo;
import com.syrodex.sdk.vast.VASTUtils;
import com.syrodex.sdk.vast.VASTXMLHandler;
import com.syrodex.sdk.vast.VASTXMLInfo;
import com.syrodex.sdk.vast.views.RFMNativeMediaView;
import com.syrodex.util.RFMCacheManager;
import com.syrodex.util.RFMLog;

import java.util.HashMap;
import java.util.Map;

public class NativeApiMediator extends RFMBaseMediator {
    public final static String LOG_TAG = "NativeApiMediator";

    /**
     * Stays null until loadAd finds or parses a response; attachVideo, the cache-clearing methods
     * and resetMediatorAdView all read it.
     */
    public RFMNativeAdResponse nativeAdResponse = null;
    public NativeConfigInfo nativeConfig = null;
    /**
     * Replaced by a fresh Bundle on each successful VAST parse, so the media view built in
     * attachVideo sees only the current ad's entries.
     */
    public Bundle adBundle = new Bundle();

    public NativeApiMediator() {
        super();
    }

    /**
     * Copies the listener into a local so the null check and the call use the same reference; with
     * no listener the load result is dropped.
     */
    private void notifyAdLoaded() {
        //notify that ad is loaded
        RFMMediatorListener mediatorListener = this.mediatorListener;
        if (null != mediatorListener) {
            mediatorListener.OnMediatorDidFinishLoadingAd("native", nativeAdResponse);
        }
    }

    /**
     * Parsing runs in the background with adView's user agent, so adView must be set. Success
     * continues in handleVastInfo, and a parse error is reported as a fatal load failure.
     */
    private void extractVastTag(final String vastTag) {
        VASTXMLHandler handler = new VASTXMLHandler(new VASTXMLHandler.VASTXMLHandlerListener() {

            @Override
            public void onSuccess(VASTXMLInfo vastInfo) {
                handleVastInfo(vastInfo);
            }

            @Override
            public void onError(String cause) {
                final RFMMediatorListener mediatorListener = NativeApiMediator.this.mediatorListener;
                if (null != mediatorListener) {
                    mediatorListener.OnMediatorDidFailToLoadAd(cause, true);
                }
            }

        });

        handler.extractVastInBackground(vastTag, adView.getUserAgent());
    }

    /**
     * Always returns false; this mediator does not display the creative itself.
     */
    @Override
    public boolean displayCreative() {

        return false;
    }

    @Override
    public void loadAdWithParams(String params) {
    }

    @Override
    public void loadAd(AdResponse adResponse) {
        // A missing response is reported as a non-fatal failure, and nothing else is done.
        if (null == adResponse) {
            final RFMMediatorListener mediatorListener = this.mediatorListener;
            if (null != mediatorListener) {
                mediatorListener.OnMediatorDidFailToLoadAd("Invalid response from RFM", false);
            }
        } else {
            // Prefers the pre-parsed native response. Otherwise it parses the creative code's
            // string form, and fromJSON receives null when there is no creative code.
            nativeAdResponse = adResponse.getNativeAdResponse();
            if (nativeAdResponse == null) {
                String creativeJson = null;
                if (adResponse.getCreativeCode() != null) {
                    creativeJson = adResponse.getCreativeCode().toString();
                }
                nativeAdResponse = RFMNativeAdResponse.fromJSON(creativeJson);
            }
            if (nativeAdResponse != null) {
                final RFMNativeAssets nativeAssets = nativeAdResponse.getNativeAssets();
                // A video asset delays the loaded callback until the VAST tag has been resolved
                // asynchronously; image-only ads are reported loaded at once.
                if (nativeAssets != null && nativeAssets.getVideo() != null) {
                    final String vastTag = nativeAssets.getVideo().getVastTag();

                    // Create VAST view here to allow RFM SDK to keep track of the ad
                    extractVastTag(vastTag);
                } else {
                    // No video to download
                    // notify that ad is loaded
                    notifyAdLoaded();
                }
            } else {
                // There is a problem with the response, notify SDK
                final RFMMediatorListener mediatorListener = this.mediatorListener;
                if (null != mediatorListener) {
                    mediatorListener.OnMediatorDidFailToLoadAd("No native Ads available", false);
                }
            }
        }
    }

    /**
     * createVastInfo returns null only when filling the info threw. The ad is then still reported
     * loaded, with the raw native response and no media view attached.
     */
    private void handleVastInfo(VASTXMLInfo xmlInfo) {
        RFMVastInfo vastInfo = createVastInfo(xmlInfo);

        if (vastInfo == null) {
            RFMLog.i(LOG_TAG, "native", "Failed to parse Vast tag in native Ad, return raw response for native video");
            // Notify ad loaded
            notifyAdLoaded();
        } else {
            // Generate the bundle from ad info
            adBundle = new Bundle();
            // VastImplementation's constructor reads the "broadcastid" and "RFMVastInfo" entries
            // back out of this bundle.
            adBundle.putString("creativeType", "vast2");
            // The key is adView's hashCode widened to a long.
            adBundle.putLong("adkey", (long) adView.hashCode());
            adBundle.putLong("broadcastid", adView.getBroadcastId());
            adBundle.putSerializable("RFMVastInfo", vastInfo);

            // Attach local URL to NativeAssets.Video object
            String videoUri = vastInfo.getBestMatchUriStr();
            // Must run after adBundle is filled, because attachVideo builds the media view from
            // that bundle.
            attachVideo(videoUri, null);

            // notify that ad is loaded
            notifyAdLoaded();
        }
    }

    private void attachVideo (String videoUri, String localPath) {
        // Attach URI to NativeAssets.Video object
        Bundle bundle = adBundle;
        RFMNativeMediaView mediaView = new RFMNativeMediaView(adView.getContext(), null, bundle);
        // Native assets and video are non-null here, because handleVastInfo is reached only
        // through the video branch of loadAd.
        RFMNativeAssets.Video video = nativeAdResponse.getNativeAssets().getVideo();
        if (null == localPath) {
            video.setCachedUrl(localPath);
        }

        video.setUrl(videoUri);
        video.setMediaView(mediaView);
    }
    
    /**
     * Every native video gets skip disabled and playback mode 2. With no adView it returns a bare
     * RFMVastInfo rather than null; any exception while filling the fields yields null.
     */
    private RFMVastInfo createVastInfo(VASTXMLInfo xmlInfo) {
        Map<String, Object> serverParams = new HashMap<String, Object>();
        serverParams.put("skipEnabled", false);
        serverParams.put("playback", 2);

        RFMVastInfo info = new RFMVastInfo();
        if (adView == null) {
            return info;
        }

        try {
            info.setIsfullScreen(false);
            info.setAdHeight(adView.getHeight());
            info.setAdWidth(adView.getWidth());
            boolean isCacheable =  adView.isCacheableAd();  
            info.setCacheableAd(isCacheable);
            
            // Chooses the inline media file that best fits the view's current width and height; if
            // none matches, the best-match URI string stays unset.
            final Uri uri = VASTUtils.getBestMatchedMediaFileUri(xmlInfo.getInLine(), adView.getWidth(), adView.getHeight(), adView.getContext());
            if (uri != null) {
                info.setBestMatchUriStr(uri.toString());
            }
            info.setVASTXMLInfo(xmlInfo);
            info.setServerParams(serverParams);
            info.setIsRewardedVideo(false);
        } catch (Exception e) {
            if (RFMLog.canLogVerbose()) {
                e.printStackTrace();
            }
            info = null;
        }
        return info;
    }

    @Override
    public void resetMediatorAdView() {
        // Nothing is cleared or destroyed before a response has been loaded.
        if (nativeAdResponse != null) {
            clearCaches();
            nativeAdResponse.destroy();
        }
    }

    /**
     * Cache keys are the decimal string of the URL's hashCode, so a URL whose hashCode is -42 is
     * removed under "-42". Images use cache type 0, and only slots 1 and 3 are cleared.
     */
    private void clearImagesFromCache() {
        if (RFMLog.canLogDebug()) {
            RFMLog.d(LOG_TAG, "native", "Attempt to clear images from cache");
        }
        if (nativeAdResponse.getImage(1) != null && nativeAdResponse.getImage(1).getUrl() != null) {
            String iconKey = Integer.toString(nativeAdResponse.getImage(1).getUrl().hashCode());
            RFMCacheManager.instance(adView.getContext()).remove(iconKey, 0);
        }
        if (nativeAdResponse.getImage(3) != null && nativeAdResponse.getImage(3).getUrl() != null) {
            String mainImageKey = Integer.toString(nativeAdResponse.getImage(3).getUrl().hashCode());
            RFMCacheManager.instance(adView.getContext()).remove(mainImageKey, 0);
        }
    }

    /**
     * Returns false when there is no video; otherwise it returns the cache manager's result for
     * removing the URL-hash key under cache type 1.
     */
    private boolean clearVideoFromCache() {
        if (RFMLog.canLogDebug()) {
            RFMLog.d(LOG_TAG, "native", "Attempt to clear video from cache");
        }
        if (nativeAdResponse.getVideo() == null) {
            return false;
        }

        String videoKey = Integer.toString(nativeAdResponse.getVideo().getUrl().hashCode());
        return RFMCacheManager.instance(adView.getContext()).remove(videoKey, 1);
    }

    /**
     * Clear all cached image and video files
     */
    private void clearCaches() {
        // Separate try blocks mean a failure while clearing images still lets the video be
        // cleared.
        try {
            clearImagesFromCache();
        } catch (Exception e) {
            if (RFMLog.canLogVerbose()) {
                e.printStackTrace();
            }
        }

        try {
            clearVideoFromCache();
        } catch (Exception e) {
            if (RFMLog.canLogVerbose()) {
                e.printStackTrace();
            }
        }
    }
}
