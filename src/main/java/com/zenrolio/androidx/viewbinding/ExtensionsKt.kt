package com.zenrolio.androidx.viewbinding

import androidx.core.app.ComponentActivity
import com.zenrolio.androidx.viewbinding.internal.activity.ActivityViewBindingProperty

/**
 * The receiver activity is not passed on; ActivityViewBindingProperty receives only the destroy
 * callback.
 */
fun ComponentActivity.activityViewBinding(
    onDestroyCallback: (ComponentActivity) -> Unit,
) = ActivityViewBindingProperty(onDestroyCallback)
