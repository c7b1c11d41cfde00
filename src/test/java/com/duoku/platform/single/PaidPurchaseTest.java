/*
 * Checks a paid purchase end to end under Robolectric. It lives in DKPlatform's package so it can
 * replace the package-private static DKPlatform.instance with a subclass whose pay center answers
 * with status 3010 and order details. It then buys action 3 through GameMainCocos2d. Finally it
 * checks the success callback, the order id stored in the "dk_shared" preferences and the single
 * recharge row in demo_records.db.
 */
package com.duoku.platform.single;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.duoku.platform.single.callback.IDKSDKCallBack;
import com.duoku.platform.single.item.GamePropsInfo;
import com.game.main.GameMainCocos2d;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PaidPurchaseTest {

    /**
     * instance is static, so the overriding subclass would leak into later tests in the same JVM
     * unless it is reset.
     */
    @After
    public void restoreStandIn() {
        DKPlatform.instance = new DKPlatform();
    }

    @Test
    public void paidPurchaseSavesOrderAndRecord() {
        DKPlatform.instance = new DKPlatform() {
            @Override
            public void invokePayCenterActivity(Activity act, GamePropsInfo props, Object arg1,
                    Object arg2, IDKSDKCallBack callBack) {
                // The answer echoes the id and price the game sent, so the stored record reflects
                // what the game asked for. For action 3 these are no_ads_12 and 12.
                callBack.onResponse("{\"function_status_code\":3010,\"bd_order_id\":\"order-1\","
                        + "\"bd_order_product_id\":\"" + props.propsId + "\",\"bd_order_price\":\""
                        + props.price + "\"}");
            }
        };
        GameMainCocos2d main = Robolectric.setupActivity(GameMainCocos2d.class);
        // A one-element array lets the lambda write a result the test can read.
        boolean[] paid = new boolean[1];
        // The override answers synchronously, so the callback has already run when pay returns and
        // the assert can follow at once.
        main.pay(3, (act, result, code, price, a1, a2, a3, channel) -> paid[0] = result);
        assertTrue(paid[0]);
        assertEquals("order-1", main.getSharedPreferences("dk_shared", 0)
                .getString("payment_orderid", null));
        try (Cursor c = SQLiteDatabase.openDatabase(main.getDatabasePath("demo_records.db")
                .getPath(), null, 0).rawQuery("SELECT * FROM recharge", null)) {
            assertTrue(c.moveToFirst());
            // The columns are product id, price, count and original price. The price is 12 because
            // the table's 1200 is divided by 100.
            assertEquals("no_ads_12 12 1 12", c.getString(0) + " " + c.getString(1) + " "
                    + c.getString(2) + " " + c.getString(3));
            // One purchase must give exactly one row.
            assertEquals(1, c.getCount());
        }
    }
}
