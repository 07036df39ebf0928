/*
 * Binds the purchase screen layout into a holder of typed view references. bind looks up each
 * child by id under the root. The features list and the landscape main content container are
 * optional, and the other views are required. Binding stops at the first missing required view and
 * reports its resource name. The title must exist for binding to succeed, but the holder does not
 * keep it.
 */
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

import com.zenrolio.foundation.android.components.ButtonRedist;
import com.zenrolio.foundation.android.userinteraction.purchase.ImageClipper;

import zenvetec.mobile.discount.calculator.R;

import unnamed.MiscUtils;

public final class ActivityPurchaseBinding implements ViewBinding {

    /**
     * Root of the bound hierarchy, cast from the view given to bind.
     */
    public final ConstraintLayout rootView;

    public final ImageView closeButton;

    public final FrameLayout closeButtonContainer;

    /**
     * Null when the layout has no features list, because bind does not require one.
     */
    public final RecyclerView features;

    /**
     * A view with this id that is not an ImageClipper makes the cast in bind throw
     * ClassCastException.
     */
    public final ImageClipper image;

    /**
     * Null when the layout lacks this container, which bind treats as optional.
     */
    public final LinearLayout landMainContent;

    public final TextView price;

    public final ButtonRedist purchaseButton;

    /**
     * Public, so a holder can also be built directly; nothing here rejects null arguments.
     */
    public ActivityPurchaseBinding(
            ConstraintLayout rootView,
            ImageView closeButton,
            FrameLayout closeButtonContainer,
            RecyclerView features,
            ImageClipper image,
            LinearLayout landMainContent,
            TextView price,
            ButtonRedist purchaseButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.closeButtonContainer = closeButtonContainer;
        this.features = features;
        this.image = image;
        this.landMainContent = landMainContent;
        this.price = price;
        this.purchaseButton = purchaseButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Required views are checked in a fixed order. The first one missing ends binding, and its
     * resource name goes into the error.
     */
    public static ActivityPurchaseBinding bind(View rootView) {
        // Searches the root's descendants by id; each cast throws ClassCastException if the found
        // view has a different type.
        ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.close_button);
        if (closeButton == null) {
            MiscUtils.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.close_button)));
            return null;
        }

        FrameLayout closeButtonContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.close_button_container);
        if (closeButtonContainer == null) {
            MiscUtils.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.close_button_container)));
            return null;
        }

        // Optional: there is no null check, so a missing list reaches the holder as null.
        RecyclerView features = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.features);

        ImageClipper image = (ImageClipper) ViewBindings.findChildViewById(rootView, R.id.image);
        if (image == null) {
            MiscUtils.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.image)));
            return null;
        }

        // Optional like the features list, so a null result is passed on unchanged.
        LinearLayout landMainContent = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.land_main_content);

        TextView price = (TextView) ViewBindings.findChildViewById(rootView, R.id.price);
        if (price == null) {
            MiscUtils.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.price)));
            return null;
        }

        ButtonRedist purchaseButton = (ButtonRedist) ViewBindings.findChildViewById(rootView, R.id.purchase_button);
        if (purchaseButton == null) {
            MiscUtils.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.purchase_button)));
            return null;
        }

        // The title is only verified; no field or constructor argument carries it.
        TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
        if (title == null) {
            MiscUtils.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.title)));
            return null;
        }

        // The root cast happens last, so a root that is not a ConstraintLayout throws only after
        // every lookup has passed. The arguments follow the constructor's parameter order.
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
