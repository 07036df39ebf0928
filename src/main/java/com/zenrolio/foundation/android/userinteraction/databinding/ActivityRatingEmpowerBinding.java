/*
 * Binds the rating screen layout into an immutable holder of its typed views. bind looks up each
 * child by id under the root and requires every one except the icon-and-text container and the
 * main content. The first missing required view ends binding, and the error carries its resource
 * name. The constructor is private, so bind is the only way to get an instance, and every view it
 * finds is passed on in field order.
 */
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

import com.zenrolio.foundation.android.components.ButtonRedist;
import com.zenrolio.foundation.android.userinteraction.rating.view.StarView;

import zenvetec.mobile.discount.calculator.R;

import unnamed.MiscUtils;

public final class ActivityRatingEmpowerBinding implements ViewBinding {

    /**
     * Root of the bound hierarchy, cast from the view given to bind.
     */
    public final ConstraintLayout rootView;
    /**
     * Typed as a plain View, so a widget of any type with this id passes the lookup.
     */
    public final View background;
    /**
     * Primary button; it must be a ButtonRedist or the cast in bind throws.
     */
    public final ButtonRedist button;
    public final ButtonRedist buttonSecondary;
    /**
     * Typed as AppCompatImageView, so the view with this id must be that class or a subclass,
     * unlike the ImageView close buttons of the other bindings.
     */
    public final AppCompatImageView closeButton;
    public final ImageView faceImage;
    public final ImageView fiveStarIndicator;
    /**
     * May be null, because bind does not require this container.
     */
    public final ConstraintLayout iconAndTextContainer;
    public final ImageView introStar;
    /**
     * May be null, because bind accepts a missing main content view.
     */
    public final ConstraintLayout mainContent;
    public final TextView messageDescText;
    public final TextView messageText;
    public final TextView rateText;
    public final FrameLayout rateTextContainer;
    public final TextView ratingDescription;
    public final LinearLayout ratingDescriptionContainer;
    /**
     * The five star views are held one field each, star1 to star5, and bind requires every one of
     * them.
     */
    public final StarView star1;
    public final StarView star2;
    public final StarView star3;
    public final StarView star4;
    public final StarView star5;
    /**
     * Plain View, but required.
     */
    public final View touchOutside;

    /**
     * Parameters that share a type, such as the five stars or the several text views, are matched
     * only by position. The call in bind must list them in this order, or views end up swapped
     * with no compile error.
     */
    private ActivityRatingEmpowerBinding(ConstraintLayout rootView, View background, ButtonRedist button, ButtonRedist buttonSecondary, AppCompatImageView closeButton, ImageView faceImage, ImageView fiveStarIndicator, ConstraintLayout iconAndTextContainer, ImageView introStar, ConstraintLayout mainContent, TextView messageDescText, TextView messageText, TextView rateText, FrameLayout rateTextContainer, TextView ratingDescription, LinearLayout ratingDescriptionContainer, StarView star1, StarView star2, StarView star3, StarView star4, StarView star5, View touchOutside) {
        this.rootView = rootView;
        this.background = background;
        this.button = button;
        this.buttonSecondary = buttonSecondary;
        this.closeButton = closeButton;
        this.faceImage = faceImage;
        this.fiveStarIndicator = fiveStarIndicator;
        this.iconAndTextContainer = iconAndTextContainer;
        this.introStar = introStar;
        this.mainContent = mainContent;
        this.messageDescText = messageDescText;
        this.messageText = messageText;
        this.rateText = rateText;
        this.rateTextContainer = rateTextContainer;
        this.ratingDescription = ratingDescription;
        this.ratingDescriptionContainer = ratingDescriptionContainer;
        this.star1 = star1;
        this.star2 = star2;
        this.star3 = star3;
        this.star4 = star4;
        this.star5 = star5;
        this.touchOutside = touchOutside;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Each required lookup is followed by a null check that reports that id's resource name. The
     * first miss ends binding, so a layout lacking both star2 and star4 reports only star2.
     */
    public static ActivityRatingEmpowerBinding bind(View rootView) {
        // Searches the descendants of rootView by id. The casts below throw ClassCastException if
        // an id belongs to a view of a different type.
        View background = ViewBindings.findChildViewById(rootView, R.id.background);
        if (background == null) {
            MiscUtils.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.background)));
            return null;
        }

        // Both buttons must be ButtonRedist views.
        ButtonRedist button = (ButtonRedist) ViewBindings.findChildViewById(rootView, R.id.button);
        if (button == null) {
            MiscUtils.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.button)));
            return null;
        }

        ButtonRedist buttonSecondary = (ButtonRedist) ViewBindings.findChildViewById(rootView, R.id.button_secondary);
        if (buttonSecondary == null) {
            MiscUtils.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.button_secondary)));
            return null;
        }

        AppCompatImageView closeButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.close_button);
        if (closeButton == null) {
            MiscUtils.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.close_button)));
            return null;
        }

        ImageView faceImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.face_image);
        if (faceImage == null) {
            MiscUtils.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.face_image)));
            return null;
        }

        ImageView fiveStarIndicator = (ImageView) ViewBindings.findChildViewById(rootView, R.id.five_star_indicator);
        if (fiveStarIndicator == null) {
            MiscUtils.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.five_star_indicator)));
            return null;
        }

        // Optional: there is no null check, so the holder's field may be null.
        ConstraintLayout iconAndTextContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.icon_and_text_container);

        ImageView introStar = (ImageView) ViewBindings.findChildViewById(rootView, R.id.intro_star);
        if (introStar == null) {
            MiscUtils.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.intro_star)));
            return null;
        }

        // Optional like the icon-and-text container, so a missing view reaches the holder as null.
        ConstraintLayout mainContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.main_content);

        TextView messageDescText = (TextView) ViewBindings.findChildViewById(rootView, R.id.message_desc_text);
        if (messageDescText == null) {
            MiscUtils.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.message_desc_text)));
            return null;
        }

        TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, R.id.message_text);
        if (messageText == null) {
            MiscUtils.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.message_text)));
            return null;
        }

        TextView rateText = (TextView) ViewBindings.findChildViewById(rootView, R.id.rate_text);
        if (rateText == null) {
            MiscUtils.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.rate_text)));
            return null;
        }

        // A container that is required even though its rate text is checked separately above; both
        // must exist.
        FrameLayout rateTextContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.rate_text_container);
        if (rateTextContainer == null) {
            MiscUtils.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.rate_text_container)));
            return null;
        }

        TextView ratingDescription = (TextView) ViewBindings.findChildViewById(rootView, R.id.rating_description);
        if (ratingDescription == null) {
            MiscUtils.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.rating_description)));
            return null;
        }

        // Must be a LinearLayout for the cast to succeed.
        LinearLayout ratingDescriptionContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.rating_description_container);
        if (ratingDescriptionContainer == null) {
            MiscUtils.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.rating_description_container)));
            return null;
        }

        // The stars are checked in ascending order, star1 first, so the lowest-numbered missing
        // star is the one reported.
        StarView star1 = (StarView) ViewBindings.findChildViewById(rootView, R.id.star1);
        if (star1 == null) {
            MiscUtils.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.star1)));
            return null;
        }

        StarView star2 = (StarView) ViewBindings.findChildViewById(rootView, R.id.star2);
        if (star2 == null) {
            MiscUtils.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.star2)));
            return null;
        }

        StarView star3 = (StarView) ViewBindings.findChildViewById(rootView, R.id.star3);
        if (star3 == null) {
            MiscUtils.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.star3)));
            return null;
        }

        StarView star4 = (StarView) ViewBindings.findChildViewById(rootView, R.id.star4);
        if (star4 == null) {
            MiscUtils.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.star4)));
            return null;
        }

        StarView star5 = (StarView) ViewBindings.findChildViewById(rootView, R.id.star5);
        if (star5 == null) {
            MiscUtils.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.star5)));
            return null;
        }

        // Checked last among the children.
        View touchOutside = ViewBindings.findChildViewById(rootView, R.id.touch_outside);
        if (touchOutside == null) {
            MiscUtils.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.touch_outside)));
            return null;
        }

        // The root is cast only now, so a root of another type throws ClassCastException after
        // every lookup has succeeded.
        return new ActivityRatingEmpowerBinding((ConstraintLayout) rootView, background, button, buttonSecondary, closeButton, faceImage, fiveStarIndicator, iconAndTextContainer, introStar, mainContent, messageDescText, messageText, rateText, rateTextContainer, ratingDescription, ratingDescriptionContainer, star1, star2, star3, star4, star5, touchOutside);
    }
}
