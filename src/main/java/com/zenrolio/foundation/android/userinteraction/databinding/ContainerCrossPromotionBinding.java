/*
 * View binding for the cross-promotion container. bind checks that rootView contains the
 * cross_promotion_app_list view, typed as CrossPromoDrawerPlusAppListView, and returns an instance
 * that holds no views.
 */
package com.zenrolio.foundation.android.userinteraction.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrolio.foundation.android.userinteraction.drawer.CrossPromoDrawerPlusAppListView;

import zenvetec.mobile.discount.calculator.R;

public final class ContainerCrossPromotionBinding implements ViewBinding {

    @Override
    public View getRoot() {
        // This binding keeps no reference to its root view.
        return null;
    }

    public static ContainerCrossPromotionBinding bind(@NonNull View rootView) {
        CrossPromoDrawerPlusAppListView crossPromotionAppList = (CrossPromoDrawerPlusAppListView)
                ViewBindings.findChildViewById(rootView, R.id.cross_promotion_app_list);
        // A null result means the layout lacks the list. Its resource name is resolved from the
        // same constant and put into the NullPointerException message.
        if (crossPromotionAppList == null) {
            String missingId =
                    rootView.getResources().getResourceName(R.id.cross_promotion_app_list);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // This cast makes bind throw ClassCastException unless the root is a ScrollView, even
        // though the list was already found.
        ScrollView rootView1 = (ScrollView) rootView;
        return new ContainerCrossPromotionBinding();
    }
}
