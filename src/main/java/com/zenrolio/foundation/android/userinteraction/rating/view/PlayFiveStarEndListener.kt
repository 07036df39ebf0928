/*
 * Clears the five-star-playing flag on a star view once the animation it listens to ends; cancel,
 * repeat and start events do nothing.
 */
package com.zenrolio.foundation.android.userinteraction.rating.view

import android.animation.Animator

internal class PlayFiveStarEndListener(private val starView: StarView) : Animator.AnimatorListener {
    override fun onAnimationCancel(animation: Animator) {
        // no op
    }

    override fun onAnimationEnd(animation: Animator) {
        starView.isFiveStarPlaying = false
    }

    override fun onAnimationRepeat(animation: Animator) {
        // no op
    }

    override fun onAnimationStart(animation: Animator) {
        // no op
    }
}
