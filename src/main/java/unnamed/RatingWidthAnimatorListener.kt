/*
 * Changes the rating screen's content width from startWidth by a share of extraWidth that tracks
 * the animation's progress.
 */
package unnamed

import android.animation.ValueAnimator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.zenrolio.foundation.android.userinteraction.rating.EmpowerRatingScreen
import kotlin.math.roundToInt

/**
 * Animator listener, which extends/reduces width of content.
 */
class RatingWidthAnimatorListener(
    @JvmField val fromDialog: EmpowerRatingScreen,
    @JvmField val startWidth: Int,
    @JvmField val extraWidth: Int,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        fromDialog.requireContentLayout().updateLayoutParams<ConstraintLayout.LayoutParams> {
            P = ConstraintLayout.LayoutParams.UNSET
            // Rounding keeps the width whole: with startWidth 300, extraWidth 101 and fraction 0.5
            // the width is 300 + 51 = 351; a negative extraWidth shrinks the content.
            width = startWidth + (extraWidth * animation.animatedFraction).roundToInt()
        }
    }
}
