/*
 * Contract pairing a suspending initialize step with an onCanceled callback.
 */
package com.zenrolio.foundation.android.advertising.provider

interface AdInitializer {

    suspend fun initialize()

    fun onCanceled()
}
