/*
 * Wraps a context and drawable resource id as a zero-argument function that looks the drawable up
 * on each call and throws IllegalStateException if the lookup returns null.
 */
package com.zenrolio.foundation.android.components

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

private class ResourceDrawable(
    private val context: Context,
    @DrawableRes private val resId: Int,
) : Function0<Drawable> {

    override fun invoke(): Drawable {
        return checkNotNull(ContextCompat.getDrawable(context, resId))
    }
}
