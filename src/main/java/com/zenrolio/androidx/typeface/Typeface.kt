package com.zenrolio.androidx.typeface

import android.content.Context
import androidx.core.graphics.TypefaceCompat

/**
 * Provides helper functions for a [android.graphics.Typeface].
 */
public object Typeface {

    /**
     * Returns the [typeface] with the given [weight] applied.
     *
     * @param typeface the source typeface to which modifiers are applied
     * @param weight the weight to apply to font
     *
     * @see [TypefaceCompat.create]
     */
    public fun loadTypeface(context: Context, typeface: android.graphics.Typeface, weight: FontWeight): android.graphics.Typeface {
        // The false argument asks for an upright, non-italic result whatever the source typeface's
        // style.
        return TypefaceCompat.create(context, typeface, weight.weight, false)
    }
}
