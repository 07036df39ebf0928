package com.zenrolio.foundation.android.userinteraction.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrolio.foundation.android.components.RedistButton;

import zenvetec.mobile.discount.calculator.R;

import unnamed.MiscUtils;

public final class ActivityInteractionDialogDefaultViewBinding implements ViewBinding {

    /**
     * Required children are checked in order. The first missing one raises a null-pointer error
     * that names its resource.
     */
    public static ActivityInteractionDialogDefaultViewBinding bind(View rootView) {
        // This container has no null check, so it may be null.
        ConstraintLayout buttonsContainer = (ConstraintLayout) ViewBindings.a(R.id.buttons_container, rootView);

        ImageView image = (ImageView) ViewBindings.a(R.id.image, rootView);
        if (image == null) {
            MiscUtils.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.image)));
            return null;
        }

        TextView message = (TextView) ViewBindings.a(R.id.message, rootView);
        if (message == null) {
            MiscUtils.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.message)));
            return null;
        }

        RedistButton primaryButton = (RedistButton) ViewBindings.a(R.id.primary_button, rootView);
        if (primaryButton == null) {
            MiscUtils.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.primary_button)));
            return null;
        }

        RedistButton secondaryButton = (RedistButton) ViewBindings.a(R.id.secondary_button, rootView);
        if (secondaryButton == null) {
            MiscUtils.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.secondary_button)));
            return null;
        }

        // This container has no null check, so it may be null.
        ConstraintLayout textContainer = (ConstraintLayout) ViewBindings.a(R.id.text_container, rootView);

        TextView title = (TextView) ViewBindings.a(R.id.title, rootView);
        if (title == null) {
            MiscUtils.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.title)));
            return null;
        }

        // This space has no null check, so it may be null.
        Space topSpace = (Space) ViewBindings.a(R.id.top_space, rootView);

        // The cast throws ClassCastException unless the root view is a ConstraintLayout.
        ConstraintLayout root = (ConstraintLayout) rootView;
        return new ActivityInteractionDialogDefaultViewBinding(
        );
    }

}
