package com.syrodex.sdk;

import android.content.Context;
import android.location.Location;
import android.util.DisplayMetrics;
import android.util.Pair;

import com.syrodex.util.GooglePlayServicesTask;
import com.syrodex.util.RFMUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What an ad view asks the ad server for: the server, publisher and app ids, the ad size, the kind
 * of ad (banner, interstitial), targeting key/values and location. AdManager posts it to
 * {@code getRFMServerName() + "ad_request"} as form parameters.
 */
public class RFMAdRequest {

    /** The server a request goes to when its caller names none. */
    public static final String DEFAULT_REQUEST_HOST = "http://mrp.rubiconproject.com/";

    /** Where a video ad stands in the content: before, in the middle of or after it. */
    public enum VastAdPosition {
        PRE, MID, POST
    }

    /**
     * The values of rfm_ad_type.
     */
    public static final String REQUEST_TYPE_BANNER = "1";
    public static final String REQUEST_TYPE_INTERSTITIAL = "2";

    public String rfmServerName;
    public String rfmPubId;
    public String rfmAppId;
    public float adWidth;
    public float adHeight;
    public boolean adInterstitial;
    public boolean cacheableAd;
    /**
     * Banner until set. A request of type "2" counts as interstitial even when adInterstitial is
     * false.
     */
    public String requestType = REQUEST_TYPE_BANNER;
    public Location location;
    /**
     * Never null: setTargetingParams swaps a null for an empty map.
     */
    public HashMap<String, String> targetingInfo = new HashMap<String, String>();

    public RFMAdRequest() {
    }

    /**
     * @param serverName the ad server's base URL, ending in "/"
     * @param pubId      the publisher's id
     * @param appId      the app (zone) id
     */
    public void setRFMParams(String serverName, String pubId, String appId) {
        this.rfmServerName = serverName;
        this.rfmPubId = pubId;
        this.rfmAppId = appId;
    }

    public String getRFMServerName() {
        return rfmServerName;
    }

    public String getRFMPubId() {
        return rfmPubId;
    }

    public String getRFMAppId() {
        return rfmAppId;
    }

    /** The ad's size in dp. */
    public void setAdDimensionParams(float width, float height) {
        this.adWidth = width;
        this.adHeight = height;
    }

    public float getRFMAdWidth() {
        return adWidth;
    }

    public float getRFMAdHeight() {
        return adHeight;
    }

    public void setRFMAdAsInterstitial(boolean interstitial) {
        this.adInterstitial = interstitial;
    }

    /** Set as interstitial, or of the interstitial request type ("2"). */
    public boolean isAdInterstitial() {
        return adInterstitial || REQUEST_TYPE_INTERSTITIAL.equals(requestType);
    }

    public void setCacheableAd(boolean cacheable) {
        this.cacheableAd = cacheable;
    }

    public boolean isCacheableAd() {
        return cacheableAd;
    }

    public boolean isAdNative() {
        return false;
    }

    /** Whether the server is asked for its sample custom data instead of an ad. */
    public boolean hasRequestedCustomData() {
        return false;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public String getRequestType() {
        return requestType;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public boolean isLocationConfigured() {
        return location != null;
    }

    /** Targeting key/values sent with the request; a null map clears them. */
    public void setTargetingParams(HashMap<String, String> targeting) {
        // The map is kept, not copied, so the caller's later changes go out with the next request.
        this.targetingInfo = targeting != null ? targeting : new HashMap<String, String>();
    }

    /** The request's own targeting map; changes to it go out with the next request. */
    public HashMap<String, String> getTargetingInfoHashMap() {
        return targetingInfo;
    }

    /** The form parameters of this request. */
    public List<Pair> createRFMRequestParamsList(Context context) {
        List<Pair> params = new ArrayList<Pair>();
        params.add(new Pair("rfm_pub_id", rfmPubId));
        params.add(new Pair("rfm_app_id", rfmAppId));
        params.add(new Pair("rfm_ad_type", requestType));
        // Sizes are truncated, not rounded: 320.9 dp goes out as "320".
        params.add(new Pair("rfm_ad_width", Integer.toString((int) adWidth)));
        params.add(new Pair("rfm_ad_height", Integer.toString((int) adHeight)));
        params.add(new Pair("rfm_interstitial", Boolean.toString(adInterstitial)));
        if (location != null) {
            params.add(new Pair("lat", Double.toString(location.getLatitude())));
            params.add(new Pair("long", Double.toString(location.getLongitude())));
        }
        if (context != null) {
            // Screen size in pixels and density. Without a context or metrics, these params are
            // left out.
            DisplayMetrics metrics = RFMUtils.fetchScreenSize(context);
            if (metrics != null) {
                params.add(new Pair("screen_w", Integer.toString(metrics.widthPixels)));
                params.add(new Pair("screen_h", Integer.toString(metrics.heightPixels)));
                params.add(new Pair("density", Float.toString(metrics.density)));
            }
        }
        // Targeting pairs go last. A key equal to a built-in name is sent a second time rather
        // than replacing it.
        for (Map.Entry<String, String> entry : targetingInfo.entrySet()) {
            params.add(new Pair(entry.getKey(), entry.getValue()));
        }
        return params;
    }

    /** The id parameters sent with each request: the advertising id and its tracking choice. */
    public static List<Pair> getAdvertisingInfoParams(GooglePlayServicesTask.AdvertisingInfo info) {
        List<Pair> params = new ArrayList<Pair>();
        // Without an advertising id, neither adid nor lmt is sent. lmt is "1" when the user limits
        // ad tracking.
        if (info != null && info.getId() != null) {
            params.add(new Pair("adid", info.getId()));
            params.add(new Pair("lmt", info.isLimitAdTrackingEnabled() ? "1" : "0"));
        }
        return params;
    }

    /** Where the request goes. */
    public String getRequestUrl() {
        // Plain concatenation, so the server name must end in "/": "x/" gives "x/ad_request".
        return rfmServerName + "ad_request";
    }

    /** A one-line description of the request, for logs and listeners. */
    public String getRequestInfo() {
        // Holds only ids, type and size; targeting and location stay out of this line.
        return getRequestUrl() + "?rfm_pub_id=" + rfmPubId + "&rfm_app_id=" + rfmAppId
                + "&rfm_ad_type=" + requestType + "&size=" + (int) adWidth + "x" + (int) adHeight;
    }

    /** The request as it goes into an ad issue report. */
    public String toReportString() {
        return getRequestInfo() + " targeting=" + targetingInfo + " location=" + isLocationConfigured()
                + " cacheable=" + cacheableAd;
    }

    /**
     * Sends the request itself. Only an extension request class does this (AdManager calls it
     * for such a class alone); a plain request is sent by AdManager and answers false here.
     */
    public boolean performRequest(AdResponseHandler handler, int requestId) {
        return false;
    }
}
