/*
 * Wraps MaterialButton so that clicks pass through a 500 ms debounce. setOnClickListener only
 * stores the caller's listener, and the one listener registered in init forwards each click to it
 * through debounce, which keeps the time of the last accepted click in lastClickTime.
 */
package com.zenrolio.foundation.android.components

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import com.google.android.material.button.MaterialButton
import zenvetec.mobile.discount.calculator.R

class ButtonRedist @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = R.attr.materialButtonStyle,
) : MaterialButton(context, attributeSet, defStyleAttr) {

    private var onClickListener: OnClickListener? = null
    private var lastClickTime: Long = DEFAULT_VALUE.toLong()

    init {
        super.setOnClickListener { view: View? ->
            onClickListener?.apply {
                debounce {
                    onClick(view)
                }
            }
        }
    }

    /**
     * Stores the listener rather than registering it, so the debouncing listener from init stays
     * the one the view calls; passing null makes clicks do nothing.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        onClickListener = listener
    }

    /**
     * Runs action unless the previous click ran less than DEBOUNCE_MS ago, so a double tap acts
     * once.
     */
    private inline fun debounce(action: () -> Unit) {
        val now = SystemClock.elapsedRealtime()
        // Zero means no click has run yet, so the first click always passes. After a click at 1000
        // ms, one at 1300 ms is dropped and one at 1600 ms runs, because only accepted clicks
        // update lastClickTime.
        if (lastClickTime == DEFAULT_VALUE.toLong() || now - lastClickTime >= DEBOUNCE_MS) {
            lastClickTime = now
            action()
        }
    }

    companion object {
        private const val DEFAULT_VALUE = 0
        private const val DEBOUNCE_MS = 500L
    }
}
