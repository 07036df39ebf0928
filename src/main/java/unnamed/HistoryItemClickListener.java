/*
 * When a history row is tapped, sends that row's saved calculation back to the calling activity as
 * a result intent and closes the history screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import zenvetec.mobile.discount.calculator.activities.HistoryActivity;
import zenvetec.mobile.discount.calculator.database.Operation;

public final class HistoryItemClickListener implements AdapterView.OnItemClickListener {
    public final HistoryActivity activity;

    public HistoryItemClickListener(HistoryActivity historyActivity) {
        this.activity = historyActivity;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        HistoryActivity historyActivity = this.activity;
        // position indexes the adapter's operations list directly, so the adapter rows must match
        // that list one to one; an index past its end throws.
        Operation operation = historyActivity.adapter.operations.get(position);
        Intent intent = new Intent();
        intent.putExtra("price", operation.price);
        intent.putExtra("finalPrice", operation.finalPrice);
        intent.putExtra("saved", operation.saved);
        intent.putExtra("discount", operation.discountPercent);
        intent.putExtra("tax", operation.taxPercent);
        // The result code -1 goes back with the five extras price, finalPrice, saved, discount and
        // tax, then finish() returns control to the caller.
        historyActivity.setResult(-1, intent);
        historyActivity.finish();
    }
}
