/*
 * Load outcome callbacks; success hands back the loaded unit, which the manager keeps for showing.
 */
package com.zenrolio.foundation.android.advertising.appopen

interface AppOpenLoadListener {

    fun onLoadFailed()

    fun onLoadSucceeded(appOpenAdUnit: AppOpenAdUnit)
}
