/*
 * Wraps one of two rating-screen actions as a no-argument function. Kind 0 returns a new
 * RatingSettings named after the screen's configured settings name, a fresh object on every call.
 * Any other kind finishes the screen and returns Unit.
 */
package unnamed;

import com.zenrolio.foundation.android.userinteraction.rating.EmpowerRatingScreen;
import com.zenrolio.foundation.android.userinteraction.rating.RatingSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RatingScreenAction implements Function0 {

    public final int kind;
    public final EmpowerRatingScreen screen;

    public RatingScreenAction(EmpowerRatingScreen ratingScreen, int kind) {
        this.kind = kind;
        this.screen = ratingScreen;
    }

    @Override
    public final Object invoke() {
        switch(this.kind) {
            case 0:
                return new RatingSettings(this.screen.getConfig().settingsName);
            default:
                this.screen.finish();
                return Unit.INSTANCE;
        }
    }
}
