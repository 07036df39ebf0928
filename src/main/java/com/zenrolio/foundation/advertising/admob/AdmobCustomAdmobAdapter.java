/*
 * Plugs AdMob banners into the BaseCustomEventBanner mediation flow. It builds a cacheable banner
 * request from the ad unit id in the server JSON and reports AdMobBannerAdUnitConfiguration as the
 * configuration type it serves.
 */
package com.zenrolio.foundation.advertising.admob;

import android.content.Context;

import com.zenrolio.foundation.advertising.admob.configuration.AdMobBannerAdUnitConfiguration;
import com.zenrolio.foundation.advertising.admob.mediation.BaseCustomEventBanner;
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.android.advertising.mediation.cache.ICacheableBannerAdRequest;
import com.zenrolio.foundation.diagnostics.Log;
import com.zenrolio.foundation.diagnostics.LogFactory;
import com.zenrolio.foundation.general.diagnostics.LogLevel;
import com.google.android.gms.ads.AdSize;

import org.json.JSONException;
import org.json.JSONObject;

public class AdmobCustomAdmobAdapter extends BaseCustomEventBanner {
    /**
     * Shared by every instance, handed to the base class and logging at Info level.
     */
    private static final Log log = LogFactory.createLog("AdmobCustomAdmobAdapter", LogLevel.Info);

    public AdmobCustomAdmobAdapter() {
        super(log);
    }

    @Override
    public ICacheableBannerAdRequest createBannerAdRequest(Context context, AdSize adSize, JSONObject jSONObject) throws JSONException {
        // getString throws JSONException when "id" is absent, so a missing id fails here instead
        // of producing a request.
        return AdmobCacheableBannerAdRequest.create(context, jSONObject.getString("id"), adSize);
    }

    @Override
    public Class<? extends AdUnitConfiguration> getAdType() {
        return AdMobBannerAdUnitConfiguration.class;
    }
}
