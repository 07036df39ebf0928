/*
 * Applies one of three per-frame actions to a target fixed at construction, with type choosing the
 * action on every update. Types 0 and 1 cast animatedValue to Int, so the driving animator must
 * produce Int values. Type 0 resizes the rating screen's content and fades its children and
 * background, type 1 resizes a view group, and any other type forwards the frame.
 */
package unnamed

import android.animation.ValueAnimator
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewPropertyAnimatorUpdateListener
import androidx.core.view.updateLayoutParams
import com.zenrolio.foundation.android.userinteraction.rating.EmpowerRatingScreen
import com.google.android.material.shape.MaterialShapeDrawable

/**
 * Animator listener whose behaviour is selected by [type]: 0 animates the height of the rating screen
 * content and fades its children, 1 animates the height of a view group, any other value forwards the
 * update to a [ViewPropertyAnimatorUpdateListener].
 */
class HeightAnimatorUpdateListener : ValueAnimator.AnimatorUpdateListener {
    @JvmField val type: Int
    @JvmField val target: Any

    /**
     * The view argument is not stored; type 2 sends each update to the else branch, which calls
     * a() on the listener.
     */
    constructor(listener: ViewPropertyAnimatorUpdateListener, view: View) {
        type = 2
        target = listener
    }

    /**
     * The type must match the callback's class, 0 for an EmpowerRatingScreen and 1 for a
     * ViewGroup; a mismatch fails with ClassCastException on the first frame.
     */
    constructor(callback: KeyEvent.Callback, type: Int) {
        this.type = type
        target = callback
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (type) {
            0 -> {
                val screen = target as EmpowerRatingScreen
                screen.requireContentLayout().updateLayoutParams<ConstraintLayout.LayoutParams> {
                    j = ConstraintLayout.LayoutParams.UNSET
                    height = animation.animatedValue as Int
                }
                val childrenViews = listOf<View>(
                    *screen.stars.toTypedArray(),
                    screen.ratingBackgroundView.value,
                    screen.learnBetterHideView.value,
                    screen.learnBetterShowView.value,
                    screen.cartoon,
                    screen.replyTimeView.value
                )

                for (view in childrenViews) {
                    // Opacity runs inverse to progress, so a fraction of 0.25 gives alpha 0.75 and
                    // the children are fully transparent at the end; the background interpolation
                    // follows the same curve.
                    view.alpha = 1 - animation.animatedFraction
                }
                (screen.requireContentLayout().background as? MaterialShapeDrawable)?.interpolation =
                    1f - animation.animatedFraction
            }

            1 -> {
                (target as ViewGroup).updateLayoutParams {
                    // The animated value is used as a pixel height, so a value of 240 sets the
                    // view group 240 pixels tall on that frame.
                    height = animation.animatedValue as Int
                }
            }

            else -> {
                (target as ViewPropertyAnimatorUpdateListener).a()
            }
        }
    }
}
