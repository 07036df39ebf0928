/*
 * SeekBar that works in percent: its integer progress counts steps of percentStep, and its maximum
 * is 100 / percentStep, rounded. Each constructor reads both steps from styled attributes before
 * calling setMax, because the maximum depends on percentStep. The nested adapter snaps user moves
 * to multiples of movingStep and then reports the percent value.
 */
package zenvetec.mobile.discount.calculator;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class PercentSeekBar extends SeekBar {

    public float percentStep;
    public int movingStep;

    public PercentSeekBar(Context context) {
        super(context);
        readAttributes(context, null);
        // For example, a percentStep of 0.5 gives a maximum of 200 steps.
        setMax(Math.round(100 / percentStep));
    }

    public PercentSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        readAttributes(context, attrs);
        setMax(Math.round(100 / percentStep));
    }

    public PercentSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        readAttributes(context, attrs);
        setMax(Math.round(100 / percentStep));
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray attributes = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.percentSeekBarAttrs, 0, 0);

        try {
            // Defaults are a 1% step and a moving step of 1. The finally block recycles the
            // TypedArray even if reading throws.
            percentStep = attributes.getFloat(0, 1f);
            movingStep = attributes.getInt(1, 1);
        } finally {
            attributes.recycle();
        }
    }

    public int getMovingStep() {
        return movingStep;
    }

    public float getPercentProgress() {
        // Example: progress 30 with a percentStep of 0.5 gives 15%.
        return getProgress() * percentStep;
    }

    public void setPercentProgress(float value) {
        // Rounds to the nearest step, so 15.2% with a step of 0.5 becomes progress 30.
        setProgress(Math.round(value / percentStep));
    }

    public final void incrementProgress() {
        if (getProgress() < this.getMax()) {
            super.setProgress(getProgress() + 1);
        }
    };

    public final void decrementProgress() {
        if (getProgress() > 0) {
            super.setProgress(getProgress() - 1);
        }
    };

    public static abstract class PercentSeekBarChangeAdapter implements OnSeekBarChangeListener {

        @Override
        public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (fromUser) {
                PercentSeekBar percentSeekBar = (PercentSeekBar)seekBar;
                int movingStep = percentSeekBar.getMovingStep();
                if (movingStep > 1) {
                    // Rounds to the nearest multiple: with a movingStep of 5, progress 12 becomes
                    // 10 and progress 13 becomes 15. The setProgress call runs this callback again
                    // with fromUser false, so it does not loop.
                    int remainder = progress % movingStep;
                    progress = remainder < movingStep / 2 ?
                            progress - remainder : progress + (movingStep - remainder);

                    seekBar.setProgress(progress);
                }

                endStateOnProgressChanged(percentSeekBar.getPercentProgress());
            }
        }

        public abstract void endStateOnProgressChanged(float percentProgress);

        @Override public final void onStartTrackingTouch(SeekBar seekBar) { }

        @Override
        public final void onStopTrackingTouch(SeekBar  seekBar) {
            int movingStep = ((PercentSeekBar)seekBar).getMovingStep();
            int progress = seekBar.getProgress();
            int remainder = progress % movingStep;
            // Without the remainder == 0 test, a movingStep of 1 would make 0 < 0 false and push
            // progress up by one on every release.
            progress = remainder == 0 || remainder < movingStep / 2 ? progress - remainder : progress + (movingStep - remainder);

            seekBar.setProgress(progress);
        }
    }
}
