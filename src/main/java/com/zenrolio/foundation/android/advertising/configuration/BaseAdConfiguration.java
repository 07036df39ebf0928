/*
 * Computes the banner slot height in pixels from the current screen. The screen size is converted
 * to dp, and the leaderboard size class is chosen only on large-or-bigger screen layouts at least
 * 728 dp wide; any other screen gets the banner class. That class's dp height is then converted to
 * pixels and rounded. Whether the ad logger is enabled is decided by AdConfigHelper.
 */
package com.zenrolio.foundation.android.advertising.configuration;

import adconfig.AdConfigHelper;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.zenrolio.foundation.advertising.configuration.AdSizeClass;
import com.zenrolio.foundation.advertising.settings.IAdConfiguration;
import com.zenrolio.foundation.android.ApplicationDelegateBase;
import com.zenrolio.foundation.android.viewmanagement.layout.DeviceIndependentPixelSizer;
import com.zenrolio.foundation.layout.SizeN;

public abstract class BaseAdConfiguration implements IAdConfiguration {

    private static final float MAX_AD_HEIGHT_PERCENTAGE = 0.2f;
    private static final float MIN_AD_HEIGHT_DP = 50;
    private static final float LEADERBOARD_WIDTH_DP = 728;

    @Override
    public int getAdHeight() {
        Context context = ApplicationDelegateBase.getInstance();
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        SizeN screenSizePx = new SizeN(displayMetrics.widthPixels, displayMetrics.heightPixels);
        DeviceIndependentPixelSizer deviceIndependentPixelSizer = new DeviceIndependentPixelSizer(context);

        // Pixels are divided by density, e.g. a 1440 px wide screen at density 3.5 is about 411 dp
        // wide.
        SizeN screenSizeDp = new SizeN(
                screenSizePx.width / deviceIndependentPixelSizer.displayMetrics.density,
                screenSizePx.height / deviceIndependentPixelSizer.displayMetrics.density
        );

        float dynamicHeight = MAX_AD_HEIGHT_PERCENTAGE * screenSizeDp.height;
        float adHeightPx = Math.max(MIN_AD_HEIGHT_DP, dynamicHeight);

        // Only the width of this size feeds the size-class choice; the returned height comes from
        // the chosen AdSizeClass.
        SizeN adSizeDp = new SizeN(screenSizeDp.width, adHeightPx);

        // Leaderboard only on large screens that are wide enough for it
        AdSizeClass adSizeClass;
        // Masking keeps only the size bits, so both LARGE and XLARGE layouts pass; e.g. a large
        // tablet 1600 px wide at density 2 is 800 dp and gets LEADERBOARD.
        if ((ApplicationDelegateBase.getInstance().getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
            if (adSizeDp.width >= LEADERBOARD_WIDTH_DP) {
                adSizeClass = AdSizeClass.LEADERBOARD;
            } else {
                adSizeClass = AdSizeClass.BANNER;
            }
        } else {
            adSizeClass = AdSizeClass.BANNER;
        }
        float adHeightDp = adSizeClass.getHeight();

        // applyDimension multiplies dp by density, e.g. a class height of 50 dp at density 2.625
        // gives 131.25 px.
        float adHeightDpToPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP
                , adHeightDp, deviceIndependentPixelSizer.displayMetrics);

        // Adding 0.5 before truncating rounds to the nearest pixel for positive values: 131.25
        // becomes 131 and 131.5 becomes 132.
        return (int) (adHeightDpToPx + 0.5f);
    }

    @Override
    public boolean isAdLoggerEnabled() {
        return AdConfigHelper.isAdLoggerEnabled(this);
    }
}
