/*
 * Feeds window insets to a CrossPromotionDrawerLayout so it can paint a status-bar background; the
 * view is cast without a check, so the listener must only be installed on that layout.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

import com.zenrolio.foundation.android.userinteraction.drawer.CrossPromotionDrawerLayout;

public final class DrawerInsetsListener implements View.OnApplyWindowInsetsListener {
    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        int[] attrs = CrossPromotionDrawerLayout.ATTRS;
        CrossPromotionDrawerLayout crossPromotionDrawerLayout = (CrossPromotionDrawerLayout) view;
        // A positive top inset, e.g. 63 px, turns the status-bar background on and keeps drawing
        // enabled; zero with no background lets the layout skip drawing.
        boolean hasTopInset = windowInsets.getSystemWindowInsetTop() > 0;
        crossPromotionDrawerLayout.lastInsets = windowInsets;
        crossPromotionDrawerLayout.drawStatusBarBackground = hasTopInset;
        crossPromotionDrawerLayout.setWillNotDraw(!hasTopInset && crossPromotionDrawerLayout.getBackground() == null);
        // Relayout lets children pick up the stored insets, and consuming them stops the same
        // insets from reaching descendants.
        crossPromotionDrawerLayout.requestLayout();
        return windowInsets.consumeSystemWindowInsets();
    }
}
