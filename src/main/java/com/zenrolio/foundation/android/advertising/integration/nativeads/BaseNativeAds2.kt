/*
 * Lifecycle observer whose onCreate and onResume callbacks each throw NullPointerException
 * whenever a lifecycle dispatches those events to it.
 */
package com.zenrolio.foundation.android.advertising.integration.nativeads

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class BaseNativeAds2 : DefaultLifecycleObserver
{
    override fun onCreate(owner: LifecycleOwner) {
        throw NullPointerException()
    }

    override fun onResume(owner: LifecycleOwner) {
        throw NullPointerException()
    }
}
