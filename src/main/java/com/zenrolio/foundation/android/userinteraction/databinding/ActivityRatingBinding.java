/*
 * View binding for the rating activity layout. bind searches rootView for seventeen required views
 * in a fixed order. Once all exist, it builds an instance that keeps twelve of them, plus the
 * root, in public final fields. A missing view ends the search, and that view's id is reported by
 * resource name in a NullPointerException. getRoot returns the root given to bind.
 */
package com.zenrolio.foundation.android.userinteraction.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zenrolio.foundation.android.userinteraction.component.RoundedButtonRedist;

import zenvetec.mobile.discount.calculator.R;

/**
 * star1 to star5 are separate fields in ascending order rather than an array. Code that picks a
 * star by index has to map the index to a field itself.
 */
public final class ActivityRatingBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View background;

    @NonNull
    public final RoundedButtonRedist button;

    @NonNull
    public final ImageView faceImage;

    @NonNull
    public final TextView faceText;

    @NonNull
    public final LottieAnimationView fireworks;

    @NonNull
    public final TextView fiveStarText;

    @NonNull
    public final ImageView star1;

    @NonNull
    public final ImageView star2;

    @NonNull
    public final ImageView star3;

    @NonNull
    public final ImageView star4;

    @NonNull
    public final ImageView star5;

    @NonNull
    public final View touchOutside;

    public ActivityRatingBinding(@NonNull ConstraintLayout rootView, @NonNull View background, @NonNull RoundedButtonRedist button, @NonNull ImageView faceImage, @NonNull TextView faceText, @NonNull LottieAnimationView fireworks, @NonNull TextView fiveStarText, @NonNull ImageView star1, @NonNull ImageView star2, @NonNull ImageView star3, @NonNull ImageView star4, @NonNull ImageView star5, @NonNull View touchOutside) {
        this.rootView = rootView;
        this.background = background;
        this.button = button;
        this.faceImage = faceImage;
        this.faceText = faceText;
        this.fireworks = fireworks;
        this.fiveStarText = fiveStarText;
        this.star1 = star1;
        this.star2 = star2;
        this.star3 = star3;
        this.star4 = star4;
        this.star5 = star5;
        this.touchOutside = touchOutside;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRatingBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup saves its id before searching, so after a break id holds the first view that
        // was absent. Example: background, button and face_image are present but face_text is
        // missing. The break after face_text skips fireworks through touch_outside, and the
        // exception names face_text.
        missingId: {
            id = R.id.background;
            View background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            // The rate button must be present in this layout or bind throws.
            id = R.id.button;
            RoundedButtonRedist button = (RoundedButtonRedist) ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.face_image;
            ImageView faceImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (faceImage == null) {
                break missingId;
            }

            id = R.id.face_text;
            TextView faceText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (faceText == null) {
                break missingId;
            }

            id = R.id.fireworks;
            LottieAnimationView fireworks = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (fireworks == null) {
                break missingId;
            }

            id = R.id.five_star_text;
            TextView fiveStarText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (fiveStarText == null) {
                break missingId;
            }

            // guideline, intro_star and rate_text must exist for bind to succeed. Their local
            // variables are not passed to the constructor, though, so the binding exposes none of
            // them.
            id = R.id.guideline;
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.intro_star;
            ImageView introStar = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (introStar == null) {
                break missingId;
            }

            id = R.id.rate_text;
            TextView rateText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (rateText == null) {
                break missingId;
            }

            // The five star lookups run from star1 to star5. If several stars are missing, the
            // lowest-numbered one is reported.
            id = R.id.star1;
            ImageView star1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (star1 == null) {
                break missingId;
            }

            id = R.id.star2;
            ImageView star2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (star2 == null) {
                break missingId;
            }

            id = R.id.star3;
            ImageView star3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (star3 == null) {
                break missingId;
            }

            id = R.id.star4;
            ImageView star4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (star4 == null) {
                break missingId;
            }

            id = R.id.star5;
            ImageView star5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (star5 == null) {
                break missingId;
            }

            // The stars Group and the stars_flow Flow are ConstraintLayout helpers. They too are
            // required here but not stored.
            id = R.id.stars;
            Group stars = (Group) ViewBindings.findChildViewById(rootView, id);
            if (stars == null) {
                break missingId;
            }

            id = R.id.stars_flow;
            Flow starsFlow = (Flow) ViewBindings.findChildViewById(rootView, id);
            if (starsFlow == null) {
                break missingId;
            }

            id = R.id.touch_outside;
            View touchOutside = ViewBindings.findChildViewById(rootView, id);
            if (touchOutside == null) {
                break missingId;
            }

            // This cast requires a ConstraintLayout root. The stars are passed in numeric order to
            // match the constructor's parameter list.
            return new ActivityRatingBinding((ConstraintLayout) rootView, background, button,
                    faceImage, faceText, fireworks, fiveStarText, star1, star2, star3, star4, star5,
                    touchOutside);
        }
        // Reached only via break. The saved int id becomes its full resource name for the message
        // before the NullPointerException is thrown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
