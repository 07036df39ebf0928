/*
 * Wraps an inflated fragment_feedback root: five views are looked up as required and six as
 * optional, so one binding serves layouts with or without the e-mail form. Callers must null-check
 * the optional fields before use.
 */
package com.zenrolio.foundation.android.userinteraction.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zenvetec.mobile.discount.calculator.R;

import unnamed.MiscUtils;

/**
 * The views of fragment_feedback. The e-mail form views (message_layout, message_view, email_view,
 * label, email_label) and warning may be absent from a layout; the others are required.
 */
public final class FragmentFeedbackBinding implements ViewBinding {

    public final View rootView;
    public final TextView title;
    public final TextView description;
    public final RecyclerView list;
    public final EditText feedbackEditText;
    public final View button;
    /**
     * Null when the layout has no view with this id; the same holds for the five fields below.
     */
    public final TextView warning;
    public final ScrollView messageLayout;
    public final EditText messageView;
    public final EditText emailView;
    public final TextView label;
    public final TextView emailLabel;

    /**
     * Only bind calls this; it stores the views as given, nulls included.
     */
    private FragmentFeedbackBinding(View rootView, TextView title, TextView description, RecyclerView list,
            EditText feedbackEditText, View button, TextView warning, ScrollView messageLayout, EditText messageView,
            EditText emailView, TextView label, TextView emailLabel) {
        this.rootView = rootView;
        this.title = title;
        this.description = description;
        this.list = list;
        this.feedbackEditText = feedbackEditText;
        this.button = button;
        this.warning = warning;
        this.messageLayout = messageLayout;
        this.messageView = messageView;
        this.emailView = emailView;
        this.label = label;
        this.emailLabel = emailLabel;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Same lookup as in ActivityFeedbackBinding: a missing id goes to MiscUtils.throwNullPointer
     * with its resource name; T is inferred from the variable each result is assigned to.
     */
    private static <T extends View> T require(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            MiscUtils.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }

    /**
     * Unlike ActivityFeedbackBinding, the root is kept as a plain View, so the layout's root may
     * be of any class.
     */
    public static FragmentFeedbackBinding bind(View rootView) {
        TextView title = require(rootView, R.id.title);
        TextView description = require(rootView, R.id.description);
        RecyclerView list = require(rootView, R.id.list);
        EditText feedbackEditText = require(rootView, R.id.feedback_edit_text);
        // Typed as View, so the layout may use any view class for button.
        View button = require(rootView, R.id.button);
        // The optional views go through findChildViewById without require, so an absent one
        // becomes null instead of being reported.
        return new FragmentFeedbackBinding(rootView, title, description, list, feedbackEditText, button,
                ViewBindings.findChildViewById(rootView, R.id.warning),
                ViewBindings.findChildViewById(rootView, R.id.message_layout),
                ViewBindings.findChildViewById(rootView, R.id.message_view),
                ViewBindings.findChildViewById(rootView, R.id.email_view),
                ViewBindings.findChildViewById(rootView, R.id.label),
                ViewBindings.findChildViewById(rootView, R.id.email_label));
    }
}
