/*
 * One class serves both header buttons, and onClick picks the action from kind. The confirm dialog
 * gives its positive button an AlertDialogClickListener of kind 1 on the same activity, and its
 * negative button a DialogCancelListener of kind 1.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import zenvetec.mobile.discount.calculator.R;
import zenvetec.mobile.discount.calculator.activities.HistoryActivity;

/**
 * The history screen's header buttons: kind 0 goes back, kind 1 asks before deleting every saved
 * calculation.
 */
public final class HistoryButtonClickListener implements View.OnClickListener {
    public final HistoryActivity activity;
    public final int kind;

    public HistoryButtonClickListener(HistoryActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                activity.onBackPressed();
                return;
            // Every kind other than 0 lands here, not only 1.
            default:
                // Nothing is deleted unless the user confirms.
                new AlertDialog.Builder(activity)
                        .setMessage(R.string.delete_all_confirmation)
                        .setPositiveButton(R.string.delete_all, new AlertDialogClickListener(activity, 1))
                        .setNegativeButton(android.R.string.cancel, new DialogCancelListener(1))
                        .show();
        }
    }
}
