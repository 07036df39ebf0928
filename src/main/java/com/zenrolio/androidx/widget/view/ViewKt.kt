@file:JvmName("ViewKt")

package com.zenrolio.androidx.widget.view

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Calls [block] with the view, the window insets and the padding the view had before this call,
 * every time insets are dispatched to it; the insets pass on to the children unchanged. Insets are
 * requested at once when the view is attached, otherwise as soon as it is.
 */
fun View.applyInsets(block: (View, WindowInsetsCompat, InitialPadding) -> Any?) {
    // Read once here, so every dispatch gets the padding from before the first one, not padding a
    // previous dispatch set.
    val initialPadding = InitialPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        block(view, insets, initialPadding)
        // Returned unconsumed, so the children receive the same insets.
        insets
    }
    if (isAttachedToWindow) {
        ViewCompat.requestApplyInsets(this)
    } else {
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(view: View) {
                // Removed first, so insets are requested on the first attach only and not on each
                // later attach.
                view.removeOnAttachStateChangeListener(this)
                ViewCompat.requestApplyInsets(view)
            }

            override fun onViewDetachedFromWindow(view: View) = Unit
        })
    }
}
