package com.zenrolio.foundation.android.advertising.provider.crosspromo;

import java.util.List;

/**
 * Settings of the cross-promo BlackFriday banner; a configuration returning null for it turns the banner
 * off. It holds the sales periods; the banner shows only while one of them runs.
 */
public class CrossPromoBlackFridayBannerConfiguration {
    public final List<BlackFridaySalesPeriodConfiguration> periods;

    public CrossPromoBlackFridayBannerConfiguration(List<BlackFridaySalesPeriodConfiguration> periods) {
        this.periods = periods;
    }

    /**
     * The first period running now, or null when none is.
     */
    public BlackFridaySalesPeriodConfiguration getActiveConfiguration() {
        // Read once, so every period is checked against the same instant.
        long now = System.currentTimeMillis();
        // When periods overlap, the earliest in the list wins; an empty list gives null.
        for (BlackFridaySalesPeriodConfiguration period : periods) {
            if (period.isActive(now)) {
                return period;
            }
        }
        return null;
    }
}
