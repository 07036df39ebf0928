/*
 * Opens the app's SQLite database of operations and builds display strings for one calculation.
 * open must run before database is used. It creates the helper for database DiscountCalculator at
 * schema version 2, and getWritableDatabase then runs onCreate for a new file or onUpgrade for an
 * older one. buildValuesMap is static and does not touch the database; it returns text keyed
 * price, saved, finalPrice, percent and tax.
 */
package zenvetec.mobile.discount.calculator.database;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.HashMap;

import zenvetec.mobile.discount.calculator.formatter.DecimalFormatter;
import zenvetec.mobile.discount.calculator.formatter.ThousandFormatUtil;
import zenvetec.mobile.discount.calculator.utils.Utils;

public class SQLiteAdapter {
    public final Context context;
    public SQLiteHelper helper;
    public SQLiteDatabase database;

    public SQLiteAdapter(Context context) {
        this.context = context;
    }

    public static HashMap buildValuesMap(double price, double finalPrice, double saved, double tax) {
        final HashMap values = new HashMap();
        values.put("price", ThousandFormatUtil.formatThousands(Utils.formatDouble(price), DecimalFormatter.getInstance().groupingSeparator,
                DecimalFormatter.getInstance().decimalSeparator));

        values.put("saved", ThousandFormatUtil.formatThousands(Utils.formatDouble(saved), DecimalFormatter.getInstance().groupingSeparator,
                DecimalFormatter.getInstance().decimalSeparator));

        values.put("finalPrice", ThousandFormatUtil.formatThousands(Utils.formatDouble(finalPrice), DecimalFormatter.getInstance().groupingSeparator,
                DecimalFormatter.getInstance().decimalSeparator));

        // The discount is the share of the price that was not paid. Price 200 and finalPrice 150
        // give 100 - 75 = 25, shown as "-" + formatDouble(25) + "%". A zero price skips the
        // division and yields "0%".
        final double discount = price != 0 ? (100 - ((finalPrice / price) * 100)) : 0;
        final String discountPercentStr = discount > 0 ? "-" + Utils.formatDouble(discount) + "%" : "0%";
        values.put("percent", discountPercentStr);

        // Treats price as tax-included, so the rate is tax over the pre-tax amount: price 110 and
        // tax 10 give 10 / 100 * 100 = 10.
        final double taxPercent = price != 0 ? tax / (price - tax) * 100 : 0;
        final String taxPercentStr = taxPercent > 0 ? "+" + Utils.formatDouble(taxPercent) + "%" : "0%";
        values.put("tax", taxPercentStr);

        return values;
    }

    public final void open() throws SQLException {
        helper = new SQLiteHelper(this.context, "DiscountCalculator", null, 2);
        database = helper.getWritableDatabase();
    }

    public class SQLiteHelper extends SQLiteOpenHelper {

        public SQLiteHelper(Context context, String name,
                            SQLiteDatabase.CursorFactory factory, int version) {
            super(context, name, factory, version);
        }

        @Override
        public final void onCreate(SQLiteDatabase db) {
            String createTableSql = "create table Operations("
                    + "opId INTEGER PRIMARY KEY,price FLOAT not null,finalPrice FLOAT not null,saved FLOAT not null,discount FLOAT not null,tax FLOAT not null"
                    + ");";
            db.execSQL(createTableSql);
        }

        @Override
        public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Version 1 tables lack the tax column, so it is added with default 0 and existing
            // rows read a tax of 0. New databases get the column directly from onCreate.
            if (oldVersion < 2) {
                db.execSQL("ALTER TABLE Operations ADD COLUMN tax FLOAT DEFAULT 0");
            }
        }
    }
}
