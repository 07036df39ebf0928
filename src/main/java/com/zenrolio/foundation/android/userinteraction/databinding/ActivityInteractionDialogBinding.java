/*
 * Checks the interaction dialog layout and binds it. bind looks up the close button, its
 * container, the content container, the confetti view and the touch-outside view under the given
 * root. If any of them is absent, it fails with that view's resource name. Only the root is kept;
 * the children are looked up just to confirm that the layout has them.
 */
package com.zenrolio.foundation.android.userinteraction.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zenvetec.mobile.discount.calculator.R;

import nl.dionsegijn.konfetti.KonfettiView;

import unnamed.MiscUtils;

public final class ActivityInteractionDialogBinding implements ViewBinding {

    /**
     * Root of the bound hierarchy and the only reference the binding holds.
     */
    private final ConstraintLayout rootView;

    private ActivityInteractionDialogBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups run in a fixed order and the first missing id ends the check, so the message names
     * only that view, even if later ones are missing too.
     */
    public static ActivityInteractionDialogBinding bind(View rootView) {
        // Searches the root's descendants by id; the cast throws ClassCastException if that id
        // belongs to a view of another type.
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

        FrameLayout contentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.content_container);
        if (contentContainer == null) {
            MiscUtils.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.content_container)));
            return null;
        }

        KonfettiView konfetti = (KonfettiView) ViewBindings.findChildViewById(rootView, R.id.konfetti);
        if (konfetti == null) {
            MiscUtils.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.konfetti)));
            return null;
        }

        // Kept as a plain View, so a widget of any type with this id passes.
        View touchOutside = ViewBindings.findChildViewById(rootView, R.id.touch_outside);
        if (touchOutside == null) {
            MiscUtils.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.touch_outside)));
            return null;
        }

        // The root is cast only after every child has been found, so a root of the wrong type
        // shows up as ClassCastException rather than as a missing-view error.
        ConstraintLayout root = (ConstraintLayout) rootView;
        return new ActivityInteractionDialogBinding(
                root);
    }
}
