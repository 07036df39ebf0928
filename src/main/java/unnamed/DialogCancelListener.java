package unnamed;

import android.content.DialogInterface;

/**
 * Both kinds just cancel the dialog: kind 0 the debug menu's code input, kind 1 the history's
 * delete-all confirmation.
 */
public final class DialogCancelListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogCancelListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                dialog.cancel();
                return;
            default:
                dialog.cancel();
                return;
        }
    }
}
