/*
 * Returns the activity's first content view, the child at index 0 of the android.R.id.content
 * container.
 */
package com.zenrolio.androidx.activity

import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat

object Activity {

    @JvmStatic
    fun android.app.Activity.getContentChildView(): View {
        return (ActivityCompat.requireViewById<ViewGroup>(this, android.R.id.content)).getChildAt(0)
    }

}
