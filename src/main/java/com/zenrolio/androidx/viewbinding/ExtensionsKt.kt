package com.zenrolio.androidx.viewbinding

import androidx.core.app.ComponentActivity
import androidx.viewbinding.ViewBinding
import com.zenrolio.androidx.viewbinding.internal.activity.ActivityViewBindingProperty

/**
 * The receiver activity is not passed on; ActivityViewBindingProperty receives only the binder,
 * which makes the binding from the activity.
 */
fun <A : ComponentActivity, T : ViewBinding> A.activityViewBinding(
    viewBinder: (A) -> T,
) = ActivityViewBindingProperty(viewBinder)
