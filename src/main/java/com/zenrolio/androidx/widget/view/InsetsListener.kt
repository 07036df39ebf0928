package com.zenrolio.androidx.widget.view

import android.view.View
import android.view.WindowInsets

/**
 * Hands each window insets dispatch to listener with the view; what it returns goes on to the
 * children.
 */
fun View.setInsetsListener(listener: (View, WindowInsets) -> WindowInsets) {
    // Whatever listener returns becomes this dispatch's result, which then goes to the children.
    setOnApplyWindowInsetsListener { view, insets -> listener(view, insets) }
}
