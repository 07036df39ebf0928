/*
 * Bridges the AdMob SDK's AdListener callbacks on one AdView into the shared banner listener base
 * class. The constructor installs an inner listener on the view, which replaces any listener set
 * on it before. Loads record which mediated provider served the ad before signalling receipt.
 * Failures forward the SDK message, clicks are logged as a platform event and then forwarded, and
 * openings pass the adapter class name on.
 */
package com.zenrolio.foundation.advertising.admob;

import com.zenrolio.foundation.advertising.admob.configuration.AdMobBannerAdUnitConfiguration;
import com.zenrolio.foundation.advertising.mediation.AdStatus;
import com.zenrolio.foundation.advertising.provider.BannerAdUnitListenerAdapterBase;
import com.zenrolio.foundation.general.StringHelper;
import com.zenrolio.foundation.platformmanagement.PlatformSpecific;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;

public class AdmobAdListenerAdapter extends BannerAdUnitListenerAdapterBase {
    private final AdView adView;

    /**
     * Non-static inner class so each callback reaches the adapter that installed it.
     */
    public class AdmobAdListenerInner extends AdListener {
        public void onAdClicked() {
            PlatformSpecific.getInstance().getLogger().logEvent("AdMob.onAdClicked");
            AdmobAdListenerAdapter.this.onAdClicked();
        }

        public void onAdFailedToLoad(LoadAdError loadAdError) {
            AdmobAdListenerAdapter.this.onAdFailure(StringHelper.concat("Error: ", loadAdError.getMessage()));
        }

        public void onAdLoaded() {
            String str;
            // Response info is read from the view when the callback fires, so it describes the
            // load that just finished.
            ResponseInfo responseInfo = AdmobAdListenerAdapter.getAdView(AdmobAdListenerAdapter.this).getResponseInfo();
            // With no response info or no adapter class name, the provider is reported under the
            // fixed label "AdMobAdapter".
            if (responseInfo == null || responseInfo.getMediationAdapterClassName() == null) {
                str = "AdMobAdapter";
            } else {
                // Keep only the simple class name of the mediation adapter
                String mediationAdapterClassName = responseInfo.getMediationAdapterClassName();
                // Code 46 is '.', so "a.b.FooAdapter" becomes "FooAdapter", while a name without a
                // dot is kept unchanged.
                if (mediationAdapterClassName.indexOf(46) != -1) {
                    mediationAdapterClassName = mediationAdapterClassName.substring(mediationAdapterClassName.lastIndexOf(46) + 1);
                }
                // One specific simple name is swapped for a fixed provider label; all other names
                // are used as they are.
                str = "all_ads".equals(mediationAdapterClassName) ? "HuaweiAdapter" : mediationAdapterClassName;
            }

            // Status is set before onReceivedAd so listeners notified of the ad can already see
            // which provider served it.
            AdmobAdListenerAdapter.this.setMediatedProviderStatus(AdMobBannerAdUnitConfiguration.class, str, AdStatus.received());
            AdmobAdListenerAdapter.this.onReceivedAd();
        }

        public void onAdOpened() {
            ResponseInfo responseInfo = AdmobAdListenerAdapter.getAdView(AdmobAdListenerAdapter.this).getResponseInfo();
            // Passes null when the view has no response info, and the raw fully qualified adapter
            // class name otherwise.
            AdmobAdListenerAdapter.this.onAdExpanded(responseInfo == null ? null : responseInfo.getMediationAdapterClassName());
        }
    }

    public AdmobAdListenerAdapter(AdView adView) {
        this.adView = adView;
        adView.setAdListener(new AdmobAdListenerInner());
    }

    public static AdView getAdView(AdmobAdListenerAdapter admobAdListenerAdapter) {
        return admobAdListenerAdapter.adView;
    }
}
