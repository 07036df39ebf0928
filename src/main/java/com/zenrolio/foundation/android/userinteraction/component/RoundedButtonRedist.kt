/*
 * A MaterialButton that drops clicks arriving less than 500 ms after the last accepted one. The
 * init block installs the only real listener on the superclass, and setOnClickListener just stores
 * the caller's listener for that wrapper to invoke.
 */
package com.zenrolio.foundation.android.userinteraction.component

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton
import zenvetec.mobile.discount.calculator.R

internal class RoundedButtonRedist @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = R.attr.materialButtonStyle
) : MaterialButton(context, attrs, defStyle) {
    private var lastPressTime: Long = 0
    private var clickListener: OnClickListener? = null

    init {
        super.setOnClickListener {
            if (SystemClock.elapsedRealtime() - lastPressTime >= 500) {
                lastPressTime = SystemClock.elapsedRealtime()
                clickListener?.onClick(it)
            }
        }
    }

    override fun setOnClickListener(onClickListener: OnClickListener?) {
        clickListener = onClickListener
    }
}
