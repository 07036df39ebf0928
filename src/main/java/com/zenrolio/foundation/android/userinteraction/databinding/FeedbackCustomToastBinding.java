/*
 * Checks that a toast layout contains its toast_text view and wraps the root FrameLayout. This
 * single lookup decides between returning the binding and taking the error path that names the
 * missing ID.
 */
package com.zenrolio.foundation.android.userinteraction.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zenvetec.mobile.discount.calculator.R;

import unnamed.MiscUtils;

public final class FeedbackCustomToastBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    private FeedbackCustomToastBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FeedbackCustomToastBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.toast_text;
            TextView toastText = ViewBindings.findChildViewById(rootView, id);
            if (toastText == null) {
                break missingId;
            }

            // The text view is only checked, not kept. The root must be a FrameLayout or the cast
            // throws ClassCastException.
            return new FeedbackCustomToastBinding((FrameLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // If throwNullPointer returns normally, the caller receives null.
        MiscUtils.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
