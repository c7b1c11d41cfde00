// Stand-in for the Baidu single-player pay SDK demo's recharge records: SQLite database
// "demo_records.db", table recharge, one row per product id.
package com.duoku.demo.single.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DemoDBDao extends SQLiteOpenHelper {

    private DemoDBDao(Context context) {
        super(context, "demo_records.db", null, 1);
    }

    public static DemoDBDao getInstance(Context context) {
        return new DemoDBDao(context);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE recharge (product_id TEXT PRIMARY KEY, price TEXT, count TEXT,"
                + " original_price TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void updateRechargeRecord(DemoRecordData record) {
        ContentValues values = new ContentValues();
        values.put("product_id", record.productId);
        values.put("price", record.price);
        values.put("count", record.count);
        values.put("original_price", record.originalPrice);
        getWritableDatabase().insertWithOnConflict("recharge", null, values,
                SQLiteDatabase.CONFLICT_REPLACE);
        close();
    }
}
