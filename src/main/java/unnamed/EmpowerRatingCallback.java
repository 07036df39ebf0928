/*
 * Function1 bound to a rating screen that serves two roles by mode. Mode 0 is a back-press handler
 * that forwards to the screen. Any other mode is a completion handler that resets the star views
 * after cancellation. Both return Unit.INSTANCE.
 */
package unnamed;

import androidx.activity.OnBackPressedCallback;

import com.zenrolio.foundation.android.userinteraction.rating.EmpowerRatingScreen;
import com.zenrolio.foundation.android.userinteraction.rating.view.StarView;

import java.util.Iterator;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EmpowerRatingCallback implements Function1 {
    public final int               mode;
    public final EmpowerRatingScreen screen;

    public EmpowerRatingCallback(EmpowerRatingScreen screen, int mode) {
        this.mode = mode;
        this.screen = screen;
    }

    @Override
    public final Object invoke(Object argument) {
        int    mode = this.mode;
        EmpowerRatingScreen screen = this.screen;
        switch(mode) {
        case 0:
            OnBackPressedCallback callback = (OnBackPressedCallback)argument;
            // getClass() only forces a NullPointerException on a null callback; the callback is
            // not used further.
            callback.getClass();
            screen.handleBackPressed();
            return Unit.INSTANCE;
        default:
            Throwable error = (Throwable)argument;
            // Only a CancellationException resets the stars; a null argument or any other
            // throwable leaves them untouched, since instanceof is false for null.
            if (error instanceof CancellationException) {
                Iterator iterator = screen.getStars().iterator();

                while(iterator.hasNext()) {
                    StarView star = (StarView)iterator.next();
                    star.reset();
                }
            }

            return Unit.INSTANCE;
        }
    }
}
