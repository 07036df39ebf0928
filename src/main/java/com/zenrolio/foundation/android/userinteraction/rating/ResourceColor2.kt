/*
 * Turns the stored resource id into a packed color Int on every call, through
 * ContextCompat.getColor with the held context.
 */
package com.zenrolio.foundation.android.userinteraction.rating

import android.content.Context
import android.content.res.ColorStateList
import androidx.core.content.ContextCompat

class ResourceColor2(
    private val context: Context,
    private val id: Int,
) : () -> Int {
    override fun invoke(): Int {
        // The subject is fixed to Int::class, so only the getColor branch can run and the other
        // branches stay unused.
        return when (Int::class) {
            Int::class -> ContextCompat.getColor(context, id)
            ColorStateList::class -> ContextCompat.getColorStateList(context, id) ?: error("Required value was null.")
            else -> error("Unknown type")
        } as Int
    }
}
