/*
 * Stores discount calculations in one SQLite table and reads them back as display-ready strings. A
 * caller builds the adapter with a Context and opens it with openToRead or openToWrite, which set
 * the helper and database handle that every other method shares. It then calls save, delete,
 * deleteAll, getEntries or getTotals, and finally close. The inner helper creates the table the
 * first time the database is opened.
 */
package zenvetec.mobile.discount.calculator;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class SQLiteAdapter {
	public static final String OPERATIONS_TABLE = "Operations";
	public static final String MYDATABASE_NAME = "DiscountCalculator";
	public static final int MYDATABASE_VERSION = 1;
	/**
	 * Because opId is INTEGER PRIMARY KEY, SQLite assigns it when save leaves it out.
	 */
	private static final String SCRIPT_CREATE_LOCATIONS_TABLE =
	   "create table "+OPERATIONS_TABLE+"("
	+"opId INTEGER PRIMARY KEY,"
	+"price FLOAT not null,"
	+"finalPrice FLOAT not null,"
	+"saved FLOAT not null,"
	+"discount FLOAT not null);"
	;
	private SQLiteHelper sqLiteHelper;
	private SQLiteDatabase sqLiteDatabase;
	private Context context;
	public SQLiteAdapter(Context c){
		context = c;
	}
	/**
	 * Each open builds a new helper and replaces both fields, so an open must come before any
	 * query or write, or the database field is still null.
	 */
	public SQLiteAdapter openToRead() throws android.database.SQLException {
		sqLiteHelper = new SQLiteHelper(context, MYDATABASE_NAME, null, MYDATABASE_VERSION);
		sqLiteDatabase = sqLiteHelper.getReadableDatabase();
		return this;
	}
	public SQLiteAdapter openToWrite() throws android.database.SQLException {
		sqLiteHelper = new SQLiteHelper(context, MYDATABASE_NAME, null, MYDATABASE_VERSION);
		sqLiteDatabase = sqLiteHelper.getWritableDatabase();
		return this;
	}
	public void close() {
		sqLiteHelper.close();
	}
	/**
	 * Returns the new row id, or -1 if the insert fails.
	 */
	public long save(float price, float finalPrice, float saved, float discount) {
		ContentValues contentValues = new ContentValues();
		contentValues.put("price", price);
		contentValues.put("finalPrice", finalPrice);
		contentValues.put("saved", saved);
		contentValues.put("discount", discount);
		return sqLiteDatabase.insert(OPERATIONS_TABLE, null, contentValues);
	}
	/**
	 * Returns the number of rows removed, which is 0 when no row has that opId.
	 */
	public int delete(int opId) {
		return sqLiteDatabase.delete(OPERATIONS_TABLE, "opId="+opId, null);
	}
	/**
	 * A null where clause matches every row, so all rows are removed and counted.
	 */
	public int deleteAll() {
		return sqLiteDatabase.delete(OPERATIONS_TABLE, null, null);
	}
	/**
	 * Lists rows newest first as strings ready for display; for example, a discount of 25 becomes
	 * "-25 %" and a price of 19.5 becomes " 19.50 ".
	 */
	public ArrayList<HashMap<String, String>> getEntries() {
		ArrayList<HashMap<String, String>> result = new ArrayList<HashMap<String, String>>();
		String[] columns = new String[] {"opId", "price", "finalPrice", "saved", "discount"};
		int[] col_indexes = new int[columns.length];
		Cursor cursor = sqLiteDatabase.query(OPERATIONS_TABLE, columns, null, null, null, null, "opId desc");
		// Column positions are looked up once, before the loop reads any rows.
		for (int i = 0 ; i < col_indexes.length ; i++) {
			col_indexes[i] = cursor.getColumnIndex(columns[i]);
		}
		// On an empty table moveToFirst fails and isAfterLast is already true, so an empty list is
		// returned.
		for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
			HashMap<String, String> aux = new HashMap<String, String>();
			aux.put(columns[0], cursor.getString(col_indexes[0]));
			aux.put(columns[1], " " + String.format("%.2f", cursor.getFloat(col_indexes[1])) + " ");
			aux.put(columns[2], String.format("%.2f", cursor.getFloat(col_indexes[2])));
			aux.put(columns[3], String.format("%.2f", cursor.getFloat(col_indexes[3])));
			aux.put(columns[4], "-" + String.format("%.0f", cursor.getFloat(col_indexes[4])) + " %");
			result.add(aux);
		}
		cursor.close();
		return result;
	}
	/**
	 * Sums all rows into totals formatted the same way as getEntries.
	 */
	public HashMap<String, String> getTotals() {
		float totalPrice = 0, totalFinalPrice = 0, totalSaved = 0;
		String[] columns = new String[] {"price", "finalPrice", "saved"};
		Cursor cursor = sqLiteDatabase.query(OPERATIONS_TABLE, columns, null, null, null, null, "opId desc");
		int i_price = cursor.getColumnIndex("price");
		int i_finalPrice = cursor.getColumnIndex("finalPrice");
		int i_saved = cursor.getColumnIndex("saved");
		for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
			totalPrice += cursor.getFloat(i_price);
			totalFinalPrice += cursor.getFloat(i_finalPrice);
			totalSaved += cursor.getFloat(i_saved);
		}
		cursor.close();
		HashMap<String, String> res = new HashMap<String, String>();
		res.put("price", " " + String.format("%.2f", totalPrice) + " ");
		res.put("saved", " " + String.format("%.2f", totalSaved) + " ");
		res.put("finalPrice", String.format("%.2f", totalFinalPrice));
		// The percent is 100 minus final over price times 100: a price of 200 and a final price of
		// 150 give 25, shown as "-25 %"; with no rows the ratio is 0/0, so the text holds NaN.
		res.put("percent", "-" + String.format("%.0f", (100F - (totalFinalPrice / totalPrice) * 100F)) + " %");
		return res;
	}
	public class SQLiteHelper extends SQLiteOpenHelper {
		public SQLiteHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
			super(context, name, factory, version);
		}
		@Override
		public void onCreate(SQLiteDatabase db) {
			// Runs only when the database file does not yet exist.
			db.execSQL(SCRIPT_CREATE_LOCATIONS_TABLE);
		}
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			
		}
	}
}
