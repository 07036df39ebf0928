/*
 * Builds a drawer text item whose visibility starts from DebugMenu.isEnabled and which keeps a
 * listener registered with DebugMenu only while attached to a window. Registration happens in
 * onAttachedToWindow and removal in onDetachedFromWindow, so each attach is paired with one
 * detach.
 */
package com.zenrolio.foundation.android.userinteraction.drawer.component

import android.content.Context
import android.util.AttributeSet
import com.zenrolio.foundation.android.components.drawer.DrawerTextItem
import com.zenrolio.foundation.android.debug.DebugMenu
import unnamed.ContextClickListener
import unnamed.DebugItemVisibilityListener

class DrawerDebugItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : DrawerTextItem(context, attrs, defStyleAttr) {

    init {
        visibility = if (DebugMenu.isEnabled) VISIBLE else GONE
        setOnClickListener(ContextClickListener(context, 0))
    }

    /**
     * A single instance is kept so that the same object goes to both addDebugMenuListener and
     * removeDebugMenuListener.
     */
    private val menuListener = DebugItemVisibilityListener(this)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        DebugMenu.addDebugMenuListener(menuListener)
    }

    override fun onDetachedFromWindow() {
        DebugMenu.removeDebugMenuListener(menuListener)
        super.onDetachedFromWindow()
    }
}
