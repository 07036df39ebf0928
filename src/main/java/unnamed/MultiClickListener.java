/*
 * Serves five click behaviours from one class, chosen by kind, with first and second holding
 * whatever objects that behaviour needs. The clicked view is forwarded only for kind 1; the other
 * branches act on their stored objects.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.zenrolio.foundation.android.components.RedistButton;
import com.zenrolio.foundation.android.feedback.ClickFeedbackControl;
import com.zenrolio.foundation.android.userinteraction.drawer.CrossPromotionDrawerLayout;
import com.inmobi.media.N7;

import kotlin.reflect.KProperty;

public final class MultiClickListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public MultiClickListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // Forwards to the wrapped listener with the stored second view instead of the one
                // clicked.
                int[] attrs = CrossPromotionDrawerLayout.ATTRS;
                ((View.OnClickListener) first).onClick((View) second);
                return;
            case 1:
                N7.a((N7) first, (com.inmobi.media.m7) second, view);
                return;
            // Plays click feedback before dismissing the dialog, both on the stored objects.
            case 2:
                ((ClickFeedbackControl) first).playClick();
                ((AlertDialog) second).dismiss();
                return;
            case 3: {
                View.OnClickListener listener = (View.OnClickListener) first;
                RedistButton button = (RedistButton) second;
                KProperty<Object>[] delegatedProperties = RedistButton.$$delegatedProperties;
                // A null stored listener makes the click a no-op; otherwise the button, not the
                // clicked view, is passed on.
                if (listener != null) {
                    listener.onClick(button);
                }
                return;
            }
            default:
                com.ironsource.x6 owner = (com.ironsource.x6) first;
                com.ironsource.x6.b item = (com.ironsource.x6.b) second;
                // getClass throws NullPointerException for a null item before the callback is
                // looked up; owner.i is read at click time and skipped when null.
                item.getClass();
                com.ironsource.x6.a callback = owner.i;
                if (callback != null) {
                    callback.a(item);
                }
                return;
        }
    }
}
