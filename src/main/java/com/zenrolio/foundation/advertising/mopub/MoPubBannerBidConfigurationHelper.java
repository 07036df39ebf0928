/*
 * Binds the shared bid-configuration logic to a MoPubView. configureMoPubView wraps the view in an
 * Adapter whose four methods read and write the view's keywords and local extras. It then runs
 * configure, which appends this helper's tags to the view's keywords and registers the helper in
 * its extras.
 */
package com.zenrolio.foundation.advertising.mopub;

import com.zenrolio.foundation.diagnostics.Log;
import com.mopub.mobileads.MoPubView;

import java.util.Map;

public abstract class MoPubBannerBidConfigurationHelper extends MoPubBidConfigurationHelper {
    public MoPubBannerBidConfigurationHelper(Log log) {
        super(log);
    }

    public void configureMoPubView(final MoPubView moPubView) {
        configure(new Adapter() {
            public String getKeywords() {
                return moPubView.getKeywords();
            }

            public Map<String, Object> getLocalExtras() {
                return moPubView.getLocalExtras();
            }

            public void setKeywords(String keywords) {
                moPubView.setKeywords(keywords);
            }

            public void setLocalExtras(Map<String, Object> localExtras) {
                moPubView.setLocalExtras(localExtras);
            }
        });
    }
}
