package com.zenrolio.foundation.android.sales

/**
 * A sale (such as Black Friday) during which a discounted offer is promoted. Its configuration
 * hands it to InAppCrossPromoConfiguration.showSalePromotion; nothing in the program reads its
 * content, so it declares none.
 */
interface SalesPeriod
