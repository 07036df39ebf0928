/*
 * Checks an interaction dialog layout for eight required views (a close button and its container,
 * an image, a message, two buttons, a title and a top spacer), then wraps the root
 * ConstraintLayout. The lookups run in a fixed order. The first null breaks out of the labeled
 * block with id still set, so the error names that view.
 */
package com.zenrolio.foundation.android.userinteraction.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrolio.foundation.android.components.ButtonRedist;

import zenvetec.mobile.discount.calculator.R;

import unnamed.MiscUtils;

public final class IncludeInteractionDialogBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    private IncludeInteractionDialogBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Precondition: rootView is a ConstraintLayout. Only the presence and type of each child are
     * checked, and getRoot is the only access the binding gives.
     */
    public static IncludeInteractionDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // close_button is typed ImageView here, while the no-internet dialog binding types the
            // same ID as ButtonRedist.
            id = R.id.close_button;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.close_button_container;
            FrameLayout closeButtonContainer = ViewBindings.findChildViewById(rootView, id);
            if (closeButtonContainer == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.message;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = R.id.primary_button;
            // Both action buttons must be ButtonRedist views; a plain button under either ID fails
            // the cast at assignment.
            ButtonRedist primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.secondary_button;
            ButtonRedist secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.top_space;
            // The spacer is required as well: a layout without top_space makes every bind call
            // fail.
            Space topSpace = ViewBindings.findChildViewById(rootView, id);
            if (topSpace == null) {
                break missingId;
            }

            return new IncludeInteractionDialogBinding((ConstraintLayout) rootView);
        }
        // Resolves the failing ID to its resource name. For example, a layout that has
        // primary_button but lacks secondary_button reports the secondary_button ID.
        String missingId = rootView.getResources().getResourceName(id);
        // If the helper returns instead of throwing, bind returns null.
        MiscUtils.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
