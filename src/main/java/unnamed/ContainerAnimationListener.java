/*
 * Forwards each DynamicAnimation update to HorizontalAnimatedContainer.applyIntermediateColors
 * with the animation's current value. The velocity argument is not used.
 */
package unnamed;

import androidx.dynamicanimation.animation.DynamicAnimation;

import zenvetec.mobile.discount.calculator.HorizontalAnimatedContainer;

public final class ContainerAnimationListener implements DynamicAnimation.OnAnimationUpdateListener {

    /**
     * The container that receives every update. One listener serves one container.
     */
    public final HorizontalAnimatedContainer container;

    public ContainerAnimationListener(HorizontalAnimatedContainer container) {
        this.container = container;
    }

    @Override
    public final void onAnimationUpdate(DynamicAnimation animation, float value, float velocity) {
        HorizontalAnimatedContainer.applyIntermediateColors(this.container, value);
    }
}
