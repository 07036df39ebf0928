/*
 * Fades one star view in while shrinking it from 1.7 times its size to normal, with a start delay
 * that staggers the stars. The constructor targets the given view id and sets that delay. onAppear
 * plays the fade animator from Fade together with a set of X and Y scale animators.
 */
package com.zenrolio.foundation.android.userinteraction.rating.transition

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import androidx.transition.Fade
import androidx.transition.TransitionValues
import zenvetec.mobile.discount.calculator.R

internal class IntroStarTransition(viewId: Int) : Fade(Fade.IN) {

    init {
        addTarget(viewId)
        duration = 300
        when (viewId) {
            // Each star after the first waits 70 ms more, so star5 starts 280 ms in; star1 and any
            // other id start with no delay.
            R.id.star2 -> startDelay = 70L * 1
            R.id.star3 -> startDelay = 70L * 2
            R.id.star4 -> startDelay = 70L * 3
            R.id.star5 -> startDelay = 70L * 4
        }
    }

    override fun onAppear(
        sceneRoot: ViewGroup, view: View, startValues: TransitionValues?, endValues: TransitionValues?
    ): Animator? {
        val animator = super.onAppear(sceneRoot, view, startValues, endValues)
        val animatorX = ObjectAnimator.ofFloat(view, View.SCALE_X, 1.7f, 1f)
        val animatorY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1.7f, 1f)
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(animatorX, animatorY)
        val animator2 = AnimatorSet()
        animator2.playTogether(animator, animatorSet)
        return animator2
    }
}
