/*
 * Builds the rating screen's intro animation: bounds changes run first, then the five star
 * transitions. Sequential ordering applies only to the outer set. The inner set keeps its default
 * together ordering, so the stars overlap and are staggered only by their own delays.
 */
package com.zenrolio.foundation.android.userinteraction.rating.transition

import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.transition.ChangeBounds
import androidx.transition.TransitionSet
import zenvetec.mobile.discount.calculator.R

internal class IntroTransition : TransitionSet() {

    init {
        interpolator = FastOutSlowInInterpolator()
        ordering = TransitionSet.ORDERING_SEQUENTIAL
        addTransition(ChangeBounds())

        addTransition(TransitionSet().apply {
            addTransition(IntroStarTransition(R.id.star1))
            addTransition(IntroStarTransition(R.id.star2))
            addTransition(IntroStarTransition(R.id.star3))
            addTransition(IntroStarTransition(R.id.star4))
            addTransition(IntroStarTransition(R.id.star5))
        })
    }
}
