package unnamed;

import android.content.DialogInterface;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.zenrolio.foundation.android.debug.DebugMenu;
import com.vungle.ads.internal.presenter.NativeAdPresenter;

import zenvetec.mobile.discount.calculator.R;
import zenvetec.mobile.discount.calculator.activities.HistoryActivity;
import zenvetec.mobile.discount.calculator.database.SQLiteAdapter;

/**
 * Dialog click handler whose host object type depends on the selector; the cast in each case fails
 * if they disagree. (The InteractionDialog button listener is the other class, DialogClickListener.)
 */
public final class AlertDialogClickListener implements DialogInterface.OnClickListener {
    // Selects which action onClick() performs.
    public final int switchingField;
    public final Object host;

    /**
     * Selector and host are only stored together; nothing checks that they match until onClick
     * casts the host.
     */
    public AlertDialogClickListener(Object obj, int i) {
        this.switchingField = i;
        this.host = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int switchingField = this.switchingField;
        Object obj = this.host;

        switch (switchingField) {
            case 0: {
                // The cast runs before dismiss, so a host of the wrong type throws while the
                // dialog is still showing.
                ViewGroup viewGroup = (ViewGroup) obj;
                dialogInterface.dismiss();
                DebugMenu debugMenu = DebugMenu.INSTANCE;
                // Case 0 expects the host view to contain an EditText with this id.
                View editText = viewGroup.findViewById(R.id.edit_text);
                // A view with that id that is not an EditText fails the cast; a missing view gives
                // NullPointerException.
                String text = ((EditText) editText).getText().toString();
                // Hands the typed text to the debug menu as its unlock code.
                DebugMenu.setCode(text);

                return;
            }
            case 1: {
                // A host that is not a HistoryActivity fails here, before any row is deleted.
                HistoryActivity historyActivity = (HistoryActivity) obj;
                // Case 1 clears the whole history table: a null where clause deletes every row.
                SQLiteAdapter adapter = new SQLiteAdapter(historyActivity);
                adapter.open();
                adapter.database.delete("Operations", null, null);
                // Closes the helper before touching the UI so the database is released even though
                // the list is refreshed afterwards.
                adapter.helper.close();
                ((ListView) historyActivity.findViewById(R.id.listViewOperations)).setAdapter(null);
                // The delete-all button and the totals are hidden with 8, View.GONE, since an
                // empty history has nothing to frame.
                historyActivity.deleteAllButton.setVisibility(8);
                historyActivity.totalsLayout.setVisibility(8);
                // Runs after the list adapter and the views are cleared, so the totals are
                // computed for the emptied table.
                historyActivity.updateTotals();

                return;
            }
            case 2: {
                // Case 2 passes the dialog and the clicked button index on unchanged.
                NativeAdPresenter.a((NativeAdPresenter) obj, dialogInterface, i);

                return;
            }
            case 3: {
                com.applovin.impl.i3.e((com.applovin.impl.i3) obj, dialogInterface, i);

                return;
            }
            default: {
                // Every selector above 3 expects a Uri host.
                com.applovin.impl.q0.d((Uri) obj, dialogInterface, i);
            }
        }
    }
}
