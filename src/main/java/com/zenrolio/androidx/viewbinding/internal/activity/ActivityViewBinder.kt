/*
 * Builds a binding of viewClass for an Activity: the inflater produces the root view, then the
 * class's bind(View) method, looked up by reflection once, wraps it.
 */
package com.zenrolio.androidx.viewbinding.internal.activity

import android.app.Activity
import android.view.View
import androidx.viewbinding.ViewBinding
import java.lang.reflect.Method
import kotlin.LazyThreadSafetyMode

class ActivityViewBinder<ViewBindingT : ViewBinding>(
    private val viewClass: Class<ViewBindingT>,
    private val inflater: (Activity) -> View
) {
    /**
     * NONE does no locking around the first lookup, and the Method is reused by every later call
     * to inflate.
     */
    val inflateMethod: Method by lazy(LazyThreadSafetyMode.NONE) {
        viewClass.getMethod("bind", View::class.java)
    }

    fun inflate(activity: Activity): ViewBindingT {
        val view = inflater(activity)
        // The null receiver means bind must be static; the result is cast unchecked to the binding
        // type.
        @Suppress("UNCHECKED_CAST")
        return inflateMethod(null, view) as ViewBindingT
    }
}
