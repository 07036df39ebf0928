/*
 * Runs three transitions together: rate_text fades out, views other than ImageViews fade in, and
 * StateFaceTransition adds its scaled fade to every view except face_text.
 */
package com.zenrolio.foundation.android.userinteraction.rating.transition

import android.widget.ImageView
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.transition.Fade
import androidx.transition.TransitionSet
import zenvetec.mobile.discount.calculator.R

internal class StateTransition : TransitionSet() {

    init {
        interpolator = FastOutSlowInInterpolator()
        addTransition(Fade(Fade.OUT).addTarget(R.id.rate_text))
        addTransition(Fade(Fade.IN).excludeTarget(ImageView::class.java, true))
        addTransition(StateFaceTransition())
    }
}
