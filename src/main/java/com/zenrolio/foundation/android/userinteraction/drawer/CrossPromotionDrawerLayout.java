package com.zenrolio.foundation.android.userinteraction.drawer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.zenrolio.foundation.android.components.drawer.RedistDrawerLayout;

import java.util.List;

import zenvetec.mobile.discount.calculator.R;

/**
 * The main screen's drawer layout: its drawer holds the menu entries and, in the view with id
 * cross_promotion_app_list, the list of promoted apps.
 */
public class CrossPromotionDrawerLayout extends DrawerLayout implements RedistDrawerLayout {

    /**
     * Theme attributes the drawer reads: the dark primary colour behind the status bar.
     */
    public static final int[] ATTRS = {android.R.attr.colorPrimaryDark};

    public CrossPromotionDrawerLayout(Context context) {
        super(context);
    }

    public CrossPromotionDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CrossPromotionDrawerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The drawer child whose layout gravity, resolved for the layout direction, is on the same
     * side as gravity (START, END, LEFT or RIGHT); null when there is none.
     */
    public View findDrawerWithGravity(int gravity) {
        // START and END become LEFT or RIGHT for the current layout direction, so in a
        // right-to-left layout START finds the drawer on the right.
        final int layoutDirection = ViewCompat.getLayoutDirection(this);
        final int side = GravityCompat.getAbsoluteGravity(gravity, layoutDirection)
                & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0, count = getChildCount(); i < count; i++) {
            final View child = getChildAt(i);
            final int childSide = GravityCompat.getAbsoluteGravity(
                    ((LayoutParams) child.getLayoutParams()).gravity, layoutDirection)
                    & Gravity.HORIZONTAL_GRAVITY_MASK;
            // A child matches when its side holds all bits of the wanted side, and the first match
            // in child order wins. A gravity without horizontal bits gives side 0, which matches
            // the first child.
            if ((childSide & side) == side) {
                return child;
            }
        }
        return null;
    }

    /**
     * The side a gravity names, for messages: "LEFT", "RIGHT", otherwise the value in hex.
     */
    public static String gravityToString(int gravity) {
        // LEFT is tested first, so a value holding both side bits, such as FILL_HORIZONTAL, reads
        // as LEFT.
        if ((gravity & Gravity.LEFT) == Gravity.LEFT) {
            return "LEFT";
        }
        if ((gravity & Gravity.RIGHT) == Gravity.RIGHT) {
            return "RIGHT";
        }
        return Integer.toHexString(gravity);
    }

    /**
     * Closes both side drawers; with animate false they close at once instead of sliding out.
     */
    public void closeDrawer(boolean animate) {
        final View left = findDrawerWithGravity(Gravity.LEFT);
        if (left != null) {
            closeDrawer(left, animate);
        }
        final View right = findDrawerWithGravity(Gravity.RIGHT);
        if (right != null) {
            closeDrawer(right, animate);
        }
    }

    /**
     * Fills the drawer's cross-promotion list with apps, in order; listener receives the clicks
     * on them (see CrossPromoDrawerPlusAppListView.setApps).
     */
    public void setCrossPromotionApps(List<CrossPromoDrawerApp> apps,
                                      CrossPromoDrawerPlusAppListView.OnAppClickListener listener) {
        // The whole layout is searched, so the list may sit anywhere under this view. Without it
        // the call fails rather than dropping the apps.
        final CrossPromoDrawerPlusAppListView listView = findViewById(R.id.cross_promotion_app_list);
        if (listView == null) {
            throw new IllegalStateException("The drawer has no cross_promotion_app_list view");
        }
        listView.setApps(apps, listener);
    }

    /**
     * A drawer entry was clicked: its action runs, then the drawer closes.
     */
    @Override
    public void setItemOnClickListener(View view, View.OnClickListener listener) {
        // The entry's action runs first, then every open drawer closes.
        listener.onClick(view);
        closeDrawers();
    }
}
