/*
 * Wraps an inflated activity_feedback root and looks up its three child views once, so callers
 * reach them as fields; bind is the only way to get one, since the constructor is private.
 */
package com.zenrolio.foundation.android.userinteraction.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrolio.foundation.android.components.ButtonRedist;

import zenvetec.mobile.discount.calculator.R;

import unnamed.MiscUtils;

/**
 * The views of activity_feedback: the back button, the container of the current stage and the
 * next/submit button.
 */
public final class ActivityFeedbackBinding implements ViewBinding {

    public final LinearLayout rootView;
    public final ImageView backButton;
    public final FrameLayout fragmentContainer;
    public final ButtonRedist actionButton;

    private ActivityFeedbackBinding(LinearLayout rootView, ImageView backButton, FrameLayout fragmentContainer,
            ButtonRedist actionButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.fragmentContainer = fragmentContainer;
        this.actionButton = actionButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Finds the view with this id among rootView's descendants; when none exists,
     * MiscUtils.throwNullPointer gets a message naming the id by its resource name, in the form
     * package:id/back_button.
     */
    private static <T extends View> T require(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            MiscUtils.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }

    public static ActivityFeedbackBinding bind(View rootView) {
        // The cast requires a LinearLayout root, and each require result is cast to its
        // constructor parameter's view type, so a view of another class under one of these ids
        // fails here.
        return new ActivityFeedbackBinding((LinearLayout) rootView, require(rootView, R.id.back_button),
                require(rootView, R.id.fragment_container), require(rootView, R.id.action_button));
    }
}
