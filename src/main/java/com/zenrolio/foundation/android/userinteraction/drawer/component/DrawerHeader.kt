/*
 * Shows an image header that counts quick taps and reacts once enough arrive: a toast after three
 * when DebugMenu is already enabled, or a text input dialog after five when it is not.
 * dispatchTouchEvent records the down point and counts an up within touch slop as a tap. It posts
 * a reset of tapCount 500 ms later, and each new down cancels pending resets, so taps keep adding
 * up only while each down follows the previous up within 500 ms.
 */
package com.zenrolio.foundation.android.userinteraction.drawer.component

import android.content.Context
import android.graphics.PointF
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.component1
import androidx.core.graphics.component2
import com.zenrolio.foundation.android.ApplicationDelegateBase
import com.zenrolio.foundation.android.debug.DebugMenu
import kotlin.math.pow
import kotlin.math.sqrt
import zenvetec.mobile.discount.calculator.R
import unnamed.DialogCancelListener
import unnamed.AlertDialogClickListener

class DrawerHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Holds the pending tapCount resets; removeCallbacksAndMessages(null) clears every one of
     * them.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Any up closer than this many pixels to its down point counts as a tap.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    private var touchDownPoint = PointF(0f, 0f)
    private var tapCount = 0

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                touchDownPoint = PointF(ev.x, ev.y)
                handler.removeCallbacksAndMessages(null)
            }
            MotionEvent.ACTION_UP -> {
                val (x, y) = touchDownPoint
                // Straight-line distance between down and up. For example, a down at (10, 10) and
                // an up at (13, 14) give 5, which is a tap if touchSlop is above 5.
                val distance = sqrt((ev.x - x).pow(2) + (ev.y - y).pow(2))

                if (distance < touchSlop) {
                    tapCount++
                    handler.postDelayed({ tapCount = 0 }, 500)
                    // With the menu enabled, the third tap and every later tap before a reset show
                    // the toast again.
                    if (DebugMenu.isEnabled && tapCount >= 3) {
                        val app = ApplicationDelegateBase.getInstance()
                        Handler(Looper.getMainLooper()).post {
                            Toast.makeText(app, "No need, menu is already enabled", Toast.LENGTH_SHORT).show()
                        }
                    } else if (tapCount >= 5 && !DebugMenu.isEnabled) {
                        val view = LayoutInflater.from(context)
                            .inflate(R.layout.redist_text_input_dialog, null, false) as ViewGroup
                        AlertDialog.Builder(context)
                            .setTitle("Input text")
                            .setView(view)
                            .setPositiveButton(android.R.string.ok, AlertDialogClickListener(view, 0))
                            .setNegativeButton(android.R.string.cancel, DialogCancelListener(0))
                            .show()
                    }
                }
            }
        }
        // Every event still goes through the normal dispatch, so other touch handling on the view
        // keeps working.
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Consuming the down event is what makes the later ACTION_UP reach this view; without it, no
     * taps would be counted.
     */
    override fun onTouchEvent(event: MotionEvent) = true
}
