/*
 * Wraps the Millennial SDK's inline banner view so the ad framework can build, target, request and
 * listen to a banner. The long constructor sends targeting (location permission and gender) to
 * static MMSDKHelper calls. It also maps the framework's SizeN to one of three InlineAd sizes and
 * builds the request metadata once. getAd later applies the site ID and sends the request with
 * that metadata. Any listener set on the view is wrapped in RequestListenerWrapper, which re-posts
 * each SDK callback to the UI thread through the shared IAdExecutionContext.
 */
package com.zenrolio.foundation.advertising.millennial;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;

import com.zenrolio.foundation.advertising.IAdExecutionContext;
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.provider.IUserTargetingInformation;
import com.zenrolio.foundation.android.advertising.provider.AdHelper;
import com.zenrolio.foundation.layout.SizeN;
import com.millennialmedia.InlineAd;

import system.Action;

@SuppressLint("ViewConstructor")
public class MillennialAdWrapper extends InlineAdView {

	/**
	 * Passed by the short constructor to allowLocationForProvider, and reused by
	 * MillennialInterstitialAdWrapper so both ad kinds ask about location under the same provider
	 * name.
	 */
	public static final String PROVIDER_NAME = "MillennialLocationTest";
	/**
	 * Kept on the outer view because the inner RequestListenerWrapper reaches it to schedule every
	 * callback.
	 */
	public final IAdExecutionContext adExecutionContext;
	/**
	 * Built once in the constructor with the chosen size; every getAd call reuses the same
	 * metadata.
	 */
	public final InlineAd.InlineAdMetadata inlineAdMetadata;
	/**
	 * Held here and applied only at getAd time, because the interstitial wrapper's create also
	 * calls MMSDKHelper.setSiteId.
	 */
	public final String siteId;

	public MillennialAdWrapper(Context context, IAdExecutionContext adExecutionContext, String siteId, String adUnitId, SizeN adSize, IUserTargetingInformation targetingInformation) {
		this(context, adExecutionContext, siteId, adUnitId, adSize, targetingInformation, PROVIDER_NAME);
	}

	/**
	 * Static so the interstitial wrapper can share it. Location is enabled only when the targeting
	 * information allows it for the given provider name, and gender is passed through unchanged.
	 */
	public static void configureUserTargetingInformation(
		IUserTargetingInformation targetingInformation, String providerName) {
		MMSDKHelper.setLocationEnabled(targetingInformation.allowLocationForProvider(providerName));
		MMSDKHelper.setGender(targetingInformation.getGender());
    }

	public static MillennialAdWrapper create(Context context, IAdExecutionContext adExecutionContext, String siteId, String adUnitId, SizeN size, IUserTargetingInformation targetingInformation) {
		return new MillennialAdWrapper(context, adExecutionContext, siteId, adUnitId, size, targetingInformation);
	}

	/**
	 * Static and built only from the current MMSDKHelper location and gender flags, so banner and
	 * interstitial wrappers report the same value for the same settings.
	 */
	public static String getEffectiveSearchModifier() {
		return AdHelper.a(MMSDKHelper.isLocationEnabled(), MMSDKHelper.isGenderSet());
	}

    /**
     * The site ID is set right before the request, so this wrapper's ID is in effect even if
     * another wrapper changed it after construction.
     */
    public void getAd() {
        MMSDKHelper.setSiteId(siteId);
        request(inlineAdMetadata);
        setBackgroundColor(Color.TRANSPARENT);
    }

    public String getSearchModifier() {
        return getEffectiveSearchModifier();
    }

	public void destroy() {
		// nothing to do here
	}

	/**
	 * The caller's listener is never given to the SDK directly, so it always receives callbacks on
	 * the UI thread. A null listener would only fail later, when a callback's Invoke runs.
	 */
	@Override
	public void setListener(InlineAd.InlineListener inlineListener) {
		super.setListener(new RequestListenerWrapper(inlineListener));
	}

	/**
	 * Order matters here. Targeting is configured before the metadata is built, so the SDK flags
	 * are set before any request. The size mapping must come before inlineAdMetadata is assigned,
	 * because that final field is set only once.
	 */
	public MillennialAdWrapper(Context context, IAdExecutionContext adExecutionContext, String siteId, String adUnitId, SizeN adSize, IUserTargetingInformation targetingInformation, String providerName) {
        super(context, adUnitId);
		this.adExecutionContext = adExecutionContext;
		this.siteId = siteId;
		configureUserTargetingInformation(targetingInformation, providerName);
        // The 728x90 constant selects LEADERBOARD, and the 468x60 or 600x90 constants select
        // FULL_BANNER. A size that matches none of these, such as 320x50, keeps the BANNER
        // default.
        InlineAd.AdSize inlineAdSize = InlineAd.AdSize.BANNER;
		if (adSize.a(AdUnitConfiguration.ADSIZE_728x90)) {
            inlineAdSize = InlineAd.AdSize.LEADERBOARD;
        } else if (adSize.a(AdUnitConfiguration.ADSIZE_468x60) || adSize.a(AdUnitConfiguration.ADSIZE_600x90)) {
            inlineAdSize = InlineAd.AdSize.FULL_BANNER;
        }

        inlineAdMetadata = new InlineAd.InlineAdMetadata()
			.setAdSize(inlineAdSize);
        AdHelper.a(this, adSize);
    }

	// Forwards every listener callback to the UI thread
	public class RequestListenerWrapper implements InlineAd.InlineListener {

		public final InlineAd.InlineListener inlineListener;

		public RequestListenerWrapper(InlineAd.InlineListener inlineListener) {
			this.inlineListener = inlineListener;
		}

		/**
		 * The inner class is non-static, so it uses the enclosing wrapper's execution context
		 * rather than one of its own.
		 */
		private void scheduleOnUiThread(Action action) {
			adExecutionContext.scheduleOnUiThread(action);
		}

		/**
		 * Each callback captures its final arguments in an anonymous Action and forwards them
		 * unchanged once the UI thread runs it.
		 */
		@Override
		public void onAdLeftApplication(final InlineAd inlineAd) {
			scheduleOnUiThread(new Action() {
				@Override
				public void Invoke() {
					inlineListener.onAdLeftApplication(inlineAd);
				}
			});
		}

		@Override
		public void onClicked(final InlineAd inlineAd) {
			scheduleOnUiThread(new Action() {
				@Override
				public void Invoke() {
					inlineListener.onClicked(inlineAd);
				}
			});
		}

		@Override
		public void onCollapsed(final InlineAd inlineAd) {
			scheduleOnUiThread(new Action() {
				@Override
				public void Invoke() {
					inlineListener.onCollapsed(inlineAd);
				}
			});
		}

		@Override
		public void onExpanded(final InlineAd inlineAd) {
			scheduleOnUiThread(new Action() {
				@Override
				public void Invoke() {
					inlineListener.onExpanded(inlineAd);
				}
			});
		}

		@Override
		public void onRequestFailed(final InlineAd inlineAd, final InlineAd.InlineErrorStatus errorStatus) {
			scheduleOnUiThread(new Action() {
				@Override
				public void Invoke() {
					inlineListener.onRequestFailed(inlineAd, errorStatus);
				}
			});
		}

		/**
		 * This is the one callback that also touches the view before forwarding.
		 */
		@Override
		public void onRequestSucceeded(final InlineAd inlineAd) {
			scheduleOnUiThread(new Action() {
				@Override
				public void Invoke() {
					// The background is reset and a layout pass requested before the listener is
					// told of success, so the view re-measures around the loaded ad first.
					setBackgroundColor(Color.TRANSPARENT);
					requestLayout();
					inlineListener.onRequestSucceeded(inlineAd);
				}
			});
		}

		@Override
		public void onResize(final InlineAd inlineAd, final int w, final int h) {
			scheduleOnUiThread(new Action() {
				@Override
				public void Invoke() {
					inlineListener.onResize(inlineAd, w, h);
				}
			});
		}

		@Override
		public void onResized(final InlineAd inlineAd, final int width, final int height, final boolean toOriginalSize) {
			scheduleOnUiThread(new Action() {
				@Override
				public void Invoke() {
					inlineListener.onResized(inlineAd, width, height, toOriginalSize);
				}
			});
		}
	}
}
