package com.syrodex.sdk;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One ad of the ad server's answer. The answer is a JSON object whose "ads" array holds the ads to
 * try in order, each with its creative ("creative_api" names the kind, e.g. "native" or "mp" for a
 * mediation partner; "creative_code" the creative itself), its tracking URLs and timeouts. Values
 * set on the answer itself ("status", "forensics", ...) hold for every ad that does not set its
 * own. An answer without "ads" that has a creative is read as a single ad.
 */
public class AdResponse {

    /**
     * Fallbacks when neither the ad nor the answer sets a timeout: 10 s for each ad, 30 s for the
     * whole answer.
     */
    public static final long DEFAULT_AD_TIMEOUT_MS = 10000L;
    public static final long DEFAULT_RESPONSE_TIMEOUT_MS = 30000L;

    /** Which mediation partner's adapter serves an "mp" ad, and with what parameters. */
    public static class MediationPartnerInfo {
        public final String adapterClassname;
        public final String partnerName;
        public final String params;

        public MediationPartnerInfo(String adapterClassname, String partnerName, String params) {
            this.adapterClassname = adapterClassname;
            this.partnerName = partnerName;
            this.params = params;
        }

        public String getAdapterClassname() {
            return adapterClassname;
        }

        public String getPartnerName() {
            return partnerName;
        }

        public String getParams() {
            return params;
        }
    }

    public String status;
    public String creativeApi;
    public String creativeCode;
    public String trackingURL;
    public String failTrackingURL;
    public long adTimeout = DEFAULT_AD_TIMEOUT_MS;
    public long responseTimeout = DEFAULT_RESPONSE_TIMEOUT_MS;
    public long cacheExpiry;
    public String rspValid;
    public boolean forensics;
    public boolean forensicsAutoRedirectBlocked;
    public String forensicsServer;
    public String fastLaneKey;
    public String fastLaneValue;
    public String reward;
    public String adWidth;
    public String adHeight;
    public MediationPartnerInfo mediationPartnerInfo;
    public RFMNativeAdResponse nativeAdResponse;
    /**
     * Set on the first getNativeAdResponse call, whatever the parse gives.
     */
    public boolean nativeParsed;

    public AdResponse() {
    }

    /**
     * Reads the server's answer.
     *
     * @throws JSONException when the body is not a JSON object
     */
    public static List<AdResponse> parseAdResponses(String body) throws JSONException {
        List<AdResponse> responses = new ArrayList<AdResponse>();
        // A null or blank body gives an empty list, not an exception.
        if (body == null || body.trim().length() == 0) {
            return responses;
        }
        JSONObject root = new JSONObject(body);
        // When "ads" is present it alone counts: the root's own creative is not added, entries
        // that are not objects are skipped, and an empty array gives an empty list.
        JSONArray ads = root.optJSONArray("ads");
        if (ads != null) {
            for (int i = 0; i < ads.length(); i++) {
                JSONObject ad = ads.optJSONObject(i);
                if (ad != null) {
                    responses.add(fromJSON(ad, root));
                }
            }
        } else if (root.has("creative_api") || root.has("creative_code")) {
            responses.add(fromJSON(root, root));
        }
        return responses;
    }

    private static AdResponse fromJSON(JSONObject ad, JSONObject root) {
        AdResponse response = new AdResponse();
        // Each string comes from the ad, else from the answer, else it is null.
        response.status = string(ad, root, "status");
        response.creativeApi = string(ad, root, "creative_api");
        response.creativeCode = string(ad, root, "creative_code");
        response.trackingURL = string(ad, root, "tracking_url");
        response.failTrackingURL = string(ad, root, "fail_tracking_url");
        response.rspValid = string(ad, root, "rsp_valid");
        response.forensicsServer = string(ad, root, "forensics_server");
        response.fastLaneKey = string(ad, root, "fastlane_key");
        response.fastLaneValue = string(ad, root, "fastlane_value");
        response.reward = string(ad, root, "reward");
        // Per-ad value, else the answer's, else the default.
        // {"ad_timeout":5000,"ads":[{},{"ad_timeout":2000}]} gives 5000 for the first ad and 2000
        // for the second.
        response.adTimeout = ad.optLong("ad_timeout", root.optLong("ad_timeout", DEFAULT_AD_TIMEOUT_MS));
        response.responseTimeout = ad.optLong("response_timeout", root.optLong("response_timeout", DEFAULT_RESPONSE_TIMEOUT_MS));
        response.cacheExpiry = ad.optLong("cache_expiry", root.optLong("cache_expiry", 0L));
        response.forensics = ad.optBoolean("forensics", root.optBoolean("forensics", false));
        response.forensicsAutoRedirectBlocked = ad.optBoolean("forensics_auto_redirect_blocked",
                root.optBoolean("forensics_auto_redirect_blocked", false));
        // Mediation is read from the ad alone, never from the answer.
        JSONObject mediation = ad.optJSONObject("mediation");
        if (mediation != null) {
            response.mediationPartnerInfo = new MediationPartnerInfo(mediation.optString("adapter_classname", null),
                    mediation.optString("partner", null), mediation.optString("params", null));
        }
        return response;
    }

    private static String string(JSONObject ad, JSONObject root, String key) {
        // An explicit JSON null falls through to the answer and then to null. Without this check
        // optString would return the text "null".
        if (ad.has(key) && !ad.isNull(key)) {
            return ad.optString(key);
        }
        if (root.has(key) && !root.isNull(key)) {
            return root.optString(key);
        }
        return null;
    }

    public String getStatus() {
        return status;
    }

    public String getCreativeApi() {
        return creativeApi;
    }

    public String getCreativeCode() {
        return creativeCode;
    }

    public String getTrackingURL() {
        return trackingURL;
    }

    public String getFailTrackingURL() {
        return failTrackingURL;
    }

    /** How long one mediator may take to load this ad, in ms. */
    public long getAdTimeout() {
        return adTimeout;
    }

    /** How long all the ads of the answer may take together, in ms. */
    public long getResponseTimeout() {
        return responseTimeout;
    }

    /** How long a cached copy of this ad stays good, in ms (0: no limit). */
    public long getCacheExpiry() {
        return cacheExpiry;
    }

    /** "false" when the server marks the ad as not to be used. */
    public String getRspValid() {
        return rspValid;
    }

    public boolean getForensics() {
        return forensics;
    }

    public boolean getForensicsAutoRedirectBlocked() {
        return forensicsAutoRedirectBlocked;
    }

    public String getForensicsServer() {
        return forensicsServer;
    }

    public String getFastLaneKey() {
        return fastLaneKey;
    }

    public String getFastLaneValue() {
        return fastLaneValue;
    }

    public String getReward() {
        return reward;
    }

    public MediationPartnerInfo getMediationPartnerInfo() {
        return mediationPartnerInfo;
    }

    /** The native ad in the creative code, or null when it holds none. */
    public synchronized RFMNativeAdResponse getNativeAdResponse() {
        // Parsed once, on the first call. The flag stays set even when the parse gives null, so a
        // creative without a native ad is not parsed again. Being synchronized keeps two threads
        // from parsing at once.
        if (!nativeParsed) {
            nativeParsed = true;
            nativeAdResponse = RFMNativeAdResponse.fromJSON(creativeCode);
        }
        return nativeAdResponse;
    }

    /**
     * Set by the caller; parsing never fills the size.
     */
    public void setAdWidth(String width) {
        this.adWidth = width;
    }

    public String getAdWidth() {
        return adWidth;
    }

    public void setAdHeight(String height) {
        this.adHeight = height;
    }

    public String getAdHeight() {
        return adHeight;
    }
}
