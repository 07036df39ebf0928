/*
 * Holds one swiped-away operation and its former list index. discard deletes its row from the
 * Operations table, matched by opId. undo puts the same object back at its old index in the
 * activity's adapter and notifies it, which makes HistoryActivity's observer refresh the totals.
 */
package zenvetec.mobile.discount.calculator.activities;

import de.timroes.android.listview.EnhancedListView;

import zenvetec.mobile.discount.calculator.database.Operation;
import zenvetec.mobile.discount.calculator.database.SQLiteAdapter;

/**
 * Undoable for operation view model. Used to discard or rollback
 * operation removing action.
 */
class OperationUndoable extends EnhancedListView.Undoable
{
    public final HistoryActivity activity;
    public final int position;
    public final Operation operation;

    public OperationUndoable(HistoryActivity activity, int position, Operation operation) {
        this.activity = activity;
        this.position = position;
        this.operation = operation;
    }

    @Override
    public final void discard() {
        SQLiteAdapter sqliteAdapter = new SQLiteAdapter(activity);
        sqliteAdapter.open();
        sqliteAdapter.database.delete("Operations", "opId=" + operation.id, null);
        sqliteAdapter.helper.close();
    }

    @Override
    public final void undo() {
        // add throws if position is beyond the list's current size.
        activity.adapter.operations.add(position, operation);
        activity.adapter.notifyDataSetChanged();
    }
}
