/*
 * Turns a header-bidding response from the FastLane SDK into a bid registered with an interstitial
 * bid coordinator. When the SDK reports targeting data, the first key/value pair becomes the bid's
 * keyword. The bid also carries a factory that later builds a
 * RubiconCacheableInterstitialAdRequest from the same RFMAdRequest. The listener itself reports
 * every callback as a failure, prefixed "HBT: ".
 */
package com.zenrolio.foundation.advertising.admob.adapter.rubicon;

import android.app.Activity;
import android.util.Pair;

import com.zenrolio.foundation.advertising.IAdExecutionContext;
import com.zenrolio.foundation.advertising.mopub.MoPubInterstitialBidConfigurationHelper;
import com.zenrolio.foundation.advertising.provider.content.InterstitialAdUnitListenerAdapterBase;
import com.zenrolio.foundation.advertising.rubicon.RubiconCacheableInterstitialAdRequest;
import com.zenrolio.foundation.android.advertising.mediation.cache.ICacheableInterstitialAdRequest;
import com.zenrolio.foundation.android.advertising.provider.mediation.IAdBidRequest;
import com.zenrolio.foundation.android.advertising.provider.mediation.InterstitialBidCoordinator;
import com.zenrolio.foundation.diagnostics.Log;
import com.zenrolio.foundation.diagnostics.LogFactory;
import com.syrodex.sdk.RFMAdRequest;
import com.syrodex.sdk.RFMFastLane;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

public class RubiconFastlaneInterstitialAdListenerAdapter extends InterstitialAdUnitListenerAdapterBase implements RFMFastLane.RFMFastLaneAdListener
{
   public static final Log log = LogFactory.createLog("RubiconFastlaneInterstitialAdListenerAdapter");

   public final IAdExecutionContext adExecutionContext;
   public final InterstitialBidCoordinator bidCoordinator;
   /**
    * How long a registered bid stays valid, in seconds; passed unchanged to registerBid.
    */
   public final double bidLifespanSeconds;

   /**
    * Reused by the bid's activate factory, so the cacheable request is built from the same request
    * that produced the bid.
    */
   public final RFMAdRequest rfmAdRequest;

   public RubiconFastlaneInterstitialAdListenerAdapter(
         final IAdExecutionContext adExecutionContext,
         final InterstitialBidCoordinator bidCoordinator,
         final RFMAdRequest rfmAdRequest, double bidLifespanSeconds)
   {
      this.rfmAdRequest = rfmAdRequest;
      this.bidLifespanSeconds = bidLifespanSeconds;
      this.adExecutionContext = adExecutionContext;
      this.bidCoordinator = bidCoordinator;
   }

   @Override
   public void onAdFailed(String s)
   {
      // Only the message gets the prefix; the failure path is the same one used after a bid is
      // registered.
      onAdFailure("HBT: " + s);
   }

   @Override
   public void onAdReceived(Map<String, String> map)
   {
      // A null or empty map means the SDK signalled success without bid data, which the else
      // branch reports as its own failure.
      if (map != null && map.size() > 0)
      {
         // Grab the first pair from the map.
         Map.Entry<String, String> next = map.entrySet().iterator().next();
         // Only one keyword pair is kept. With several entries, the map's iteration order decides
         // which; a map {k=v} yields the single pair (k, v).
         final Collection<Pair<String, String>> bidKeywordPairs = Collections.singleton(Pair.create(next.getKey(), next.getValue()));

         // The bid is filed under "rubicon". The helper supplies the keyword pair, and the second
         // argument builds the ad only when the coordinator activates the bid.
         bidCoordinator.registerBid("rubicon", new MoPubInterstitialBidConfigurationHelper(log)
         {
            @Override
            public Collection<Pair<String, String>> getKeywords()
            {
               return bidKeywordPairs;
            }
         }, new IAdBidRequest<ICacheableInterstitialAdRequest>()
         {
            @Override
            public ICacheableInterstitialAdRequest activate(Activity rootActivity, String tag)
            {
               // The tag argument is not used. The request is built from the adapter's context,
               // coordinator and RFMAdRequest, plus a true flag whose effect is defined in
               // RubiconCacheableInterstitialAdRequest.
               return RubiconCacheableInterstitialAdRequest
                  .create(rootActivity, adExecutionContext, bidCoordinator, rfmAdRequest, true);
            }
         }, bidLifespanSeconds);

         // A bid was received; the ad itself is always reported as failed.
         onAdFailure("HBT: No ad expected (bid received).");
      }
      else
      {
         onAdFailure("HBT: Did not get expected bid data in successful ad response call!");
      }
   }
}
