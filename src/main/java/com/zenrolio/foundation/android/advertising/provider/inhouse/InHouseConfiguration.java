package com.zenrolio.foundation.android.advertising.provider.inhouse;

/**
 * Settings for in-house ads: whether to delay before loading, plus the subscription and upgrade
 * banner configurations.
 */
public interface InHouseConfiguration {
	boolean shouldDelayBeforeLoading();
	InHouseSubscribeBannerConfiguration getSubscriptionBannerConfiguration();
	InHouseUpgradeBannerConfiguration getUpgradeBannerConfiguration();
}
