/*
 * Holds the per-ad settings for a VAST video: whether it may be cached, the ad's width and height,
 * the URIs of a cached video file and of the best-matching media file, the parsed VASTXMLInfo, a
 * map of server parameters, and rewarded and full-screen flags. Every field is public and also has
 * a plain getter and setter, so callers may use either path. The class is Serializable, so every
 * value stored here, including each entry put in serverParams, must be serializable for the whole
 * object to serialize.
 */
package com.syrodex.sdk.vast;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class RFMVastInfo implements Serializable {
    public final static String VAST_CONFIG = "RFMVastInfo";

    public boolean cacheableAd;

    public int adWidth;

    public int adHeight;

    public String cachedVideoUri;

    public String bestMatchUri;

    public VASTXMLInfo vastXmlInfo;

    /**
     * Starts as an empty map rather than null, so getServerParams returns a usable map until
     * setServerParams replaces it.
     */
    public Map<String, Object> serverParams = new HashMap<String, Object>();

    /**
     * Defaults: not rewarded, and full screen unless a caller sets otherwise.
     */
    public boolean rewardedVideo = false;

    public boolean fullScreen = true;

    /**
     * @return the adWidth
     */
    public int getAdWidth() {
        return adWidth;
    }

    /**
     * @param adWidth
     *            the width to set
     */
    public void setAdWidth(int adWidth) {
        this.adWidth = adWidth;
    }

    /**
     * @return the adHeight
     */
    public int getAdHeight() {
        return adHeight;
    }

    /**
     * @param adHeight
     *            the height to set
     */
    public void setAdHeight(int adHeight) {
        this.adHeight = adHeight;
    }

    /**
     * @return the cachedVideoUri
     */
    public String getCachedVideoURI() {
        return cachedVideoUri;
    }

    /**
     * @param cachedUri
     *            the cachedVideoUri to set
     */
    public void setCachedVideoURI(String cachedUri) {
        this.cachedVideoUri = cachedUri;
    }

    /**
     * @return the bestMatchUri
     */
    public String getBestMatchUriStr() {
        return bestMatchUri;
    }

    /**
     * @param bestMatchUri
     *            the bestMatchUri to set
     */
    public void setBestMatchUriStr(String bestMatchUri) {
        this.bestMatchUri = bestMatchUri;
    }

    public boolean isCacheableAd() {
        return cacheableAd;
    }

    public void setCacheableAd(boolean cacheableAd) {
        this.cacheableAd = cacheableAd;
    }

    public VASTXMLInfo getVASTXMLInfo() {
        return vastXmlInfo;
    }

    public void setVASTXMLInfo(VASTXMLInfo vastXMLInfo) {
        this.vastXmlInfo = vastXMLInfo;
    }

    public Map<String, Object> getServerParams() {
        return serverParams;
    }

    /**
     * Stores the caller's map itself, not a copy, so later changes the caller makes to that map
     * show up here; passing null makes getServerParams return null.
     */
    public void setServerParams(Map<String, Object> serverParams) {
        this.serverParams = serverParams;
    }

    public boolean isRewardedVideo() {
        return rewardedVideo;
    }

    public void setIsRewardedVideo(boolean isRewardedVideo) {
        this.rewardedVideo = isRewardedVideo;
    }

    public boolean isfullScreen() {
        return fullScreen;
    }

    public void setIsfullScreen(boolean isFullScreen) {
        this.fullScreen = isFullScreen;
    }

}
