/*
 * Builds a native ad request: the constructor sets the server, publisher and app IDs and the
 * native request type, and createRFMRequestParamsList adds video and ad-mode parameters to those
 * of the base request.
 */
package com.syrodex.sdk;

import android.content.Context;
import android.util.Pair;

import java.util.List;

/** A request for a native ad: the assets, not a rendered creative. */
public class RFMNativeAdRequest extends RFMAdRequest {

    public static final String REQUEST_TYPE_NATIVE = "3";

    public boolean fetchVideoAds;
    public String adMode;

    public RFMNativeAdRequest(String serverName, String pubId, String appId) {
        setRFMParams(serverName, pubId, appId);
        setRequestType(REQUEST_TYPE_NATIVE);
    }

    @Override
    public boolean isAdNative() {
        return true;
    }

    public void fetchVideoAds(boolean fetch) {
        this.fetchVideoAds = fetch;
    }

    /** The layout mode asked of the server, e.g. "native3". */
    public void setRFMAdMode(String mode) {
        this.adMode = mode;
    }

    @Override
    public List<Pair> createRFMRequestParamsList(Context context) {
        List<Pair> params = super.createRFMRequestParamsList(context);
        // rfm_video is always sent as "true" or "false", so the server gets false when
        // fetchVideoAds was never called.
        params.add(new Pair("rfm_video", Boolean.toString(fetchVideoAds)));
        if (adMode != null) {
            params.add(new Pair("rfm_ad_mode", adMode));
        }
        return params;
    }
}
