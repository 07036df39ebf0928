package clickfeedback;

import android.view.HapticFeedbackConstants;
import android.view.View;

/**
 * Wraps a drawer entry's click listener so that each click is felt (a key-tap vibration) before
 * the entry's action runs.
 */
public final class DrawerClickListener implements View.OnClickListener {

    public final View item;
    public final View.OnClickListener listener;

    public DrawerClickListener(View item, View.OnClickListener listener) {
        this.item = item;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // Feedback comes first, so the tap is felt even when the entry's action throws.
        item.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
        listener.onClick(view);
    }
}
