/*
 * Google Play market variant, adding nothing to its abstract base.
 */
package com.zenrolio.foundation.android.market.GooglePlayAppStore;

import com.zenrolio.foundation.android.market.AndroidMarketVariantBase;

public class GooglePlayAppStoreMarketVariant extends AndroidMarketVariantBase {
}
