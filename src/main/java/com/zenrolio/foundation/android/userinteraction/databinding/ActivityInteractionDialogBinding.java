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
     * Looks up the required children by ID in this order. The first missing one raises a
     * null-pointer error that names its resource.
     */
    public static ActivityInteractionDialogBinding bind(View rootView) {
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

        FrameLayout contentContainer = (FrameLayout) ViewBindings.a(R.id.content_container, rootView);
        if (contentContainer == null) {
            MiscUtils.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.content_container)));
            return null;
        }

        KonfettiView konfetti = (KonfettiView) ViewBindings.a(R.id.konfetti, rootView);
        if (konfetti == null) {
            MiscUtils.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.konfetti)));
            return null;
        }

        View touchOutside = ViewBindings.a(R.id.touch_outside, rootView);
        if (touchOutside == null) {
            MiscUtils.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.touch_outside)));
            return null;
        }

        // The cast throws ClassCastException unless the root view is a ConstraintLayout.
        ConstraintLayout root = (ConstraintLayout) rootView;
        return new ActivityInteractionDialogBinding(
        );
    }
}
