package unnamed;

import android.content.DialogInterface;

import com.zenrolio.foundation.android.userinteraction.drawer.component.DrawerHeader;

import zenvetec.mobile.discount.calculator.activities.HistoryActivity;

/**
 * Both kinds just cancel the dialog; the constant reads only touch the owning class.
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
                int headerConstant = DrawerHeader.e;
                dialog.cancel();
                return;
            default:
                int historyConstant = HistoryActivity.z;
                dialog.cancel();
                return;
        }
    }
}
