/*
 * Finds a view for an activity as a function from Activity to View. When the id matches nothing,
 * requireViewById throws IllegalArgumentException instead of returning null.
 */
package com.zenrolio.foundation.android.userinteraction.rating

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.app.ComponentActivity

class ActivityViewLookup(
    private val id: Int,
    private val owner: ComponentActivity,
) : (Activity) -> View {
    override fun invoke(activity: Activity): View {
        // -1 means the first child of the owner's content view
        return when (id) {
            -1 -> (ActivityCompat.requireViewById<View>(owner, android.R.id.content) as ViewGroup).getChildAt(0)
            else -> ActivityCompat.requireViewById<View>(activity, id)
        }
    }
}
