/*
 * View binding for the bottom-sheet activity layout. bind looks under a given root for nine
 * required child views by id. Only when it finds all of them does it build an instance, which
 * exposes them and the root, typed as a ConstraintLayout, through public final fields. The first
 * id it cannot find stops the search, and that id is reported by resource name in a
 * NullPointerException. getRoot returns the same root that bind received.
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
import com.google.android.material.appbar.MaterialToolbar;

import zenvetec.mobile.discount.calculator.R;

import nl.dionsegijn.konfetti.KonfettiView;

/**
 * Keeps direct references to views found once in bind, so callers can read them as fields. Every
 * field is set in the constructor and never reassigned.
 */
public final class ActivityBottomSheetBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View background;

    @NonNull
    public final ImageView image;

    @NonNull
    public final KonfettiView konfetti;

    @NonNull
    public final TextView message;

    @NonNull
    public final ButtonRedist primaryButton;

    @NonNull
    public final ButtonRedist secondaryButton;

    @NonNull
    public final TextView title;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final View touchOutside;

    /**
     * Stores the given views as they are, without checking them. Only bind guarantees that none of
     * them is null.
     */
    public ActivityBottomSheetBinding(@NonNull ConstraintLayout rootView, @NonNull View background, @NonNull ImageView image, @NonNull KonfettiView konfetti, @NonNull TextView message, @NonNull ButtonRedist primaryButton, @NonNull ButtonRedist secondaryButton, @NonNull TextView title, @NonNull MaterialToolbar toolbar, @NonNull View touchOutside) {
        this.rootView = rootView;
        this.background = background;
        this.image = image;
        this.konfetti = konfetti;
        this.message = message;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.title = title;
        this.toolbar = toolbar;
        this.touchOutside = touchOutside;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBottomSheetBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: each lookup writes its id into id before searching, so after a break id
        // names the first absent view. For example, if background and image exist but konfetti is
        // missing, the break skips message through touchOutside, and the error names konfetti's
        // id.
        missingId: {
            id = R.id.background;
            View background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            // The image, message, title and toolbar ids come from other packages' R classes, not
            // the app's. The lookup still searches rootView's children for whatever int that field
            // holds.
            id = com.applovin.sdk.R.id.image;
            ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.konfetti;
            KonfettiView konfetti = (KonfettiView) ViewBindings.findChildViewById(rootView, id);
            if (konfetti == null) {
                break missingId;
            }

            id = com.applovin.sdk.R.id.message;
            TextView message = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = R.id.primary_button;
            ButtonRedist primaryButton = (ButtonRedist) ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.secondary_button;
            ButtonRedist secondaryButton = (ButtonRedist) ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = com.inmobi.ads.R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = com.ironsource.sdk.mediation.R.id.toolbar;
            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.touch_outside;
            View touchOutside = ViewBindings.findChildViewById(rootView, id);
            if (touchOutside == null) {
                break missingId;
            }

            // The cast requires the root passed to bind to be a ConstraintLayout. Any other root
            // type fails here with ClassCastException, even after every child was found.
            return new ActivityBottomSheetBinding((ConstraintLayout) rootView, background, image,
                    konfetti, message, primaryButton, secondaryButton, title, toolbar, touchOutside);
        }
        // Reached only through a break. getResourceName turns the saved int id into its full
        // package:type/name form for the message, and it throws Resources.NotFoundException if the
        // id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
