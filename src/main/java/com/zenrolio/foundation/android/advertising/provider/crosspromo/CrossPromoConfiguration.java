package com.zenrolio.foundation.android.advertising.provider.crosspromo;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.zenrolio.foundation.android.advertising.banner.crosspromo.CrossPromoView;

/**
 * Decides which cross-promo banner a banner area shows while no ad is loaded. A null banner
 * configuration turns that banner off; createView returns null when no banner is due.
 */
public interface CrossPromoConfiguration {

    /**
     * Shows no cross-promo banner: no banner configuration and no view.
     */
    CrossPromoConfiguration DEFAULT = new CrossPromoConfiguration() {
        @Override
        public CrossPromoBlackFridayBannerConfiguration getBlackFridayBannerConfiguration() {
            return null;
        }

        @Override
        public CrossPromoSubscribeBannerConfiguration getSubscriptionBannerConfiguration() {
            return null;
        }

        @Override
        public CrossPromoUpgradeBannerConfiguration getUpgradeBannerConfiguration() {
            return null;
        }

        // Every banner configuration is null here, so no view is built either.
        @Override
        public CrossPromoView createView(Activity activity, Context context, ViewGroup container, boolean useDarkTheme) {
            return null;
        }

        @Override
        public boolean postponeCrossPromoAdShowing() {
            // DEFAULT never postpones cross-promo showing.
            return false;
        }
    };

    CrossPromoBlackFridayBannerConfiguration getBlackFridayBannerConfiguration();

    CrossPromoSubscribeBannerConfiguration getSubscriptionBannerConfiguration();

    CrossPromoUpgradeBannerConfiguration getUpgradeBannerConfiguration();

    /**
     * May return null; callers must be ready to show no cross-promo view.
     */
    CrossPromoView createView(Activity activity, Context context, ViewGroup container, boolean useDarkTheme);

    boolean postponeCrossPromoAdShowing();
}
