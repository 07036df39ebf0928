/*
 * Checks that a no-internet dialog layout holds its close button, description, image and title,
 * then wraps the root ConstraintLayout. ViewBindings.findChildViewById looks up the IDs in that
 * order, and the first one missing is named by the error path after the labeled block.
 */
package com.zenrolio.foundation.android.userinteraction.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrolio.foundation.android.components.ButtonRedist;

import zenvetec.mobile.discount.calculator.R;

import unnamed.MiscUtils;

public final class DialogNoInternetBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    private DialogNoInternetBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * rootView must be a ConstraintLayout. The views found only serve as presence checks and are
     * not kept in the binding.
     */
    public static DialogNoInternetBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.close_button;
            // close_button must be a ButtonRedist here; any other view type under this ID makes
            // the assignment throw ClassCastException.
            ButtonRedist closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.no_internet_image_view;
            ImageView noInternetImageView = ViewBindings.findChildViewById(rootView, id);
            if (noInternetImageView == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new DialogNoInternetBinding((ConstraintLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // If MiscUtils.throwNullPointer returns instead of throwing, bind gives null rather than a
        // binding.
        MiscUtils.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
