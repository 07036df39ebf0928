/*
 * Chains a follow-up animation. When the watched animation ends, scaleView's horizontal scale
 * eases back to 1 over 140 ms. When that second animation ends, the playing flag is cleared on
 * nextView.
 */
package com.zenrolio.foundation.android.userinteraction.rating.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

internal class PlayFiveStarScaleListener(private val scaleView: StarView, private val nextView: StarView) : Animator.AnimatorListener {

    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationEnd(animation: Animator) {
        ObjectAnimator.ofFloat(scaleView, View.SCALE_X, 1f).apply {
            interpolator = DecelerateInterpolator()
            duration = 140L
            start()
            // The flag is cleared on nextView, not on scaleView.
            addListener(PlayFiveStarEndListener(nextView))
        }
    }

    override fun onAnimationRepeat(animation: Animator) = Unit

    override fun onAnimationStart(animation: Animator) = Unit
}
