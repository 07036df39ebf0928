/*
 * Turns a JSON bid configuration into a banner request through the shared banner bid coordinator.
 * createBannerAdRequest reads tags, price and a top-of-stack flag, registers the tags and any
 * top-of-stack unit with the coordinator, then asks it for a request along with a factory it can
 * call to build one for the activity. getCandidateSizes picks which banner sizes to offer from the
 * size ids present in the config.
 */
package com.zenrolio.foundation.advertising.admob;

import android.app.Activity;

import com.zenrolio.foundation.advertising.admob.mediation.BaseAdmobEventBanner;
import com.zenrolio.foundation.advertising.admob.mediation.BaseCustomEventBanner;
import com.zenrolio.foundation.advertising.configuration.AdMobBannerAdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.android.advertising.mediation.cache.ICacheableBannerAdRequest;
import com.zenrolio.foundation.android.advertising.mediation.cache.ICacheableBannerAdRequestFactory;
import com.zenrolio.foundation.android.advertising.provider.mediation.BannerBidCoordinator;
import com.zenrolio.foundation.diagnostics.Log;
import com.zenrolio.foundation.diagnostics.LogFactory;
import com.zenrolio.foundation.layout.SizeN;

import org.json.JSONException;
import org.json.JSONObject;

public class BidActivationAdmobAdapter extends BaseCustomEventBanner {

    public static final Log log = LogFactory.createLog("BidActivationAdmobAdapter");

    public static final SizeN[] CANDIDATE_SIZES_SMALL = new SizeN[] { BaseAdmobEventBanner.ADSIZE_320x50 };

    public static final SizeN[] CANDIDATE_SIZES_LARGE = new SizeN[] { BaseAdmobEventBanner.ADSIZE_728x90 };

    /**
     * The larger size is listed first.
     */
    public static final SizeN[] CANDIDATE_SIZES_ALL = new SizeN[] { BaseAdmobEventBanner.ADSIZE_728x90, BaseAdmobEventBanner.ADSIZE_320x50 };

    public static final String TOP_OF_STACK_KEY = "top";

    public static final String PRICE_KEY = "price";

    public static final String MOPUB_JS_TAG_AD_UNIT_ID_KEY = "mopub_id";

    public static final String TAGS_KEY = "tags";

    public BidActivationAdmobAdapter() {
        super(log);
    }

    @Override
    public ICacheableBannerAdRequest createBannerAdRequest(final Activity activity,
            SizeN size, JSONObject config, SizeN fallbackSize) throws JSONException {
        // getString and getDouble throw JSONException when tags or price are missing or of the
        // wrong type, so such a config ends the call; "top" is optional and defaults to false.
        String tags = config.getString(TAGS_KEY);
        config.getDouble(PRICE_KEY);
        boolean topOfStack = config.optBoolean(TOP_OF_STACK_KEY);

        final BannerBidCoordinator bidCoordinator = getBidCoordinator();

        if (topOfStack) {
            // mopub_id is required only when top is true, and getString throws if it is then
            // missing.
            String adUnitId = config.getString(MOPUB_JS_TAG_AD_UNIT_ID_KEY);
            bidCoordinator.setTopOfStackAdUnit(adUnitId);
        }

        // Tags are comma-separated and trimmed; "a, b" adds "a" and "b", while an empty string
        // still yields one empty tag.
        String[] tagsList = tags.split(",");
        for (String tag : tagsList) {
            bidCoordinator.addTag(tag.trim());
        }

        // "wait" is passed as a string, empty when absent; the coordinator decides whether to call
        // the factory, which builds a request for the given activity.
        ICacheableBannerAdRequest adRequest = bidCoordinator.getAdRequest(config.optString("wait"),
                new ICacheableBannerAdRequestFactory() {

                    @Override
                    public ICacheableBannerAdRequest create() {
                        return bidCoordinator.createAdRequest(activity);
                    }

                });

        return adRequest;
    }

    @Override
    public Class<? extends AdUnitConfiguration> getAdType() {
        return AdMobBannerAdUnitConfiguration.class;
    }

    @Override
    public SizeN[] getCandidateSizes(JSONObject config) {
        // id728x90 alone gives the large size and both ids give both sizes; every other case,
        // including only id320x50 or neither, gives the small size.
        if (config.has("id728x90")) {
            if (config.has("id320x50")) {
                return CANDIDATE_SIZES_ALL;
            }
            return CANDIDATE_SIZES_LARGE;
        }
        return CANDIDATE_SIZES_SMALL;
    }

}
