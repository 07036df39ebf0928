package com.zenrolio.foundation.android.userinteraction.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrolio.foundation.android.components.RedistButton;
import com.zenrolio.foundation.android.userinteraction.purchase.ImageClipper;

import zenvetec.mobile.discount.calculator.R;

import unnamed.MiscUtils;

/**
 * Typed view references for the purchase screen, filled in by bind.
 */
public final class ActivityPurchaseBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ImageView closeButton;

    public final FrameLayout closeButtonContainer;

    public final RecyclerView features;

    public final ImageClipper image;

    public final LinearLayout landMainContent;

    public final TextView price;

    public final RedistButton purchaseButton;

    /**
     * Stores the references as given. features and landMainContent may be null, and every other
     * field is checked non-null by bind.
     */
    public ActivityPurchaseBinding(
            ConstraintLayout rootView,
            ImageView closeButton,
            FrameLayout closeButtonContainer,
            RecyclerView features,
            ImageClipper image,
            LinearLayout landMainContent,
            TextView price,
            RedistButton purchaseButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.closeButtonContainer = closeButtonContainer;
        this.features = features;
        this.image = image;
        this.landMainContent = landMainContent;
        this.price = price;
        this.purchaseButton = purchaseButton;
    }

    /**
     * Looks up each child by ID in this order. A missing required view raises a null-pointer error
     * that names its resource ID, so no binding is built.
     */
    public static ActivityPurchaseBinding bind(View rootView) {
        ImageView closeButton = (ImageView) ViewBindings.a(R.id.close_button, rootView);
        if (closeButton == null) {
            MiscUtils.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.close_button)));
            return null;
        }

        FrameLayout closeButtonContainer = (FrameLayout) ViewBindings.a(R.id.close_button_container, rootView);
        if (closeButtonContainer == null) {
            MiscUtils.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.close_button_container)));
            return null;
        }

        // Optional, with no null check, so features may be null and callers must test it.
        RecyclerView features = (RecyclerView) ViewBindings.a(R.id.features, rootView);

        ImageClipper image = (ImageClipper) ViewBindings.a(R.id.image, rootView);
        if (image == null) {
            MiscUtils.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.image)));
            return null;
        }

        // Optional, with no null check, so landMainContent may be null and callers must test it.
        LinearLayout landMainContent = (LinearLayout) ViewBindings.a(R.id.land_main_content, rootView);

        TextView price = (TextView) ViewBindings.a(R.id.price, rootView);
        if (price == null) {
            MiscUtils.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.price)));
            return null;
        }

        RedistButton purchaseButton = (RedistButton) ViewBindings.a(R.id.purchase_button, rootView);
        if (purchaseButton == null) {
            MiscUtils.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.purchase_button)));
            return null;
        }

        // title must exist in the layout even though the binding does not keep it.
        TextView title = (TextView) ViewBindings.a(R.id.title, rootView);
        if (title == null) {
            MiscUtils.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.title)));
            return null;
        }

        // The cast throws ClassCastException unless the root view is a ConstraintLayout.
        return new ActivityPurchaseBinding(
                (ConstraintLayout) rootView,
                closeButton,
                closeButtonContainer,
                features,
                image,
                landMainContent,
                price,
                purchaseButton);
    }
}
