/*
 * Owns one Facebook SDK AdView with auto refresh turned off and sizes it in pixels from the SDK ad
 * size. Creation goes through create, which first runs one-time test-device setup. Sizing either
 * takes a space in device-independent units or reads the measured size of the view's parent, and
 * the SDK size decides which dimension comes from that space.
 */
package com.zenrolio.foundation.advertising.facebook;

import android.content.Context;
import android.view.View;

import com.zenrolio.foundation.advertising.configuration.FacebookBannerAdUnitConfiguration;
import com.zenrolio.foundation.android.advertising.provider.AdHelper;
import com.zenrolio.foundation.android.viewmanagement.layout.AndroidView;
import com.zenrolio.foundation.android.viewmanagement.layout.DeviceIndependentPixelSizer;
import com.zenrolio.foundation.layout.SizeN;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

public class FacebookAdWrapper {
    public final AdSize adSize;
    public final AdView adView;
    public final DeviceIndependentPixelSizer sizer;
    /**
     * Shared across instances and set after the first create, so later calls skip test-device
     * setup.
     */
    public static boolean initialized;

    public FacebookAdWrapper(Context context, String placementId, AdSize adSize) {
        adView = new AdView(context, placementId, adSize);
        this.adSize = adSize;
        // With auto refresh off, new ads load only when loadAd is called.
        adView.disableAutoRefresh();
        sizer = new DeviceIndependentPixelSizer(adView.getContext());
    }

    public static FacebookAdWrapper create(Context context, String placementId, AdSize adSize) {
        ensureInitialized();
        return new FacebookAdWrapper(context, placementId, adSize);
    }

    public static void ensureInitialized() {
        if (!initialized) {
            FacebookAdProvider.initTestDevices();
        }
        initialized = true;
    }

    public static String formatFailureMessage(AdError error) {
        return error.getErrorMessage();
    }

    /**
     * Height always comes from the SDK size converted from dips to pixels, so the space's height
     * is never used; width is taken from the space unless the SDK size has a fixed width.
     */
    private void setAvailableSpacePixels(SizeN availableSpace) {
        float height = sizer.dipsToPixels(adSize.getHeight());
        float width = availableSpace.width;
        // a width of -1 means the ad stretches to the available width
        if (adSize.getWidth() != -1) {
            width = sizer.dipsToPixels(adSize.getWidth());
        }
        AndroidView.applySize(adView, new SizeN(width, height));
    }

    /**
     * Maps each framework banner size to its SDK constant; any other value throws
     * UnsupportedOperationException.
     */
    public static AdSize toNativeAdSize(FacebookBannerAdUnitConfiguration.AdSize adSize) {
        switch (adSize) {
            case Banner320x50:
                return AdSize.BANNER_320_50;
            case BannerHeight50:
                return AdSize.BANNER_HEIGHT_50;
            case BannerHeight90:
                return AdSize.BANNER_HEIGHT_90;
            case BannerInterstitial:
                return AdSize.INTERSTITIAL;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public void destroy() {
        adView.destroy();
    }

    public void disableAutoRefresh() {
        adView.disableAutoRefresh();
    }

    public String getSearchModifier() {
        return AdHelper.facebookSearchModifier;
    }

    public AdView getView() {
        return adView;
    }

    public void loadAd() {
        adView.loadAd();
    }

    public void setAdListener(AdListener listener) {
        adView.setAdListener(listener);
    }

    public void setAvailableSpace(SizeN space) {
        // The space is converted to pixels here because setAvailableSpacePixels expects pixels.
        setAvailableSpacePixels(sizer.toPixels(space));
    }

    public void setAvailableSpaceAuto() {
        // Uses the parent's last measured size, which is zero until the parent has been measured.
        View parent = (View) adView.getParent();
        if (parent == null) {
            return;
        }
        setAvailableSpacePixels(new SizeN(parent.getMeasuredWidth(), parent.getMeasuredHeight()));
    }
}
