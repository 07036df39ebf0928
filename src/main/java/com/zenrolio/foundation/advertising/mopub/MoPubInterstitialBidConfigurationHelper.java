/*
 * Binds the shared bid-configuration logic to a MoPubInterstitial. configureMoPubView wraps the
 * interstitial in an Adapter that reads and writes its keywords and local extras. configure can
 * then append this helper's tags and register the helper in the extras.
 * MoPubInterstitialAdWrapper.load calls it for each matching helper from the bid coordinator.
 */
package com.zenrolio.foundation.advertising.mopub;

import com.zenrolio.foundation.diagnostics.Log;
import com.mopub.mobileads.MoPubInterstitial;

import java.util.Map;

public abstract class MoPubInterstitialBidConfigurationHelper extends MoPubBidConfigurationHelper {
    public MoPubInterstitialBidConfigurationHelper(Log log) {
        super(log);
    }

    public void configureMoPubView(final MoPubInterstitial moPubInterstitial) {
        configure(new Adapter() {
            public String getKeywords() {
                return moPubInterstitial.getKeywords();
            }

            public Map<String, Object> getLocalExtras() {
                return moPubInterstitial.getLocalExtras();
            }

            public void setKeywords(String keywords) {
                moPubInterstitial.setKeywords(keywords);
            }

            public void setLocalExtras(Map<String, Object> localExtras) {
                moPubInterstitial.setLocalExtras(localExtras);
            }
        });
    }
}
