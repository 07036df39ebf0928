/*
 * Checks that an inflated rating bottom-sheet layout contains every view ID it needs, then wraps
 * its root. bind tests the IDs in a fixed order and stops at the first one for which
 * ViewBindings.a gives null. It reports that ID by its resource name. Only when every check passes
 * does it build the binding, which keeps just the root ConstraintLayout.
 */
package com.zenrolio.foundation.android.userinteraction.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrolio.foundation.android.components.RedistButton;
import com.zenrolio.foundation.android.userinteraction.rating.view.StarView;

import zenvetec.mobile.discount.calculator.R;

import unnamed.MiscUtils;

public final class ActivityRatingEmpowerBottomSheetBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    private ActivityRatingEmpowerBottomSheetBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Precondition: rootView is the root of the inflated layout and is a ConstraintLayout. The
     * nineteen IDs are only checked for presence. None of the views found are kept, so getRoot is
     * the only way the binding reaches the layout.
     */
    public static ActivityRatingEmpowerBottomSheetBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each check, so a break out of this block leaves it holding the ID that
        // failed. For example, if background passes but ViewBindings.a gives null for R.id.button,
        // the error message names the button ID.
        missingId:
        {
            id = R.id.background;
            ConstraintLayout background = ViewBindings.a(id, rootView);
            if (background == null) {
                break missingId;
            }

            id = R.id.button;
            RedistButton button = ViewBindings.a(id, rootView);
            if (button == null) {
                break missingId;
            }

            id = R.id.button_secondary;
            RedistButton buttonSecondary = ViewBindings.a(id, rootView);
            if (buttonSecondary == null) {
                break missingId;
            }

            id = R.id.close_button;
            AppCompatImageView closeButton = ViewBindings.a(id, rootView);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.face_image;
            ImageView faceImage = ViewBindings.a(id, rootView);
            if (faceImage == null) {
                break missingId;
            }

            id = R.id.five_star_indicator;
            ImageView fiveStarIndicator = ViewBindings.a(id, rootView);
            if (fiveStarIndicator == null) {
                break missingId;
            }

            id = R.id.intro_star;
            ImageView introStar = ViewBindings.a(id, rootView);
            if (introStar == null) {
                break missingId;
            }

            id = R.id.message_desc_text;
            TextView messageDescText = ViewBindings.a(id, rootView);
            if (messageDescText == null) {
                break missingId;
            }

            id = R.id.message_text;
            TextView messageText = ViewBindings.a(id, rootView);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.rate_text;
            TextView rateText = ViewBindings.a(id, rootView);
            if (rateText == null) {
                break missingId;
            }

            id = R.id.rate_text_container;
            FrameLayout rateTextContainer = ViewBindings.a(id, rootView);
            if (rateTextContainer == null) {
                break missingId;
            }

            id = R.id.rating_description;
            TextView ratingDescription = ViewBindings.a(id, rootView);
            if (ratingDescription == null) {
                break missingId;
            }

            id = R.id.rating_description_container;
            LinearLayout ratingDescriptionContainer = ViewBindings.a(id, rootView);
            if (ratingDescriptionContainer == null) {
                break missingId;
            }

            id = R.id.star1;
            // All five StarView IDs must be present; a layout with fewer stars fails at the first
            // star that is missing.
            StarView star1 = ViewBindings.a(id, rootView);
            if (star1 == null) {
                break missingId;
            }

            id = R.id.star2;
            StarView star2 = ViewBindings.a(id, rootView);
            if (star2 == null) {
                break missingId;
            }

            id = R.id.star3;
            StarView star3 = ViewBindings.a(id, rootView);
            if (star3 == null) {
                break missingId;
            }

            id = R.id.star4;
            StarView star4 = ViewBindings.a(id, rootView);
            if (star4 == null) {
                break missingId;
            }

            id = R.id.star5;
            StarView star5 = ViewBindings.a(id, rootView);
            if (star5 == null) {
                break missingId;
            }

            id = R.id.touch_outside;
            // touch_outside is checked as a plain View, so any view type under this ID passes.
            View touchOutside = ViewBindings.a(id, rootView);
            if (touchOutside == null) {
                break missingId;
            }

            // Reached only after all nineteen checks pass. The cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new ActivityRatingEmpowerBottomSheetBinding((ConstraintLayout) rootView);
        }
        // getResourceName turns the failing numeric ID into its package:type/name form for the
        // message. It throws Resources.NotFoundException if these resources do not know the ID.
        String missingId = rootView.getResources().getResourceName(id);
        // The message goes to MiscUtils.throwNullPointerException. If that call returns normally,
        // bind returns null, so the caller gets either a complete binding or null.
        MiscUtils.throwNullPointerException("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
