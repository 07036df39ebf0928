package com.zenrolio.foundation.android.advertising.provider.crosspromo;

/**
 * Settings of the cross-promo Subscribe banner; a configuration returning null for it turns the banner
 * off.
 */
public class CrossPromoSubscribeBannerConfiguration {
    /**
     * All four are resource ids stored as given; none is checked here, so a wrong id only shows up
     * when the banner uses it.
     */
    public final int iconResId;
    public final int textResId;
    public final int textColorResId;
    /**
     * Drawable with light and dark (night) versions; the banner picks the one of its theme.
     */
    public final int backgroundResId;

    public CrossPromoSubscribeBannerConfiguration(int iconResId, int textResId, int textColorResId, int backgroundResId) {
        this.iconResId = iconResId;
        this.textResId = textResId;
        this.textColorResId = textColorResId;
        this.backgroundResId = backgroundResId;
    }
}
