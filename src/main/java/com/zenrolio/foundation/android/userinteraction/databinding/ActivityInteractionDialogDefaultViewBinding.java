/*
 * Checks the default content layout of the interaction dialog and binds it. bind requires the
 * image, the message, the primary and secondary buttons and the title, and reports the first one
 * missing by its resource name. The buttons container, the text container and the top space may be
 * absent. Only the root ConstraintLayout is stored, in a field that is set after the object is
 * built.
 */
package com.zenrolio.foundation.android.userinteraction.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrolio.foundation.android.components.ButtonRedist;

import zenvetec.mobile.discount.calculator.R;

import unnamed.MiscUtils;

public final class ActivityInteractionDialogDefaultViewBinding implements ViewBinding {

    public static ActivityInteractionDialogDefaultViewBinding bind(View rootView) {
        // Optional: a null result is accepted, because the layout may lack this container.
        ConstraintLayout buttonsContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.buttons_container);

        // The cast throws ClassCastException if the view with this id is not an ImageView.
        ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image);
        if (image == null) {
            MiscUtils.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.image)));
            return null;
        }

        TextView message = (TextView) ViewBindings.findChildViewById(rootView, R.id.message);
        if (message == null) {
            MiscUtils.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.message)));
            return null;
        }

        ButtonRedist primaryButton = (ButtonRedist) ViewBindings.findChildViewById(rootView, R.id.primary_button);
        if (primaryButton == null) {
            MiscUtils.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.primary_button)));
            return null;
        }

        // Both buttons must be ButtonRedist views for the casts to succeed.
        ButtonRedist secondaryButton = (ButtonRedist) ViewBindings.findChildViewById(rootView, R.id.secondary_button);
        if (secondaryButton == null) {
            MiscUtils.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.secondary_button)));
            return null;
        }

        // Optional like the buttons container, so it is not null-checked.
        ConstraintLayout textContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.text_container);

        TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
        if (title == null) {
            MiscUtils.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.title)));
            return null;
        }

        // Optional spacer; the lookup still casts, so a view with this id must be a Space.
        Space topSpace = (Space) ViewBindings.findChildViewById(rootView, R.id.top_space);

        ConstraintLayout root = (ConstraintLayout) rootView;
        // The implicit no-argument constructor leaves rootView null until the next line runs. An
        // instance created any other way returns null from getRoot.
        ActivityInteractionDialogDefaultViewBinding binding = new ActivityInteractionDialogDefaultViewBinding(
        );
        binding.rootView = root;
        return binding;
    }

    /**
     * Not final, because bind assigns it after construction.
     */
    private ConstraintLayout rootView;

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

}
