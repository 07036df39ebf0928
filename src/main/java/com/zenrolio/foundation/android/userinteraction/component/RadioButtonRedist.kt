/*
 * Gives a Material radio button a fixed button tint: the theme's accent color when checked and a
 * secondary text color when only enabled.
 */
package com.zenrolio.foundation.android.userinteraction.component

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.zenrolio.androidx.context.Context.getIntAttribute
import com.google.android.material.radiobutton.MaterialRadioButton
import zenvetec.mobile.discount.calculator.R

internal class RadioButtonRedist @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.radioButtonStyle
) : MaterialRadioButton(context, attrs, defStyleAttr) {

    init {
        // ColorStateList uses the first state set that matches, so a checked and enabled button
        // gets the accent color. A button that matches neither set falls back to the list's
        // default color.
        buttonTintList = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_checked),
                intArrayOf(android.R.attr.state_enabled)
            ),
            intArrayOf(
                context.getIntAttribute(R.attr.colorAccent),
                ContextCompat.getColor(context, R.color.redist_text_secondary)
            )
        )
    }
}
