/*
 * Wraps a layout whose root is itself a RadioButtonRedist, exposing that view both as the public
 * radioButton field and as the root.
 */
package com.zenrolio.foundation.android.userinteraction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zenrolio.foundation.android.userinteraction.component.RadioButtonRedist;

import unnamed.MiscUtils;

public final class ItemFeedbackQuizBinding implements ViewBinding {

    @NonNull
    public final RadioButtonRedist radioButton;

    public ItemFeedbackQuizBinding(@NonNull RadioButtonRedist radioButton) {
        this.radioButton = radioButton;
    }

    @Override
    @NonNull
    public RadioButtonRedist getRoot() {
        return radioButton;
    }

    /**
     * No child lookups happen here, because the given view is the whole layout. A null view goes
     * to MiscUtils.throwNullPointer with the name rootView, and null is returned if that call
     * returns. A view of any other type fails the cast with ClassCastException.
     */
    public static ItemFeedbackQuizBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            MiscUtils.throwNullPointer("rootView");
            return null;
        }

        RadioButtonRedist radioButton = (RadioButtonRedist) rootView;

        return new ItemFeedbackQuizBinding(radioButton);
    }
}
