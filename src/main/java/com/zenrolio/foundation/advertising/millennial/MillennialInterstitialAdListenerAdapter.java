/*
 * Turns Millennial interstitial callbacks into the framework's interstitial listener events. The
 * inner adapter is the object registered with the SDK, and each SDK event calls the matching
 * notification method inherited from InterstitialAdUnitListenerAdapterBase.
 */
package com.zenrolio.foundation.advertising.millennial;

import com.zenrolio.foundation.advertising.provider.content.InterstitialAdUnitListenerAdapterBase;
import com.millennialmedia.InterstitialAd;

public class MillennialInterstitialAdListenerAdapter extends InterstitialAdUnitListenerAdapterBase {

	/**
	 * Private constructor, so the only instance is the one the outer constructor registers.
	 */
	public class InnerAdapter implements  InterstitialAd.InterstitialListener {
		private InnerAdapter() {
		}

		@Override
		public void onAdLeftApplication(InterstitialAd ad) {
			onLeaveApplication();
		}

		@Override
		public void onClicked(InterstitialAd ad) {
			onAdClicked();
		}

		@Override
		public void onClosed(InterstitialAd ad) {
			onAdDismissed();
		}

		@Override
		public void onExpired(InterstitialAd ad) {
			onAdExpired();
		}

		@Override
		public void onLoadFailed(InterstitialAd ad, InterstitialAd.InterstitialErrorStatus errorStatus) {
			// A load failure becomes an onAdFailure message built from the SDK's error status by
			// the interstitial wrapper.
			onAdFailure(MillennialInterstitialAdWrapper.formatFailureMessage(errorStatus));
		}

		@Override
		public void onLoaded(InterstitialAd ad) {
			onReceivedAd();
		}

		@Override
		public void onShowFailed(InterstitialAd ad, InterstitialAd.InterstitialErrorStatus errorStatus) {
			// nop
		}

		@Override
		public void onShown(InterstitialAd ad) {
			onAdShown();
		}
	}

	/**
	 * Registration happens as a side effect of construction, so building this adapter replaces any
	 * listener already set on the wrapper.
	 */
	public MillennialInterstitialAdListenerAdapter(MillennialInterstitialAdWrapper interstitialAds)
	{
		interstitialAds.setListener(new InnerAdapter());
	}
}
