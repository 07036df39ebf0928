/*
 * Forwards Facebook banner callbacks to the shared banner listener base and logs each one at debug
 * level.
 */
package com.zenrolio.foundation.advertising.facebook;

import com.zenrolio.foundation.advertising.provider.BannerAdUnitListenerAdapterBase;
import com.zenrolio.foundation.diagnostics.Log;
import com.zenrolio.foundation.diagnostics.LogFactory;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

public class FacebookAdListenerAdapter extends BannerAdUnitListenerAdapterBase implements AdListener{
	
	public static final Log log = LogFactory.createLog("FacebookAdListenerAdapter");
	
	@Override
	public void onAdClicked(Ad ad) {
		log.debug("onAdClicked");
		// A click is reported both as a click and as an expansion, in that order.
		onAdClicked();
		onAdExpanded();
	}
	
	@Override
	public void onAdLoaded(Ad ad) {
		log.debug("onAdLoaded");
		onReceivedAd();
	}

	@Override
	public void onError(Ad ad, AdError error) {
		log.debug("onError. Error: " + error.getErrorCode() + " - " + error.getErrorMessage());
		// Listeners get only the SDK error message; the error code appears only in the log.
		onAdFailure(FacebookAdWrapper.formatFailureMessage(error));
	}
	
	@Override
	public void onLoggingImpression(Ad ad) {
		
	}

}
