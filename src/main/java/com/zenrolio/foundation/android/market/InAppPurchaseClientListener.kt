/*
 * Callbacks for reporting retrieved products along with a list of disabled products as strings, a
 * completed purchase, or a failure given as an ErrorType.
 */
package com.zenrolio.foundation.android.market

import com.zenrolio.foundation.applicationmanagement.market.ErrorType
import com.zenrolio.foundation.applicationmanagement.market.InAppProduct

interface InAppPurchaseClientListener {
    fun onProductsRetrieved(products: List<InAppProduct>, disabledProducts: List<String>)
    fun onProductPurchased(product: InAppProduct)

    fun onError(errorType: ErrorType)
}
