/*
 * Resolves a view by id in the activity on each invoke; requireViewById throws
 * IllegalArgumentException when the id is not found.
 */
package com.zenrolio.foundation.android.userinteraction.dialog

import android.app.Activity
import android.view.View
import androidx.annotation.IdRes
import androidx.core.app.ActivityCompat

class ViewIdLookup3(
    private val activity: Activity,
    @param:IdRes
    private val id: Int
) : () -> View {
    override fun invoke() =
        ActivityCompat.requireViewById<View>(activity, id)
}
