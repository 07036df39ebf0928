/*
 * Translates Facebook interstitial SDK callbacks into the framework's interstitial listener
 * events. The constructor installs an inner SDK listener on the wrapper, and each callback calls
 * the matching base-class notification.
 */
package com.zenrolio.foundation.advertising.facebook;

import com.zenrolio.foundation.advertising.provider.content.InterstitialAdUnitListenerAdapterBase;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public class FacebookInterstitialAdListenerAdapter extends InterstitialAdUnitListenerAdapterBase {

	public FacebookInterstitialAdListenerAdapter(FacebookInterstitialAdWrapper facebookAdWrapper) {
		facebookAdWrapper.setListener(new InnerAdapter());
	}

	public class InnerAdapter implements InterstitialAdListener {
		private InnerAdapter() {
		}

		@Override
		public void onAdClicked(Ad ad) {
			// The call is qualified with the outer class because InnerAdapter's own
			// onAdClicked(Ad) would otherwise hide the no-argument base method.
			FacebookInterstitialAdListenerAdapter.this.onAdClicked();
		}

		@Override
		public void onAdLoaded(Ad ad) {
			onReceivedAd();
		}

		@Override
		public void onError(Ad ad, AdError error) {
			onAdFailure(FacebookInterstitialAdWrapper.formatFailureMessage(error));
		}

		@Override
		public void onInterstitialDismissed(Ad ad) {
			onAdDismissed();
		}

		@Override
		public void onInterstitialDisplayed(Ad ad) {
			onAdShown();
		}

		@Override
		public void onLoggingImpression(Ad ad) {
		}
	}

}
