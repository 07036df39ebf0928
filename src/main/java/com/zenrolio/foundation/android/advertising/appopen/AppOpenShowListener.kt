/*
 * Callbacks for one shown ad's lifetime; dismissal and show failure both make the manager clear
 * the ad and reload.
 */
package com.zenrolio.foundation.android.advertising.appopen

interface AppOpenShowListener {

    fun onAdDismissed()

    fun onAdShown(placement: String)

    fun onAdShowFailed()

    fun onAdClicked()
}
