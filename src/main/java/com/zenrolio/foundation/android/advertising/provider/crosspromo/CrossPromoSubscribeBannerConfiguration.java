package com.zenrolio.foundation.android.advertising.provider.crosspromo;

/**
 * Settings of the cross-promo Subscribe banner; a configuration returning null for it turns the banner
 * off.
 */
public class CrossPromoSubscribeBannerConfiguration {
}
