/*
 * Checks that a text-input dialog layout contains its edit_text field and wraps the root
 * FrameLayout. A missing field sends control past the labeled block, where an error message is
 * built from the ID's resource name.
 */
package com.zenrolio.foundation.android.userinteraction.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zenvetec.mobile.discount.calculator.R;

import unnamed.MiscUtils;

public final class RedistTextInputDialogBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    private RedistTextInputDialogBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    public static RedistTextInputDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.edit_text;
            EditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            // The EditText is checked but not stored, and the root must be a FrameLayout for the
            // cast to succeed.
            return new RedistTextInputDialogBinding((FrameLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // If throwNullPointer returns normally, bind returns null.
        MiscUtils.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
