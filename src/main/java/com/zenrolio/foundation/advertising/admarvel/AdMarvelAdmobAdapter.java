/*
 * Plugs AdMarvel banners into the AdMob custom-event banner base. getCandidateSizes picks banner
 * sizes according to which size-specific ids the JSON configuration holds. createBannerAdRequest
 * then builds a cacheable AdMarvel banner request for a chosen size, reading that size's id and
 * the partner id from the same JSON.
 */
package com.zenrolio.foundation.advertising.admarvel;

import android.app.Activity;

import com.zenrolio.foundation.advertising.admob.mediation.BaseAdmobEventBanner;
import com.zenrolio.foundation.advertising.admob.mediation.BaseCustomEventBanner;
import com.zenrolio.foundation.advertising.configuration.AdMarvelBannerAdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.android.advertising.mediation.cache.ICacheableBannerAdRequest;
import com.zenrolio.foundation.general.StringHelper;
import com.zenrolio.foundation.diagnostics.Log;
import com.zenrolio.foundation.diagnostics.LogFactory;
import com.zenrolio.foundation.layout.SizeN;

import org.json.JSONException;
import org.json.JSONObject;

public class AdMarvelAdmobAdapter extends BaseCustomEventBanner
{
    /**
     * The candidate lists are built once and returned directly. The combined list puts 728x90
     * ahead of 320x50.
     */
    public static final SizeN[] CANDIDATE_SIZES_SMALL;
    public static final SizeN[] CANDIDATE_SIZES_LARGE;
    public static final SizeN[] CANDIDATE_SIZES_ALL;
    public final static Log log;

    static
    {
        CANDIDATE_SIZES_SMALL = new SizeN[] { BaseAdmobEventBanner.ADSIZE_320x50 };
        CANDIDATE_SIZES_LARGE = new SizeN[] { BaseAdmobEventBanner.ADSIZE_728x90 };
        CANDIDATE_SIZES_ALL =
            new SizeN[] { BaseAdmobEventBanner.ADSIZE_728x90, BaseAdmobEventBanner.ADSIZE_320x50 };

        log = LogFactory.createLog("AdMarvelAdmobAdapter");
    }

    public AdMarvelAdmobAdapter()
    {
        super(log);
    }

    @Override
    public ICacheableBannerAdRequest createBannerAdRequest(final Activity activity,
                                                           final SizeN adSize, 
                                                           final JSONObject adConfigJson,
                                                           final SizeN actualAdSize) throws JSONException
    {
        // The key is built from the size truncated to whole pixels, so a 320x50 size reads
        // "id320x50". getString throws JSONException when that key is absent.
        final String adUnitId = adConfigJson.getString(StringHelper.concat(
            "id", (int)adSize.width, "x", (int)adSize.height));

        final String partnerId = adConfigJson.getString(
            AdMarvelCacheableBannerAdRequest.PARTNER_ID_KEY);

        return AdMarvelCacheableBannerAdRequest.create(activity, partnerId,
            adUnitId, adSize, getUserTargetingInformation());
    }

    @Override
    public Class<? extends AdUnitConfiguration> getAdType()
    {
        return AdMarvelBannerAdUnitConfiguration.class;
    }

    /**
     * If both id728x90 and id320x50 are present, both sizes are returned. If only id728x90 is
     * present, 728x90 alone is returned. In every other case, including a config with neither id,
     * only 320x50 is returned.
     */
    @Override
    public SizeN[] getCandidateSizes(final JSONObject adConfigJson)
    {
        if (adConfigJson.has("id728x90")) 
        {
            if (adConfigJson.has("id320x50"))
            {
                return CANDIDATE_SIZES_ALL;
            }

            return CANDIDATE_SIZES_LARGE;
        }

        return CANDIDATE_SIZES_SMALL;
    }
}
