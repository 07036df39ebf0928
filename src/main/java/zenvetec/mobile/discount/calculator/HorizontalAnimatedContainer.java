package zenvetec.mobile.discount.calculator;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.ColorUtils;
import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;

import zenvetec.mobile.discount.calculator.views.Mode;

import unnamed.ConsumeAndLogHelper;
import unnamed.ContainerAnimationListener;
import unnamed.ContainerClickListener;
import unnamed.DiscountTaxModeListener;

/**
 * A {@link android.view.ViewGroup} that represents two possible modes (discount & taxes) by highlighting
 * a current selected mode (with label and colored background) and intercepts touches for switching modes.
 */
public class HorizontalAnimatedContainer extends ConstraintLayout {

    public View backgroundSelector;
    public ConstraintLayout.LayoutParams layoutParams;
	public TextView discountValueView;
	public TextView taxesValueView;

    public SpringAnimation springAnimation;
    public OnModeClickListener modeClickListener;
    public Mode selectedMode;
    public float touchDownX;
    public int touchSlop;

    public int whiteColor;
    public int discountColor;
    public int taxesColor;
    public final GradientDrawable backgroundDrawable = new GradientDrawable();
    public int selectorOffset;

    /**
     * Index into Mode.values(). The matching label is child selectedIndex + 1, because child 0 is
     * the selector.
     */
    public int selectedIndex;

    public HorizontalAnimatedContainer(Context context) {
        super(context);
        initialize();
    }

    public HorizontalAnimatedContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public HorizontalAnimatedContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    public final void initialize() {
        inflate(getContext(), R.layout.discount_tax_selector, this);

        Resources resources = getResources();
        whiteColor = resources.getColor(android.R.color.white);
        discountColor = resources.getColor(R.color.discount_red);
        taxesColor = resources.getColor(R.color.discount_blue);

        float density = resources.getDisplayMetrics().density;

        backgroundDrawable.setShape(GradientDrawable.RECTANGLE);
        // Sizes are in dp, scaled to pixels; at density 2 the radius is 22 px and the selector
        // offset is 10 px.
        backgroundDrawable.setCornerRadius(11 * density);
        backgroundDrawable.setColor(discountColor);

        backgroundSelector = findViewById(R.id.backgroundSelector);
        discountValueView = findViewById(R.id.textDiscountValue);
        taxesValueView = findViewById(R.id.textTaxesValue);
        // Width starts at 0 so the size check in the first onMeasure always passes.
        layoutParams = new ConstraintLayout.LayoutParams(0,0);

        selectorOffset = (int) (5 * density);

        SpringForce naturalSpring = new SpringForce();
        naturalSpring.setDampingRatio(SpringForce.DAMPING_RATIO_NO_BOUNCY);
        naturalSpring.setStiffness(1500);

        springAnimation = new SpringAnimation(backgroundSelector, DynamicAnimation.X);
        springAnimation.setSpring(naturalSpring);
        ContainerAnimationListener updateListener = new ContainerAnimationListener(this);
        // Update listeners may only be registered while the animation is not running
        if (!springAnimation.isRunning()) {
            springAnimation.addUpdateListener(updateListener);
            // Touch slop and the initial DISCOUNT mode are set only on this path. After the error
            // report below they keep their defaults.
            touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            selectedMode = Mode.DISCOUNT;
            selectedIndex = 0;
            return;
        }
        ConsumeAndLogHelper.throwUnsupported("Error: Update listeners must be added beforethe animation.");
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        //Relocate selector view to the child view by selectedIndex
        backgroundSelector.setX(getChildAt(selectedIndex + 1).getX());
        // selectedIndex must be a valid Mode ordinal. Each layout resets the colors to the final
        // state for that mode.
        Mode mode = Mode.values()[selectedIndex];
        setCurrentMode(mode);
        setFinalColors(mode);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Width is split equally among the children after the selector, so at least one such child
        // is required. Example: 600 px with three children gives 300.
        int newWidth = getMeasuredWidth() / (getChildCount() - 1);
        // The stored width includes selectorOffset. Example: 300 stored as 310 skips a later pass
        // that measures 300 again, so the selector only grows.
        if (newWidth < layoutParams.width) {
            //selector's width can not be resized because it is out of valid range (bigger than labels width)
            return;
        }

        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.width = newWidth + selectorOffset;
        backgroundSelector.setLayoutParams(layoutParams);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        //Every child after the selector switches the mode when clicked
        for (int i = 1; i < getChildCount(); i++) {
            getChildAt(i).setOnClickListener(new ContainerClickListener(this, i));
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        springAnimation.setMinimumVisibleChange(DynamicAnimation.MIN_VISIBLE_CHANGE_PIXELS);

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchDownX = event.getX();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Width is halved in integer arithmetic before conversion; 301 px gives 150.
            float halfSelectorWidth = backgroundSelector.getWidth() / 2;
            float selectorStart = event.getX() - halfSelectorWidth + selectorOffset;
            float selectorEnd = event.getX() + halfSelectorWidth + selectorOffset;

            if (selectorStart > getLeft() && selectorEnd < getRight()) {
                //If designed selector's position is valid, set it
                springAnimation.animateToFinalPosition((event.getX() - halfSelectorWidth));
            } else {
                //If designed selector's position is not valid (out of parent's view), snap selector to the
                //closest item
                float targetX = snapToChild(event.getX());
                springAnimation.animateToFinalPosition(targetX);
            }
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
            //When 'cancel' or 'up' is detected for the animation, and user has moved finger for more than 'touchSlop' value,
            //we will consider this move request as intentional. So we have to move selector to the selected label
            float distance = Math.abs(touchDownX - event.getX());
            // Moves within touch slop count as taps and are left to the children's click
            // listeners.
            if (distance > touchSlop) {
                float targetX = snapToChild(event.getX());
                springAnimation.animateToFinalPosition(targetX);
                //Performing a click action on the chosen mode
                int i = 1;
                // If no child's X equals targetX exactly, modeIndex stays 1.
                int modeIndex = 1;

                for (; i < getChildCount(); i++) {
                    //The selector position of the last child is shifted left by selectorOffset
                    if (i == getChildCount() - 1) {
                        targetX += selectorOffset;
                    }
                    if (getChildAt(i).getX() == targetX) {
                        modeIndex = i - 1;
                        break;
                    }
                }

                Mode mode = Mode.values()[modeIndex];
                if (modeClickListener != null) {
                    ((DiscountTaxModeListener) modeClickListener).onModeClick(mode);
                }
                setCurrentMode(mode);

                if (!isEnabled()) {
                    setEnabled(true);
                }
            }
        }

        // Touches are only observed here; the superclass decides interception, so child clicks
        // still arrive.
        return super.onInterceptTouchEvent(event);
    }

    /**
     * A method that will snap selector to the closest item when it is moved
     * @param posX position of designated view
     * @return valid position to the closest item
     */
    public final float snapToChild(float posX) {

        float start = 0;
        int i = 1;

        for (; i < getChildCount(); i++) {
            boolean isBounded = getChildAt(i).getX() < posX && getChildAt(i).getX() + getChildAt(i).getWidth() > posX;
            if (isBounded) {
                start = getChildAt(i).getX();
                break;
            }
        }

        // No child strictly contains posX. The left half snaps to 0 and the right half to the last
        // child.
        if (i == getChildCount()) {
            if (posX < getWidth() / 2) {
                return 0f;
            } else {
                return getChildAt(getChildCount() - 1).getX() - selectorOffset;
            }
        } else {
            if (i == getChildCount() - 1) {
                // The last child's target is shifted left by selectorOffset, matching the shift in
                // selectModeAt and in the lookup during ACTION_UP.
                start -= selectorOffset;
            }
            return start;
        }
    }

    /**
     * This method changes colors of selector and labels, so they represent according to {@param fractionFromStart}
     * @param fractionFromStart how much view must be moved from parent's start
     */
    private void setIntermediateColors(float fractionFromStart) {
        // At fraction 0 this gives the DISCOUNT final colors, and at 1 the TAXES final colors, as
        // set in setFinalColors.
        int discountTextColor = ColorUtils.blendARGB(whiteColor, discountColor, fractionFromStart);
        int taxesTextColor = ColorUtils.blendARGB(taxesColor, whiteColor, fractionFromStart);
        int fractionColor = ColorUtils.blendARGB(discountColor, taxesColor, fractionFromStart);

        backgroundDrawable.setColor(fractionColor);
        backgroundSelector.setBackground(backgroundDrawable);

        discountValueView.setTextColor(discountTextColor);
        taxesValueView.setTextColor(taxesTextColor);
    }

    private void setFinalColors(Mode mode) {
        switch (mode) {
            case DISCOUNT:
                backgroundDrawable.setColor(discountColor);
                backgroundSelector.setBackground(backgroundDrawable);

                discountValueView.setTextColor(whiteColor);
                taxesValueView.setTextColor(taxesColor);
                break;

            default:
                backgroundDrawable.setColor(taxesColor);
                backgroundSelector.setBackground(backgroundDrawable);

                discountValueView.setTextColor(discountColor);
                taxesValueView.setTextColor(whiteColor);
                break;
        }
    }

    private void setCurrentMode(Mode mode) {
        selectedMode = mode;
        selectedIndex = mode.ordinal();
    }

    public void setOnModeClickListener(OnModeClickListener listener) {
        modeClickListener = listener;
    }

    public static void applyIntermediateColors(HorizontalAnimatedContainer container, float value) {
        // Example: width 310 with offset 10 gives a span of 290, so a value of 145 yields a
        // fraction of 0.5.
        float fraction = value / (container.layoutParams.width - container.selectorOffset * 2);
        container.setIntermediateColors(fraction);
    }

    public static void selectModeAt(HorizontalAnimatedContainer container, int index) {
        // index is a child index, so child 1 maps to the first Mode.
        Mode mode = Mode.values()[index - 1];

        // Clicking the already selected label switches to the other mode, so any click toggles
        // between the two modes.
        if (container.selectedMode == mode) {
            mode = mode == Mode.DISCOUNT ? Mode.TAXES : Mode.DISCOUNT;
        }

        container.springAnimation.animateToFinalPosition(mode == Mode.DISCOUNT ?
                container.findViewById(R.id.textDiscountValue).getX() :
                container.findViewById(R.id.textTaxesValue).getX() - container.selectorOffset);

        // The listener must be a DiscountTaxModeListener, or this cast throws.
        if (container.modeClickListener != null) ((DiscountTaxModeListener) container.modeClickListener).onModeClick(mode);
        container.setCurrentMode(mode);

        if (!container.isEnabled()) {
            container.setEnabled(true);
        }
    }

	/**
	 * Hears the mode the user picks; the callers above reach it through a cast to
	 * DiscountTaxModeListener.
	 */
	public interface OnModeClickListener {
		void onModeClick(Mode mode);
    }
}
