/*
 * Describes in-house ad settings as three read-only queries: whether loading should wait first,
 * and the cross-promo subscribe and upgrade banner configurations to use.
 */
package com.zenrolio.foundation.android.advertising.provider.inhouse;

import com.zenrolio.foundation.android.advertising.provider.crosspromo.CrossPromoSubscribeBannerConfiguration;
import com.zenrolio.foundation.android.advertising.provider.crosspromo.CrossPromoUpgradeBannerConfiguration;

public interface InHouseConfiguration {
	boolean shouldDelayBeforeLoading();
	CrossPromoSubscribeBannerConfiguration getSubscriptionBannerConfiguration();
	CrossPromoUpgradeBannerConfiguration getUpgradeBannerConfiguration();
}
