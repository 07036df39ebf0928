/*
 * Runs once, after the dialog view's first layout pass, to start an entrance spring chosen by
 * dialog type: a fade in for fullscreen, or a slide up for bottom sheet that starts one
 * content-container height below. When the spring ends, the confetti action runs.
 */
package com.zenrolio.foundation.android.userinteraction.dialog

import android.view.View
import android.view.ViewTreeObserver
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import com.zenrolio.androidx.dynamicanimation.createSpringAnimation
import com.zenrolio.androidx.dynamicanimation.whenEnd

internal class ApplyDialogTypeLayoutListener(
    private val view: View,
    private val type: InteractionDialog.Type,
    private val dialog: InteractionDialog
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Removing itself first stops later layout passes from restarting the animation.
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)

        // Each branch of the exhaustive when assigns this, so it is always set before use.
        lateinit var dynamicAnim: SpringAnimation

        when (type) {
            InteractionDialog.Type.FULLSCREEN -> {
                view.alpha = 0f
                dynamicAnim = view.createSpringAnimation(DynamicAnimation.ALPHA).apply {
                    spring.finalPosition = 1.0f
                }
            }

            InteractionDialog.Type.BOTTOM_SHEET -> {
                // Layout has already run, so the height is real. For example, a 600 px container
                // starts the view 600 px down, and the spring brings it to 0.
                view.translationY = dialog.contentContainer.height.toFloat()

                dynamicAnim = view.createSpringAnimation(DynamicAnimation.TRANSLATION_Y).apply {
                    spring.finalPosition = 0.0f
                }
            }
        }

        dynamicAnim.e()

        // The end callback is attached before start so it cannot miss the end of the spring.
        dynamicAnim.whenEnd(KonfettiBurstAction(dialog))

        dynamicAnim.start()
    }
}
