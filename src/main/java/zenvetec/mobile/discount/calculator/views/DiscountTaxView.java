/*
 * Builds the discount and tax panel from two percent seek bars, their value labels, and
 * one-percent down and up buttons. Seek bar changes become Rx streams delivered to listeners on
 * the main thread, and a long click on a label asks the panel listener for the input dialog. The
 * percent setters update label, bar and listener together. animateModeChange hands the shown value
 * from one bar to the other.
 */
package zenvetec.mobile.discount.calculator.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import zenvetec.mobile.discount.calculator.HorizontalAnimatedContainer;
import zenvetec.mobile.discount.calculator.PercentSeekBar;
import zenvetec.mobile.discount.calculator.PercentSeekBarAnimation;
import zenvetec.mobile.discount.calculator.R;
import zenvetec.mobile.discount.calculator.utils.Utils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import unnamed.DiscountTaxModeListener;
import unnamed.DiscountTaxClickListener;

public class DiscountTaxView extends BaseDiscountTaxView {
    public static final int DEFAULT_MODE_INDEX = 0;

    public PercentSeekBar discountSeekBar;
    public PercentSeekBar taxSeekBar;
    public TextView discountValueText;
    public TextView taxesValueText;

    public Button subOnePercentButton;
    public Button addOnePercentButton;

    /**
     * Its initializer runs after the superclass constructor has already called initViews.
     */
    public Mode mode = Mode.DISCOUNT;

    public DiscountTaxView(Context context) {
        super(context);
    }

    public DiscountTaxView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DiscountTaxView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void initViews() {
        // Inflates the layout into this view itself, so the findViewById calls below find its
        // children; this must come first.
        inflate(getContext(), R.layout.input_panel_layout, this);

        discountValueText = findViewById(R.id.textDiscountValue);
        taxesValueText = findViewById(R.id.textTaxesValue);

        subOnePercentButton = findViewById(R.id.buttonSubOnePercent);
        addOnePercentButton = findViewById(R.id.buttonAddOnePercent);

        discountSeekBar = findViewById(R.id.seekBarDiscount);
        taxSeekBar = findViewById(R.id.seekBarTax);

        // seek bar changes are delivered on the main thread
        PercentSeekBarOnSubscribe discountOnSubscribe = new PercentSeekBarOnSubscribe(this, discountSeekBar);
        // Builds the discount bar's change stream and delivers it on the Android main thread
        // before it reaches the mode listener; a bar moved faster than the main thread takes its
        // values keeps only the latest one.
        Observable.create(discountOnSubscribe)
                .onBackpressureLatest()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DiscountTaxModeListener(this, 0));

        // The tax bar gets the same pipeline with its own listener.
        PercentSeekBarOnSubscribe taxOnSubscribe = new PercentSeekBarOnSubscribe(this, taxSeekBar);
        Observable.create(taxOnSubscribe)
                .onBackpressureLatest()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DiscountTaxModeListener(this, 1));

        subOnePercentButton.setOnClickListener(new DiscountTaxClickListener(this, 0));
        addOnePercentButton.setOnClickListener(new DiscountTaxClickListener(this, 1));

        // A click on a value label switches the mode; a long click asks for the input dialog to
        // type that label's percent.
        discountValueText.setOnLongClickListener(label -> requestInputDialog(Mode.DISCOUNT));
        taxesValueText.setOnLongClickListener(label -> requestInputDialog(Mode.TAXES));

    }

    /**
     * Returns whether the long click was consumed. With no listener it returns false, so the
     * label's default long-click handling continues.
     */
    public final boolean requestInputDialog(Mode dialogMode) {
        if (inputPanelDataListener == null) {
            return false;
        }
        inputPanelDataListener.onInputDialogRequested(dialogMode);
        return true;
    }

    @Override
    public final void setDiscountPercent(float discount) {
        // A zero or negative discount is shown as "0" instead of a formatted value; the bar and
        // listener still receive the value unchanged.
        String discountString = (discount > 0 ? Utils.formatPercent(discount) : "0");
        String discountText = getResources().getString(R.string.discount_value, discountString);
        discountValueText.setText(discountText);
        discountSeekBar.setPercentProgress(discount);

        if (inputPanelDataListener != null)
            inputPanelDataListener.onDiscountChanged(discount);
    }

    @Override
    public final void setTaxPercent(float taxPercent) {
        // A zero tax shows the no-taxes text, and "0%" replaces it when that text is longer than
        // seven characters; a nine-character translation is shown as "0%".
        if (taxPercent == 0) {
            String zeroTaxString = getResources().getString(R.string.no_taxes);
            if (zeroTaxString.length() > 7) {
                zeroTaxString = "0%";
            }
            taxesValueText.setText(zeroTaxString);
        } else {
            String taxPercentString = Utils.formatPercent(taxPercent);
            String taxesText = getResources().getString(R.string.taxes_value, taxPercentString);
            taxesValueText.setText(taxesText);
        }

        // The bar is updated in both branches, and the listener is told last.
        taxSeekBar.setPercentProgress(taxPercent);
        if (inputPanelDataListener != null)
            inputPanelDataListener.onTaxChanged(taxPercent);
    }

    @Override
    public final void animateModeChange(Mode newMode, float currentValue, float nextValue) {
        // Switching to discount clears the discount bar and animates the tax bar with nextValue,
        // then currentValue. Otherwise the tax bar is cleared and the discount bar animates with
        // currentValue, then nextValue.
        if (newMode == Mode.DISCOUNT) {
            discountSeekBar.clearAnimation();
            PercentSeekBarAnimation taxFadeOut = new PercentSeekBarAnimation(taxSeekBar, discountSeekBar,
                    nextValue, currentValue);
            taxSeekBar.startAnimation(taxFadeOut);
        } else {
            taxSeekBar.clearAnimation();
            PercentSeekBarAnimation discountFadeOut = new PercentSeekBarAnimation(discountSeekBar, taxSeekBar,
                    currentValue, nextValue);
            discountSeekBar.startAnimation(discountFadeOut);
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The inflated layout must contain this container; findViewById returns null otherwise.
        HorizontalAnimatedContainer horizontalAnimatedContainer = findViewById(R.id.horizontal_animated_container);
        horizontalAnimatedContainer.setOnModeClickListener(new DiscountTaxModeListener(this, 2));
    }

}
