/*
 * The panel inflates display_layout into itself and keeps references to its text views and
 * sections. It switches between a first-launch hint and the results block. Each shown amount is
 * first rounded by Utils and then grouped with DecimalFormatter's separators. Clicks on the save
 * view go through a DispatchingClickListener until release clears them.
 */
package zenvetec.mobile.discount.calculator.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import zenvetec.mobile.discount.calculator.R;
import zenvetec.mobile.discount.calculator.formatter.DecimalFormatter;
import zenvetec.mobile.discount.calculator.formatter.ThousandFormatUtil;
import zenvetec.mobile.discount.calculator.utils.Utils;

import unnamed.DispatchingClickListener;

/**
 * The results panel: the price with tax, the amount saved and the final price, and the save view
 * that hands the calculation to the listener.
 */
public class BaseDisplayView extends LinearLayout {
    public OnDisplayDataListener onDisplayDataListener;
    public TextView textPrice;
    public TextView textSaved;
    public TextView textFinalPrice;
    public TextView textFirstLaunch;
    public View results;
    public View saveView;

    public BaseDisplayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // This must run before the findViewById calls, because with this panel as root the
        // inflated views become its children.
        inflate(context, R.layout.display_layout, this);
        textPrice = findViewById(R.id.textPrice);
        textSaved = findViewById(R.id.textSaved);
        textFinalPrice = findViewById(R.id.textFinalPrice);
        textFirstLaunch = findViewById(R.id.textFirstLaunch);
        results = findViewById(R.id.layoutResults);
        saveView = findViewById(R.id.imageSave);
        // The click listener set here stays until release removes it.
        saveView.setOnClickListener(new DispatchingClickListener(this, 2));
    }

    public void setOnDisplayDataListener(OnDisplayDataListener listener) {
        onDisplayDataListener = listener;
    }

    /**
     * showResults brings the results back and hides this hint again.
     */
    public void showFirstLaunchState() {
        textFirstLaunch.setVisibility(VISIBLE);
        results.setVisibility(GONE);
        saveView.setVisibility(GONE);
    }

    /**
     * A zero price has nothing to save, so the save view shows only for a price.
     */
    public void showResults(float basePrice, float discount, float tax, float price, float finalPrice, float saved,
                            boolean isZeroState) {
        // The hint is hidden first, so the panel never shows it next to results.
        textFirstLaunch.setVisibility(GONE);
        results.setVisibility(VISIBLE);
        textPrice.setText(format(price));
        textSaved.setText(format(saved));
        textFinalPrice.setText(format(finalPrice));
        saveView.setVisibility(isZeroState ? GONE : VISIBLE);
    }

    /**
     * Clearing both references stops save clicks from reaching the old listener. Call
     * setOnDisplayDataListener again before reusing the panel.
     */
    public void release() {
        onDisplayDataListener = null;
        saveView.setOnClickListener(null);
    }

    /**
     * For example, 1234.567 first becomes "1234.57", rounded half up with the locale's decimal
     * separator. The grouping separator is then applied to that text.
     */
    private static String format(float value) {
        DecimalFormatter formatter = DecimalFormatter.getInstance();
        return ThousandFormatUtil.formatThousands(Utils.formatFloat(value), formatter.groupingSeparator,
                formatter.decimalSeparator);
    }

    public interface OnDisplayDataListener {
        void animateAndSaveOperation();
    }
}
