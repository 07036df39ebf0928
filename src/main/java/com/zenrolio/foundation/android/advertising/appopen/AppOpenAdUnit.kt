/*
 * One app-open ad that loads itself and shows over a given activity, reporting each through its
 * listener.
 */
package com.zenrolio.foundation.android.advertising.appopen

import android.app.Activity

interface AppOpenAdUnit {

    fun loadAd(listener: AppOpenLoadListener)

    fun show(activity: Activity, listener: AppOpenShowListener)
}
