/*
 * Animator update listener that forwards each frame of a ValueAnimator to a StarView. It drives
 * the star's intro animation when the selector is 0 and its ripple animation for any other value.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.zenrolio.foundation.android.userinteraction.rating.view.StarView;

public final class StarViewAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    // Selects which StarView update onAnimationUpdate() calls.
    public final int switchingField;
    public final StarView starView;

    public StarViewAnimatorListener(StarView starView, int i) {
        this.switchingField = i;
        this.starView = starView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int i = switchingField;
        StarView starView = this.starView;
        switch (i) {
            case 0: {
                starView.updateIntroAnimation(valueAnimator);
                return;
            }
            default: {
                starView.updateRippleAnimation(valueAnimator);
                return;
            }
        }
    }
}
