/*
 * Interstitial counterpart of the banner bid adapter: it reads tags, price and a top-of-stack flag
 * from the JSON config, registers them with the shared interstitial bid coordinator, and asks it
 * for a request, handing over a factory that builds one for the activity.
 */
package com.zenrolio.foundation.advertising.admob;

import android.app.Activity;

import com.zenrolio.foundation.advertising.admob.mediation.BaseCustomEventInterstitial;
import com.zenrolio.foundation.advertising.configuration.AdMobBannerAdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.android.advertising.mediation.cache.ICacheableInterstitialAdRequest;
import com.zenrolio.foundation.android.advertising.mediation.cache.ICacheableInterstitialAdRequestFactory;
import com.zenrolio.foundation.android.advertising.provider.mediation.InterstitialBidCoordinator;
import com.zenrolio.foundation.diagnostics.Log;
import com.zenrolio.foundation.diagnostics.LogFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class BidActivationAdmobInterstitialAdapter extends BaseCustomEventInterstitial {

    private static final String TOP_OF_STACK_KEY = "top";

    private static final String PRICE_KEY = "price";

    private static final String MOPUB_JS_TAG_AD_UNIT_ID_KEY = "mopub_id";

    private static final String TAGS_KEY = "tags";

    public static final Log log = LogFactory.createLog("BidActivationAdmobInterstitialAdapter");

    public BidActivationAdmobInterstitialAdapter() {
        super(log);
    }

    @Override
    public ICacheableInterstitialAdRequest createInterstitialAdRequest(
            final Activity activity, JSONObject config) throws JSONException {

        // Missing or mistyped tags or price make getString or getDouble throw JSONException; "top"
        // defaults to false when absent.
        String tags = config.getString(TAGS_KEY);
        config.getDouble(PRICE_KEY);
        boolean topOfStack = config.optBoolean(TOP_OF_STACK_KEY);

        final InterstitialBidCoordinator bidCoordinator = getBidCoordinator();

        if (topOfStack) {
            // mopub_id is read only when top is true, and is then required.
            String adUnitId = config.getString(MOPUB_JS_TAG_AD_UNIT_ID_KEY);
            bidCoordinator.setTopOfStackAdUnit(adUnitId);
        }

        // Comma-separated tags are trimmed before being added; "x, y" adds "x" and "y".
        String[] tagsList = tags.split(",");
        for (String tag : tagsList) {
            bidCoordinator.addTag(tag.trim());
        }

        // "wait" becomes an empty string when absent; the factory lets the coordinator create the
        // request for this activity.
        ICacheableInterstitialAdRequest adRequest = bidCoordinator.getAdRequest(config.optString("wait"),
                new ICacheableInterstitialAdRequestFactory() {

                    @Override
                    public ICacheableInterstitialAdRequest create() {
                        return bidCoordinator.createAdRequest(activity);
                    }

                });

        return adRequest;
    }

    @Override
    public Class<? extends AdUnitConfiguration> getAdType() {
        return AdMobBannerAdUnitConfiguration.class;
    }

}
