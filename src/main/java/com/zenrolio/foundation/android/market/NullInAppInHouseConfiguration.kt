/*
 * A do-nothing InAppInHouseConfiguration: it always reports disabled, and attach, detach and reset
 * ignore their calls.
 */
package com.zenrolio.foundation.android.market

import android.app.Activity

internal class NullInAppInHouseConfiguration : InAppInHouseConfiguration {

    override fun detach(activity: Activity) {}

    override fun isEnabled(): Boolean = false

    override fun attach(activity: Activity) {}

    override fun reset() {}
}
