/*
 * Wraps one Millennial InterstitialAd together with the Activity it loads and shows in. create
 * sets the site ID before building the instance, and the constructor applies the same targeting
 * setup as the banner wrapper under its provider name. requestNewAd and show drive the SDK object.
 * Checked MMException from creation and showing is rethrown as RuntimeException.
 */
package com.zenrolio.foundation.advertising.millennial;

import android.app.Activity;

import com.zenrolio.foundation.advertising.provider.IUserTargetingInformation;
import com.zenrolio.foundation.general.StringHelper;
import com.zenrolio.foundation.diagnostics.Log;
import com.zenrolio.foundation.diagnostics.LogFactory;
import com.millennialmedia.InterstitialAd;
import com.millennialmedia.MMException;

public class MillennialInterstitialAdWrapper {
	public static final Log log = LogFactory.createLog("MillennialInterstitialAdWrapper");

	public final Activity activity;

	public final InterstitialAd interstitialAds;

	/**
	 * The ad is created before targeting is configured. A failure in createInstance stops
	 * construction before targeting runs.
	 */
	public MillennialInterstitialAdWrapper(Activity activity, String adUnitId, IUserTargetingInformation userTargetingInformation) {
		this.activity = activity;
		try {
			interstitialAds = InterstitialAd.createInstance(adUnitId);
		} catch (MMException e) {
			throw new RuntimeException(e);
		}
		MillennialAdWrapper.configureUserTargetingInformation(userTargetingInformation, MillennialAdWrapper.PROVIDER_NAME);
	}

	public boolean expired() {
		return interstitialAds.hasExpired();
	}

	/**
	 * The site ID is set at creation rather than at load time, unlike the banner wrapper, so it is
	 * in effect when the constructor runs.
	 */
	public static MillennialInterstitialAdWrapper create(Activity activity, String siteId, String adUnitId, IUserTargetingInformation userTargetingInformation) {
		MMSDKHelper.setSiteId(siteId);
		return new MillennialInterstitialAdWrapper(activity, adUnitId, userTargetingInformation);
	}

	public void destroy() {
		// nothing to do here
	}

	public String getSearchModifier() {
		return MillennialAdWrapper.getEffectiveSearchModifier();
	}

	public void requestNewAd() {
		// The Activity stored at construction is reused for both loading and showing.
		interstitialAds.load(activity, null);
	}

	public void setListener(InterstitialAd.InterstitialListener listener) {
		interstitialAds.setListener(listener);
	}

	public void show() {
		try {
			interstitialAds.show(activity);
		} catch (MMException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * If the SDK gives no description, for example a status whose getDescription returns null,
	 * "(unknown)" is used with the fixed prefix instead.
	 */
	public static String formatFailureMessage(InterstitialAd.InterstitialErrorStatus errorStatus) {
		String errorMessage = errorStatus.getDescription();
		if(errorMessage == null) {
			errorMessage = "(unknown)";
		}
		return StringHelper.a("Failed to receive interstitial ad with cause ", errorMessage);
	}
}
