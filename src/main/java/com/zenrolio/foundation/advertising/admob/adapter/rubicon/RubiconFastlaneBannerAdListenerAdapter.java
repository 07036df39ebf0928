/*
 * Receives fast-lane prefetch results for one banner RFMAdRequest and turns a successful result
 * into a bid on the BannerBidCoordinator. Both outcomes end in onAdFailure on the base adapter. A
 * failure passes on the SDK error. A success reports that no ad is expected because a bid was
 * recorded. The bid carries one keyword pair as targeting. Its request, when activated, builds a
 * RubiconCacheableBannerAdRequest for the same RFMAdRequest.
 */
package com.zenrolio.foundation.advertising.admob.adapter.rubicon;

import android.app.Activity;
import android.util.Pair;

import com.zenrolio.foundation.advertising.IAdExecutionContext;
import com.zenrolio.foundation.advertising.mopub.MoPubBannerBidConfigurationHelper;
import com.zenrolio.foundation.advertising.provider.BannerAdUnitListenerAdapterBase;
import com.zenrolio.foundation.advertising.rubicon.RubiconCacheableBannerAdRequest;
import com.zenrolio.foundation.android.advertising.mediation.cache.ICacheableBannerAdRequest;
import com.zenrolio.foundation.android.advertising.provider.mediation.BannerBidCoordinator;
import com.zenrolio.foundation.android.advertising.provider.mediation.IAdBidRequest;
import com.zenrolio.foundation.diagnostics.Log;
import com.zenrolio.foundation.diagnostics.LogFactory;
import com.zenrolio.foundation.layout.SizeN;
import com.syrodex.sdk.RFMAdRequest;
import com.syrodex.sdk.RFMFastLane;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

public class RubiconFastlaneBannerAdListenerAdapter
        extends BannerAdUnitListenerAdapterBase
        implements
        RFMFastLane.RFMFastLaneAdListener {

    public static final Log log = LogFactory.createLog("RubiconFastlaneBannerAdListenerAdapter");

    public final RFMAdRequest rfmAdRequest;
    /**
     * Seconds passed to the coordinator as the lifespan of each registered bid.
     * RubiconFastlaneAdUnit supplies 0.0; the cacheable request passes on its caller's value.
     */
    public final double bidLifespanSeconds;
    public final IAdExecutionContext adExecutionContext;
    public final BannerBidCoordinator bidCoordinator;

    public RubiconFastlaneBannerAdListenerAdapter(IAdExecutionContext adExecutionContext, BannerBidCoordinator bidCoordinator, RFMAdRequest rfmAdRequest, double bidLifespanSeconds) {
        this.rfmAdRequest = rfmAdRequest;
        this.bidLifespanSeconds = bidLifespanSeconds;
        this.adExecutionContext = adExecutionContext;
        this.bidCoordinator = bidCoordinator;
    }

    @Override
    public void onAdFailed(String error) {
        // Every message from this adapter starts with "HBT: ". For example, an error "timeout" is
        // reported as "HBT: timeout".
        String logText = "HBT: " + error;
        onAdFailure(logText);
    }

    @Override
    public void onAdReceived(Map<String, String> keywordResults) {

        // A null or empty map is treated as a success with no usable bid and is reported as a
        // failure.
        if (keywordResults != null && keywordResults.size() > 0) {
            // Only the first entry the map yields is used. With two entries such as k1=v1 and
            // k2=v2, one pair becomes the keyword and the other is dropped.
            Map.Entry<String, String> entry = keywordResults.entrySet().iterator().next();
            // Final so the anonymous getKeywords override below can capture it. It always holds
            // exactly one pair.
            final Collection<Pair<String, String>> bidKeywordPairs = Collections.singleton(Pair.create(entry.getKey(), entry.getValue()));

            // register the bid with the coordinator
            bidCoordinator.registerBid(
                    "rubicon",
                    SizeN.fromInt(rfmAdRequest.getRFMAdWidth()),
                    SizeN.fromInt(rfmAdRequest.getRFMAdHeight()),
                    new MoPubBannerBidConfigurationHelper(log) {
                        @Override
                        public Collection<Pair<String, String>> getKeywords() {
                            return bidKeywordPairs;
                        }
                    },
                    new IAdBidRequest<ICacheableBannerAdRequest>() {
                        @Override
                        public ICacheableBannerAdRequest activate(Activity activity, String adUnitId) {
                            // The adUnitId argument is ignored; activation builds a request for
                            // this adapter's RFMAdRequest using the Activity given at activation
                            // time.
                            return RubiconCacheableBannerAdRequest.create(activity, adExecutionContext, bidCoordinator, rfmAdRequest, true);
                        }
                    },
                    bidLifespanSeconds);

            // A failure is reported even though a bid was registered, so the caller shows nothing
            // from this prefetch, while the bid stays with the coordinator.
            String reason = "HBT: No ad expected (bid received).";
            onAdFailure(reason);
        } else {
            String reason = "HBT: Did not get expected bid data in successful ad response call!";
            onAdFailure(reason);
        }
    }
}
