/*
 * Listens to a DynamicAnimation whose value falls from initialValue. On each frame it maps that
 * progress onto the interpolation of the background's MaterialShapeDrawable. Once the value
 * reaches 90% of its start, it posts one ConstraintSet update for the stars on the root view.
 */
package com.zenrolio.foundation.android.userinteraction.rating

import androidx.constraintlayout.widget.ConstraintSet
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.transition.TransitionManager
import com.zenrolio.foundation.android.userinteraction.rating.transition.IntroTransition
import com.google.android.material.shape.MaterialShapeDrawable
import zenvetec.mobile.discount.calculator.R

class RatingScreenUpdateListener(
    private val initialValue: Float,
    private val screen: RatingScreen
) : DynamicAnimation.OnAnimationUpdateListener {

    private var posted = false

    override fun onAnimationUpdate(
        animation: DynamicAnimation<*>,
        value: Float,
        velocity: Float
    ) {
        // The stars constraint change is applied only once, after the value drops below 90% of its start
        if (value <= 0.9F * initialValue && !posted) {
            // The work runs later from the root view's queue, and posted is set only when the
            // runnable runs.
            screen.binding.root.post(
                object : Runnable {
                    override fun run() {
                        val constraintSet = ConstraintSet()
                        posted = true
                        constraintSet.f(screen.binding.root)
                        constraintSet.q(R.id.stars, 0)
                        // IntroTransition goes to TransitionManager.a only when
                        // skipIntroTransition is false, and always before c is called.
                        if (!screen.config.skipIntroTransition) {
                            TransitionManager.a(screen.binding.root, IntroTransition())
                        }
                        constraintSet.c(screen.binding.root)
                    }
                },
            )
        }
        ((screen.binding.backgroundView.background as? MaterialShapeDrawable)?.setInterpolation(1F - value / initialValue))
    }
}
