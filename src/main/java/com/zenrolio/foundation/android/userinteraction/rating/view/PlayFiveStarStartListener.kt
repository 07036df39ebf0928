/*
 * Sets the five-star-playing flag on a star view as soon as the animation it listens to starts;
 * other animation events do nothing.
 */
package com.zenrolio.foundation.android.userinteraction.rating.view

import android.animation.Animator

internal class PlayFiveStarStartListener(private val starView: StarView) : Animator.AnimatorListener {
    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationEnd(animation: Animator) = Unit

    override fun onAnimationRepeat(animation: Animator) = Unit

    override fun onAnimationStart(animation: Animator) {
        starView.isFiveStarPlaying = true
    }
}
