package com.zenrolio.androidx.widget.view

/**
 * The padding a view had before window insets were first applied to it. Inset listeners add the
 * insets to these values, so repeated inset passes do not stack.
 */
data class InitialPadding(
    @JvmField val left: Int,
    @JvmField val top: Int,
    @JvmField val right: Int,
    @JvmField val bottom: Int,
)
