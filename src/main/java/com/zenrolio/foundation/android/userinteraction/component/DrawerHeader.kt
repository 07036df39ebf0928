/*
 * An image view that turns a run of quick taps into unlocking the debug menu. Each down records
 * the touch point and cancels any pending reset. Each up that lands within the touch slop of that
 * point counts as a tap and schedules the counter to reset 500 ms later, so taps must follow each
 * other closely. Three taps while the menu is on only show a toast. Five taps while it is off
 * either enable it directly or open a text-input dialog.
 */
package com.zenrolio.foundation.android.userinteraction.component

import android.annotation.SuppressLint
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
import com.zenrolio.foundation.android.ApplicationDelegateBase
import com.zenrolio.foundation.android.debug.DebugMenu
import kotlin.math.pow
import kotlin.math.sqrt
import zenvetec.mobile.discount.calculator.R

internal class DrawerHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {
    /**
     * Posts the tap-count reset; clearing all of its callbacks on ACTION_DOWN is what keeps a tap
     * sequence alive.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val touchSlop: Int
    private var tapCount = 0
    private var touchDownPoint: PointF = PointF()

    init {
        val viewConfiguration = ViewConfiguration.get(context)
        touchSlop = viewConfiguration.scaledTouchSlop
    }

    /**
     * Claiming every event keeps the view receiving the whole down/up gesture, which
     * dispatchTouchEvent relies on to see ACTION_UP.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent) = true

    // Repeated quick taps on the header unlock the debug menu.
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchDownPoint = PointF(event.x, event.y)
                handler.removeCallbacksAndMessages(null)
            }

            MotionEvent.ACTION_UP -> {
                val x = touchDownPoint.x
                val y = touchDownPoint.y
                // Straight-line distance from the down point. For example, a finger moving 3 px
                // right and 4 px down travels 5 px, which counts as a tap when the scaled touch
                // slop is above 5.
                val distance = sqrt(
                    ((event.x - x).pow(2) + (event.y - y).pow(2))
                )
                if (distance < touchSlop) {
                    ++tapCount
                    // If no ACTION_DOWN arrives within 500 ms, the count drops back to 0; a new
                    // down cancels this, so consecutive taps keep accumulating.
                    handler.postDelayed({ tapCount = 0 }, 500L)

                    val isDebugMenuEnabled = DebugMenu.isEnabled
                    // With the menu on, the fifth tap also lands in this branch, so the five-tap
                    // branch below runs only while the menu is off.
                    if (isDebugMenuEnabled && tapCount >= 3) {
                        val app = ApplicationDelegateBase.getInstance()
                        Handler(Looper.getMainLooper()).post {
                            Toast.makeText(app, "No need, menu is already enabled", Toast.LENGTH_SHORT).show()
                        }
                    } else if (tapCount >= 5) {
                        if (DebugMenu.canEnableDirectly) {
                            val app = ApplicationDelegateBase.getInstance()
                            Handler(Looper.getMainLooper()).post {
                                Toast.makeText(app, "Debug menu is enabled", Toast.LENGTH_SHORT).show()
                            }
                            DebugMenu.isEnabled = true
                        } else {
                            val dialogView = LayoutInflater.from(context)
                                .inflate(R.layout.redist_text_input_dialog, null, false) as ViewGroup

                            AlertDialog.Builder(context)
                                .setTitle("Input text")
                                .setView(dialogView)
                                .setPositiveButton(android.R.string.ok) { _, _ ->

                                }
                                .setNegativeButton(android.R.string.cancel) { _, _ ->

                                }
                                .show()
                        }
                    }
                }
            }
        }

        return super.dispatchTouchEvent(event)
    }
}
