/*
 * Animates a source percent bar from startPercent to endPercent over 200 ms, then swaps it for a
 * target bar that is already set to the end value. The finished flag is true until
 * onAnimationStart, so applyTransformation does nothing before the start callback or after the
 * end.
 */
package zenvetec.mobile.discount.calculator;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

public class PercentSeekBarAnimation extends Animation implements Animation.AnimationListener {

    public final PercentSeekBar sourceSeekBar;
    public final PercentSeekBar targetSeekBar;
    public final float startPercent;
    public final float endPercent;
    public boolean finished;

    public PercentSeekBarAnimation(PercentSeekBar sourceSeekBar, PercentSeekBar targetSeekBar, float startPercent, float endPercent) {
        finished = true;
        this.sourceSeekBar = sourceSeekBar;
        this.targetSeekBar = targetSeekBar;
        this.startPercent = startPercent;
        this.endPercent = endPercent;
        this.setDuration(200);
        this.setInterpolator(new FastOutSlowInInterpolator());
        this.setAnimationListener(this);
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation t) {
        if (finished) return;

        super.applyTransformation(interpolatedTime, t);
        float progress = (endPercent - startPercent) * interpolatedTime + startPercent;
        // Truncates to whole percents. For example, start 10, end 30 and interpolated time 0.42
        // give 18.4, which is set as 18.
        progress = (int) progress;
        sourceSeekBar.setPercentProgress(progress);
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        finished = false;
        // The target stays hidden and preset to the end value while the animation runs, so the end
        // callback only has to swap visibility.
        targetSeekBar.setVisibility(View.GONE);
        targetSeekBar.setPercentProgress(endPercent);
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        finished = true;
        targetSeekBar.setVisibility(View.VISIBLE);
        sourceSeekBar.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {

    }
}
