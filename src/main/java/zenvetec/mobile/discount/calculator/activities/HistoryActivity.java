/*
 * Shows the stored discount calculations, newest first, with a totals panel for price, final
 * price, savings, percent and tax. onCreate reads every row of the Operations table into Operation
 * objects and hands them to OperationsListAdapter. An observer recomputes the totals from the
 * adapter's in-memory list whenever the adapter reports a change, while updateTotals fills the
 * panel once from the database at start. Swipe-to-dismiss with an undo popup is wired to
 * DisplayDataHandler, and the delete-all button and totals panel are hidden while there is nothing
 * to show.
 */
package zenvetec.mobile.discount.calculator.activities;

import android.database.Cursor;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zenrolio.androidx.activity.Activity;
import com.zenrolio.androidx.widget.view.ViewKt;

import de.timroes.android.listview.EnhancedListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import zenvetec.mobile.discount.calculator.R;
import zenvetec.mobile.discount.calculator.adapters.OperationsListAdapter;
import zenvetec.mobile.discount.calculator.ads.CalculatorAdsActivity;
import zenvetec.mobile.discount.calculator.database.Operation;
import zenvetec.mobile.discount.calculator.database.SQLiteAdapter;

import unnamed.HistoryButtonClickListener;
import unnamed.HistoryItemClickListener;
import unnamed.WindowInsetsPadder;

public class HistoryActivity extends CalculatorAdsActivity {

	public TextView totalPriceText;
	public TextView percentText;
	public TextView finalPriceText;
	public TextView savedText;
	public TextView taxText;
	public OperationsListAdapter adapter;
	public View deleteAllButton;
	public View totalsLayout;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_history);

		// set menu button click handler
		View menuButton = findViewById(R.id.imageMenuButton);
		menuButton.setOnClickListener(new HistoryButtonClickListener(this, 0));

		// set delete all button
		deleteAllButton = findViewById(R.id.buttonDeleteAll);
		deleteAllButton.setOnClickListener(new HistoryButtonClickListener(this, 1));

		// The total fields must be found before updateTotals or the observer runs, since both
		// write to them.
		totalsLayout = findViewById(R.id.layoutTotals);
		totalPriceText = totalsLayout.findViewById(R.id.textTotalPrice);
		finalPriceText = totalsLayout.findViewById(R.id.textTotalFinalPrice);
		savedText = totalsLayout.findViewById(R.id.textTotalSaved);
		percentText = totalsLayout.findViewById(R.id.textTotalPercent);
		taxText = totalsLayout.findViewById(R.id.textTotalTax);
		// The ads container was set up by setContentView (ZenrolioAdsActivity.setupAdsContainer).

		// load all stored operations, newest first
		SQLiteAdapter sqliteAdapter = new SQLiteAdapter(this);
		sqliteAdapter.helper = sqliteAdapter.new SQLiteHelper(sqliteAdapter.context, "DiscountCalculator", null, 2);
		sqliteAdapter.database = sqliteAdapter.helper.getReadableDatabase();
		final List<Operation> operations = new ArrayList<>();
		String[] columns = {"opId", "price", "finalPrice", "saved", "discount", "tax"};
		// Sorting on opId descending puts the latest operations first, and the list keeps that
		// order.
		Cursor cursor = sqliteAdapter.database.query("Operations", columns, null, null, null, null, "opId desc");
		if (cursor != null) {
			try {
				// moveToFirst is false for an empty table, which leaves the list empty. Column
				// indexes are looked up once before the loop.
				if (cursor.moveToFirst()) {
					int idIndex = cursor.getColumnIndex("opId");
					int priceIndex = cursor.getColumnIndex("price");
					int finalPriceIndex = cursor.getColumnIndex("finalPrice");
					int savedIndex = cursor.getColumnIndex("saved");
					int discountIndex = cursor.getColumnIndex("discount");
					int taxIndex = cursor.getColumnIndex("tax");
					do {
						Operation operation = new Operation(cursor.getInt(idIndex), cursor.getFloat(priceIndex),
								cursor.getFloat(finalPriceIndex), cursor.getFloat(savedIndex),
								cursor.getFloat(discountIndex), cursor.getFloat(taxIndex));
						operation.updateFormattedValues();
						operations.add(operation);
					} while (cursor.moveToNext());
				}
			} finally {
				cursor.close();
			}
		}
		// The helper can be closed here because every row has already been copied into Operation
		// objects.
		sqliteAdapter.helper.close();

		ListView listView = findViewById(R.id.listViewOperations);
		// With no operations, the delete-all button and totals panel are removed from layout and
		// the list's empty view shows instead.
		deleteAllButton.setVisibility(operations.size() != 0 ? View.VISIBLE : View.GONE);
		totalsLayout.setVisibility(operations.size() != 0 ? View.VISIBLE : View.GONE);
		adapter = new OperationsListAdapter(this, operations);
		// onChanged runs on notifyDataSetChanged, for example after an undo puts an item back. So
		// these totals follow the in-memory list, not the database.
		adapter.registerDataSetObserver(new DataSetObserver(){
			@Override
			public void onChanged() {
				double totalPrice = 0.0;
				double totalFinalPrice = 0.0;
				double totalSaved = 0.0;
				double totalTax = 0.0;
				for (Operation operation : adapter.operations) {
					double price = operation.price;
					totalPrice += price;
					totalFinalPrice += operation.finalPrice;
					totalSaved += operation.saved;
					// tax part of a tax-inclusive price
					totalTax += (1.0 - 100.0 / (operation.taxPercent + 100.0F)) * price;
				}
				// Tax example: price 110 at 10 percent gives (1 − 100/110) × 110 = 10.
				// buildValuesMap turns the four sums into text keyed price, finalPrice, saved,
				// percent and tax.
				HashMap<String, String> map = SQLiteAdapter.buildValuesMap(totalPrice, totalFinalPrice, totalSaved, totalTax);
				totalPriceText.setText(map.get("price"));
				finalPriceText.setText(map.get("finalPrice"));
				savedText.setText(map.get("saved"));
				percentText.setText(map.get("percent"));
				taxText.setText(map.get("tax"));
				List<Operation> currentOperations = adapter.operations;
				deleteAllButton.setVisibility(currentOperations != null && currentOperations.size() != 0 ? View.VISIBLE : View.GONE);
				totalsLayout.setVisibility(currentOperations != null && currentOperations.size() != 0 ? View.VISIBLE : View.GONE);
			}
		});
		listView.setAdapter(adapter);
		listView.setEmptyView(findViewById(R.id.emptyHistoryLayout));
		listView.setOnItemClickListener(new HistoryItemClickListener(this));
		// The observer only fires after a change, so the panel is filled once here.
		updateTotals();

		// swipe to dismiss with an undo popup
		EnhancedListView enhancedListView = findViewById(R.id.listViewOperations);
		// The dismiss callback is set before enableSwipeToDismiss, which needs one. The undo popup
		// hides after 4500 ms without needing a touch first.
		enhancedListView.setDismissCallback(new DisplayDataHandler(this));
		enhancedListView.setUndoStyle(EnhancedListView.UndoStyle.COLLAPSED_POPUP);
		enhancedListView.setUndoHideDelay(4500);
		enhancedListView.setRequireTouchBeforeDismiss(false);
		enhancedListView.enableSwipeToDismiss();

		View rootView = Activity.getContentChildView(this);
		ViewKt.applyInsets(rootView, new WindowInsetsPadder(4));
	}

	/**
	 * Recomputes the totals straight from the database, using the same tax formula the observer
	 * uses. An empty table gives totals of zero.
	 */
	public final void updateTotals()
	{
		SQLiteAdapter sqliteAdapter = new SQLiteAdapter(this);
		sqliteAdapter.helper = sqliteAdapter.new SQLiteHelper(sqliteAdapter.context, "DiscountCalculator", null, 2);
		sqliteAdapter.database = sqliteAdapter.helper.getReadableDatabase();
		Cursor cursor = sqliteAdapter.database.query("Operations", new String[]{"price", "finalPrice", "saved", "tax"},
				null, null, null, null, "opId desc");
		double totalPrice = 0.0;
		double totalFinalPrice = 0.0;
		double totalSaved = 0.0;
		double totalTax = 0.0;
		if (cursor != null) {
			try {
				if (cursor.moveToFirst()) {
					int priceIndex = cursor.getColumnIndex("price");
					int finalPriceIndex = cursor.getColumnIndex("finalPrice");
					int savedIndex = cursor.getColumnIndex("saved");
					int taxIndex = cursor.getColumnIndex("tax");
					do {
						double price = cursor.getFloat(priceIndex);
						totalPrice += price;
						totalFinalPrice += cursor.getFloat(finalPriceIndex);
						totalSaved += cursor.getFloat(savedIndex);
						// tax part of a tax-inclusive price
						totalTax += (1.0 - 100.0 / (cursor.getFloat(taxIndex) + 100.0F)) * price;
					} while (cursor.moveToNext());
				}
			} finally {
				cursor.close();
			}
		}
		HashMap<String, String> map = SQLiteAdapter.buildValuesMap(totalPrice, totalFinalPrice, totalSaved, totalTax);
		sqliteAdapter.helper.close();
		totalPriceText.setText(map.get("price"));
		finalPriceText.setText(map.get("finalPrice"));
		savedText.setText(map.get("saved"));
		percentText.setText(map.get("percent"));
		taxText.setText(map.get("tax"));
	}
}
