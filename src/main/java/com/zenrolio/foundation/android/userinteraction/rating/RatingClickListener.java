/*
 * Click handler for the rating screen whose behaviour depends on action. Action 0 submits the
 * current rating; any other value treats the clicked view as one of the screen's stars and selects
 * it. Both paths play the screen's click feedback first.
 */
package com.zenrolio.foundation.android.userinteraction.rating;

import android.view.View;

import com.zenrolio.foundation.android.userinteraction.rating.view.StarView;

import java.util.List;


public final class RatingClickListener implements View.OnClickListener {

    public final int action;

    public final EmpowerRatingScreen screen;

    public RatingClickListener(EmpowerRatingScreen empowerRatingScreen, int action) {
        this.action = action;
        this.screen = empowerRatingScreen;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                EmpowerRatingScreen empowerRatingScreen = this.screen;
                empowerRatingScreen.clickFeedback.play();
                int rating = empowerRatingScreen.currentRating;
                // A rating below minRatingForStore goes to the issues flow. With a minimum of 4, a
                // rating of 3 calls goToIssues(3), while 5 calls openStore.
                if (rating < empowerRatingScreen.getConfig().minRatingForStore) {
                    empowerRatingScreen.goToIssues(rating);
                } else {
                    // The stored value is read before it is overwritten below, so openStore
                    // receives the previous rating alongside the new one.
                    int ratingValue = empowerRatingScreen.getRatingSettings().getRatingValue();
                    empowerRatingScreen.openStore(ratingValue, rating);
                }
                RatingSettings ratingSettings = empowerRatingScreen.getRatingSettings();
                ratingSettings.getSettings().putInt2(empowerRatingScreen.currentRating, "RATING_VALUE");
                return;
            default:
                screen.clickFeedback.play();
                List<StarView> stars = screen.getStars();
                // The star's position gives a 1-based rating, so the third star yields 3; a view
                // not in the list gives 0.
                int tappedRating = stars.indexOf(view) + 1;
                if (screen.currentRating != tappedRating) {
                    screen.currentRating = tappedRating;
                    screen.updateRatingViews();
                }
                screen.getRateButton().setEnabled(true);
                return;
        }
    }
}
