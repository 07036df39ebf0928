/*
 * Click listener bound to one InteractionDialog; every click ends in the dialog's j() call.
 */
package unnamed;

import android.view.View;

import com.zenrolio.foundation.android.userinteraction.dialog.InteractionDialog;

public final class DialogClickListener implements View.OnClickListener {
    public final int selector;


    public final InteractionDialog dialog;

    public DialogClickListener(InteractionDialog dialog, int selector) {
        this.selector = selector;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                InteractionDialog dialog = this.dialog;
                InteractionDialog.Companion companion = InteractionDialog.n;

                dialog.j();
                return;
            default:
                // For any selector but 0, c() on the dialog's l field is called first and j() only
                // after it.
                InteractionDialog dialog2 = this.dialog;
                dialog2.l.c();
                dialog2.j();
        }
    }
}
