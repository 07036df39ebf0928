/*
 * Fades a view in over 150 ms while scaling it from 0.7 to full size, growing from its bottom
 * edge. The face_text view is excluded. onAppear plays the Fade animator and an X and Y scale pair
 * together in one set.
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

internal class StateFaceTransition : Fade(Fade.IN) {

    init {
        duration = 150
        excludeTarget(R.id.face_text, true)
    }

    override fun onAppear(
        sceneRoot: ViewGroup, view: View, startValues: TransitionValues?, endValues: TransitionValues?
    ): Animator? {
        val animator = super.onAppear(sceneRoot, view, startValues, endValues)
        if (view != null) {
            // Pivoting on the bottom edge anchors the view there while its scale grows.
            view.pivotY = view.height.toFloat()
        }
        val animatorX = ObjectAnimator.ofFloat(view, View.SCALE_X, 0.7f, 1f)
        val animatorY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 0.7f, 1f)
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(animatorX, animatorY)
        val animator2 = AnimatorSet()
        animator2.playTogether(animator, animatorSet)
        return animator2
    }
}
