package com.zenrolio.foundation.android.advertising.provider.crosspromo;

/**
 * Settings of the cross-promo BlackFriday banner; a configuration returning null for it turns the banner
 * off.
 */
public class CrossPromoBlackFridayBannerConfiguration {
}
