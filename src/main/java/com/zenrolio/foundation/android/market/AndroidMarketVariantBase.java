/*
 * Empty abstract base that concrete Android market variants extend.
 */
package com.zenrolio.foundation.android.market;

public abstract class AndroidMarketVariantBase implements IAndroidMarketVariant {
}
