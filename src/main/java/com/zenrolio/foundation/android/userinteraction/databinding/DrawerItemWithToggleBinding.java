/*
 * View binding for a drawer row with a toggle. bind requires a TextView with id text and a
 * SwitchCompat with id toggle under rootView. The returned instance keeps only the root, so those
 * two children cannot be reached through it.
 */
package com.zenrolio.foundation.android.userinteraction.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zenvetec.mobile.discount.calculator.R;

public final class DrawerItemWithToggleBinding implements ViewBinding {

    @NonNull
    public final View rootView;

    public DrawerItemWithToggleBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DrawerItemWithToggleBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup. If text is missing, the error names text and toggle is
        // never searched.
        missingId: {
            id = R.id.text;
            TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            id = zenvetec.mobile.discount.calculator.R.id.toggle;
            SwitchCompat toggle = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
            if (toggle == null) {
                break missingId;
            }

            // Reached only when both children were found. No cast is applied to the root here, so
            // any View type is accepted.
            return new DrawerItemWithToggleBinding(rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
