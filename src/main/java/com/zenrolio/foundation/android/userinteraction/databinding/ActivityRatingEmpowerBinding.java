package com.zenrolio.foundation.android.userinteraction.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrolio.foundation.android.components.RedistButton;
import com.zenrolio.foundation.android.userinteraction.rating.view.StarView;

import zenvetec.mobile.discount.calculator.R;

import unnamed.MiscUtils;

public final class ActivityRatingEmpowerBinding implements ViewBinding {

    /**
     * Verifies every required child of the rating screen by ID, in this order. The first missing
     * view raises a null-pointer error that names its resource, so a layout lacking any required
     * ID fails here rather than later.
     */
    public static ActivityRatingEmpowerBinding bind(View rootView) {
        // Looked up as a plain View, so any view type with this ID is accepted.
        View background = ViewBindings.a(R.id.background, rootView);
        if (background == null) {
            MiscUtils.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.background)));
            return null;
        }

        RedistButton button = (RedistButton) ViewBindings.a(R.id.button, rootView);
        if (button == null) {
            MiscUtils.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.button)));
            return null;
        }

        RedistButton buttonSecondary = (RedistButton) ViewBindings.a(R.id.button_secondary, rootView);
        if (buttonSecondary == null) {
            MiscUtils.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.button_secondary)));
            return null;
        }

        // The close button must be an AppCompatImageView. A view of any other type with this ID
        // fails the cast.
        AppCompatImageView closeButton = (AppCompatImageView) ViewBindings.a(R.id.close_button, rootView);
        if (closeButton == null) {
            MiscUtils.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.close_button)));
            return null;
        }

        ImageView faceImage = (ImageView) ViewBindings.a(R.id.face_image, rootView);
        if (faceImage == null) {
            MiscUtils.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.face_image)));
            return null;
        }

        ImageView fiveStarIndicator = (ImageView) ViewBindings.a(R.id.five_star_indicator, rootView);
        if (fiveStarIndicator == null) {
            MiscUtils.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.five_star_indicator)));
            return null;
        }

        // This container has no null check, so it may be null.
        ConstraintLayout iconAndTextContainer = (ConstraintLayout) ViewBindings.a(R.id.icon_and_text_container, rootView);

        ImageView introStar = (ImageView) ViewBindings.a(R.id.intro_star, rootView);
        if (introStar == null) {
            MiscUtils.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.intro_star)));
            return null;
        }

        // This container has no null check, so it may be null.
        ConstraintLayout mainContent = (ConstraintLayout) ViewBindings.a(R.id.main_content, rootView);

        TextView messageDescText = (TextView) ViewBindings.a(R.id.message_desc_text, rootView);
        if (messageDescText == null) {
            MiscUtils.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.message_desc_text)));
            return null;
        }

        TextView messageText = (TextView) ViewBindings.a(R.id.message_text, rootView);
        if (messageText == null) {
            MiscUtils.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.message_text)));
            return null;
        }

        TextView rateText = (TextView) ViewBindings.a(R.id.rate_text, rootView);
        if (rateText == null) {
            MiscUtils.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.rate_text)));
            return null;
        }

        FrameLayout rateTextContainer = (FrameLayout) ViewBindings.a(R.id.rate_text_container, rootView);
        if (rateTextContainer == null) {
            MiscUtils.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.rate_text_container)));
            return null;
        }

        TextView ratingDescription = (TextView) ViewBindings.a(R.id.rating_description, rootView);
        if (ratingDescription == null) {
            MiscUtils.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.rating_description)));
            return null;
        }

        LinearLayout ratingDescriptionContainer = (LinearLayout) ViewBindings.a(R.id.rating_description_container, rootView);
        if (ratingDescriptionContainer == null) {
            MiscUtils.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.rating_description_container)));
            return null;
        }

        // All five star views, star1 through star5, are required. A layout missing any one of them
        // fails here.
        StarView star1 = (StarView) ViewBindings.a(R.id.star1, rootView);
        if (star1 == null) {
            MiscUtils.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.star1)));
            return null;
        }

        StarView star2 = (StarView) ViewBindings.a(R.id.star2, rootView);
        if (star2 == null) {
            MiscUtils.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.star2)));
            return null;
        }

        StarView star3 = (StarView) ViewBindings.a(R.id.star3, rootView);
        if (star3 == null) {
            MiscUtils.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.star3)));
            return null;
        }

        StarView star4 = (StarView) ViewBindings.a(R.id.star4, rootView);
        if (star4 == null) {
            MiscUtils.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.star4)));
            return null;
        }

        StarView star5 = (StarView) ViewBindings.a(R.id.star5, rootView);
        if (star5 == null) {
            MiscUtils.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.star5)));
            return null;
        }

        // Looked up as a plain View, so any view type with this ID satisfies the check.
        View touchOutside = ViewBindings.a(R.id.touch_outside, rootView);
        if (touchOutside == null) {
            MiscUtils.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.touch_outside)));
            return null;
        }

        // The views found above are only checked for presence.
        return new ActivityRatingEmpowerBinding();
    }
}
